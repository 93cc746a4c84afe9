package converter;

import org.jdesktop.beansbinding.Converter;

/**
 * Between an entity's Float and a formatted field's value, which DecimalFormat gives as a Long for
 * whole numbers and as a Double otherwise. A value that is no number throws ClassCastException,
 * which leaves the entity's value as it was.
 */
public class FloatConverter extends Converter<Float, Object> {

    @Override
    public Object convertForward(Float value) {
        return value;
    }

    @Override
    public Float convertReverse(Object value) {
        return ((Number) value).floatValue();
    }
}
