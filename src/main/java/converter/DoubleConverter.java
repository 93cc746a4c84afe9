package converter;

import org.jdesktop.beansbinding.Converter;

/**
 * Between an entity's Double and a formatted field's value, which DecimalFormat gives as a Long
 * for whole numbers and as a Double otherwise. A value that is no number throws
 * ClassCastException, which leaves the entity's value as it was.
 */
public class DoubleConverter extends Converter<Double, Object> {

    @Override
    public Object convertForward(Double value) {
        return value;
    }

    @Override
    public Double convertReverse(Object value) {
        return ((Number) value).doubleValue();
    }
}
