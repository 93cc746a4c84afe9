package panel;

import converter.FloatConverter;
import converter.StatusConverter;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Base of the edit panels: the converters that their bindings share, and the inputs that a panel
 * registers as editable on adding only or always. The host program switches the mode through
 * setEditable; inputs that a panel does not register are left as they are.
 */
public abstract class BasePanel extends JPanel {

    protected StatusConverter statusConverter = new StatusConverter();
    protected FloatConverter floatConverter = new FloatConverter();
    private final List<JComponent> baseEditableOnAdd = new ArrayList<>();
    private final List<JComponent> baseEditableAlways = new ArrayList<>();

    public abstract Object getEntity();

    public abstract void setEntity(Object entity);

    protected void addBaseEditableOnAdd(JComponent component) {
        this.baseEditableOnAdd.add(component);
    }

    protected void addBaseEditableAlways(JComponent component) {
        this.baseEditableAlways.add(component);
    }

    /**
     * Adding a record enables the on-add and the always inputs, editing an existing one the always
     * inputs only; not editing disables every registered input.
     */
    public void setEditable(boolean editable, boolean adding) {
        for (JComponent component : this.baseEditableOnAdd) {
            component.setEnabled(editable && adding);
        }
        for (JComponent component : this.baseEditableAlways) {
            component.setEnabled(editable);
        }
    }
}
