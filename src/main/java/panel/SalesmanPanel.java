/*
 * Builds the Swing form for one Salesman. initComponents ties each input READ_WRITE to a property
 * of the Salesman held in an EntityContainer, and lays the inputs out as one label column beside
 * one field column. The constructor then registers the editable inputs with the inherited
 * BasePanel helpers. getEntity and setEntity read or replace that Salesman, and the bindings carry
 * values between it and the fields in both directions. All inputs are created disabled, and the
 * group is bound once, at the end of initComponents.
 */
package panel;

import converter.FloatConverter;

import entity.Salesman;

import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import lookup.BaseLookup;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

public class SalesmanPanel extends BasePanel {

    private JFormattedTextField commissionField;
    /**
     * Source object of every binding below; it holds the Salesman that getEntity returns and
     * setEntity replaces.
     */
    private EntityContainer entityContainer;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JTextField salesmanCodeField;
    private JTextField salesmanNameField;
    private BaseLookup siteCodeField;
    private JComboBox statusField;
    private BindingGroup bindingGroup;

    /**
     * initComponents runs first so the components exist. The code field is registered with neither
     * helper, unlike the name, commission, site and status inputs.
     */
    public SalesmanPanel() {
        initComponents();
        addBaseEditableAlways(salesmanNameField);
        addBaseEditableAlways(commissionField);
        addBaseEditableAlways(siteCodeField);
        addBaseEditableAlways(statusField);
    }

    /**
     * Returns the container's current Salesman, with any edits the bindings have written back into
     * it.
     */
    @Override
    public Object getEntity() {
        return entityContainer.getSalesman();
    }

    /**
     * The cast throws ClassCastException for anything but a Salesman, while null passes it. The
     * object stored here is what all the bindings then read and write.
     */
    @Override
    public void setEntity(Object entity) {
        entityContainer.setSalesman((Salesman) entity);
    }
    
    /**
     * Creates the components, binds each input to a Salesman property through the container, lays
     * out the form, and binds the group last.
     */
    private void initComponents() {
        this.bindingGroup = new BindingGroup();
        this.entityContainer = new EntityContainer();

        this.jLabel2 = new JLabel();
        this.salesmanCodeField = new JTextField();
        this.jLabel6 = new JLabel();
        this.statusField = new JComboBox();
        this.salesmanNameField = new JTextField();
        this.jLabel1 = new JLabel();
        this.commissionField = new JFormattedTextField();
        this.jLabel4 = new JLabel();
        this.siteCodeField = new BaseLookup();
        this.jLabel5 = new JLabel();

        this.jLabel2.setText("Name:");
        this.jLabel2.setName("jLabel2");
        this.salesmanCodeField.setEnabled(false);
        this.salesmanCodeField.setName("salesmanCodeField");
        // The EL path names salesManCode with a capital M, and it has to match the Salesman
        // property name exactly. A null or unreadable code shows as an empty string.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${salesman.salesManCode}"), this.salesmanCodeField, BeanProperty.create("text"), "salesmanCodeFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        this.bindingGroup.addBinding(binding);
        this.jLabel6.setText("Status:");
        this.jLabel6.setName("jLabel6");
        // Both the combo box's entries and the binding's converter come from the inherited
        // statusConverter, so a picked entry converts back to the Salesman's status.
        this.statusField.setModel(statusConverter.getModel());
        this.statusField.setEnabled(false);
        this.statusField.setName("statusField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${salesman.status}"), this.statusField, BeanProperty.create("selectedItem"), "statusFieldSelectedItem");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(statusConverter);
        this.bindingGroup.addBinding(binding);

        this.salesmanNameField.setEnabled(false);
        this.salesmanNameField.setName("salesmanNameField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${salesman.salesManName}"), this.salesmanNameField, BeanProperty.create("text"), "salesmanNameFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        this.bindingGroup.addBinding(binding);
        this.jLabel1.setText("Code:");
        this.jLabel1.setName("jLabel1");
        // Two-decimal format with grouping: a commission of 7.5 displays as 7.50, and 1234 as
        // 1,234.00.
        this.commissionField.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#,##0.00"))));
        this.commissionField.setEnabled(false);
        this.commissionField.setName("commissionField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${salesman.commission}"), this.commissionField, BeanProperty.create("value"), "commissionFieldValue");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        // A new FloatConverter translates between the Salesman's commission and the number the
        // formatted field holds.
        binding.setConverter(new FloatConverter());
        this.bindingGroup.addBinding(binding);

        this.jLabel4.setText("% Commission:");
        this.jLabel4.setName("jLabel4");

        this.siteCodeField.setEnabled(false);
        // The site lookup binds the site object itself through its entity property. A null
        // siteCode reaches it as null.
        this.siteCodeField.setLookupType(BaseLookup.LookupType.Site);
        this.siteCodeField.setName("siteCodeField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${salesman.siteCode}"), this.siteCodeField, BeanProperty.create("entity"), "siteCodeFieldEntity");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        this.bindingGroup.addBinding(binding);
        
        this.jLabel5.setText("Site:");
        this.jLabel5.setName("jLabel5");

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);

        // Labels share one trailing-aligned column, so their text ends at a common edge. The
        // fields sit in a second column to its right. The status box starts at a preferred width
        // of 341, and it and the site lookup may stretch to Short.MAX_VALUE.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.jLabel1).addComponent(this.jLabel2).addComponent(this.jLabel4).addComponent(this.jLabel6).addComponent(this.jLabel5)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.siteCodeField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.commissionField).addComponent(this.salesmanCodeField).addComponent(this.statusField, 0, 341, Short.MAX_VALUE).addComponent(this.salesmanNameField, GroupLayout.Alignment.TRAILING)).addContainerGap()))));

        // Rows from top to bottom are code, name, commission, site and status. The site row's
        // group is not resizable, so its label, despite a Short.MAX_VALUE maximum, stays at the
        // row's height, which the 27-pixel lookup sets. Extra height goes to the closing gap.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.salesmanCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.jLabel1)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.salesmanNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.jLabel2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.commissionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.jLabel4)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(this.siteCodeField, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE).addComponent(this.jLabel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.statusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.jLabel6)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // The status label and combo box share one height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] { this.jLabel6, this.statusField });

        // Activates every binding added above and fills each field from the container's current
        // Salesman.
        this.bindingGroup.bind();
    }
}
