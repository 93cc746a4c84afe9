package converter;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import org.jdesktop.beansbinding.Converter;

/**
 * Translates the status code stored on an entity ("A" or "I") into the value shown in a status
 * combo box ("Active" or "Inactive"), and back.
 */
public class StatusConverter extends Converter<String, Object> {

    private static final String[] CODES = { "A", "I" };
    private static final String[] DISPLAYS = { "Active", "Inactive" };

    /**
     * A combo box model of exactly the display values that this converter gives and takes.
     */
    public ComboBoxModel getModel() {
        return new DefaultComboBoxModel(DISPLAYS);
    }

    @Override
    public Object convertForward(String value) {
        return DISPLAYS[indexOf(CODES, value)];
    }

    @Override
    public String convertReverse(Object value) {
        return CODES[indexOf(DISPLAYS, value)];
    }

    private static int indexOf(String[] values, Object value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Unknown status: " + value);
    }
}
