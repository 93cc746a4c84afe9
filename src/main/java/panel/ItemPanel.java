/*
 * Builds the Swing form for one Item. The constructor creates the components, ties each input to a
 * property of the Item held in an EntityContainer, and then registers the inputs with the
 * inherited BasePanel helpers. getEntity and setEntity only read or replace the container's Item.
 * The READ_WRITE bindings made in initComponents copy that Item's values into the fields and write
 * user edits back into the same Item. Every input is created disabled, and the binding group is
 * bound once, after all bindings are added, as the last step of initComponents.
 */
package panel;

import converter.DoubleConverter;

import entity.Item;

import java.awt.Component;
import java.beans.Beans;
import java.text.DecimalFormat;

import javax.persistence.EntityManager;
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

public class ItemPanel extends BasePanel {

    private BaseLookup buyUnitField;
    private JFormattedTextField conversionField;
    private JLabel conversionLabel;
    private JFormattedTextField costField;
    /**
     * Source object of every binding in initComponents; getEntity and setEntity reach the Item
     * only through it, so the form always shows whichever Item it currently holds.
     */
    private EntityContainer entityContainer;
    private EntityManager entityManager;
    private JTextField itemCodeField;
    private JTextField itemDescField;
    private BaseLookup itemGroupCodeField;
    private JTextField itemSpecsField;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel priceLabel;
    private JLabel priceLabel1;
    private JFormattedTextField sellingPriceField;
    private JComboBox statusField;
    private BaseLookup useUnitField;
    /**
     * Gathers all bindings of the form so one bind call at the end of initComponents activates
     * them together.
     */
    private BindingGroup bindingGroup;

    /**
     * initComponents must run first because the registration calls need the components to exist.
     * The item code goes to the on-add helper and the other editable inputs go to the always
     * helper. The item group lookup is registered with neither, and outside code reaches it
     * through getItemGroupCodeField.
     */
    public ItemPanel() {
        initComponents();
        addBaseEditableOnAdd(itemCodeField);
        addBaseEditableAlways(itemDescField);
        addBaseEditableAlways(itemSpecsField);
        addBaseEditableAlways(buyUnitField);
        addBaseEditableAlways(conversionField);
        addBaseEditableAlways(useUnitField);
        addBaseEditableAlways(costField);
        addBaseEditableAlways(sellingPriceField);
        addBaseEditableAlways(statusField);
    }

    /**
     * Returns the container's current Item, including any edits the READ_WRITE bindings have
     * already written back into it.
     */
    @Override
    public Object getEntity() {
        return entityContainer.getItem();
    }

    /**
     * The cast throws ClassCastException for anything but an Item, while null passes it. The Item
     * stored here becomes the object that every field binding reads from and writes to.
     */
    @Override
    public void setEntity(Object entity) {
        entityContainer.setItem((Item) entity);
    }

    /**
     * Exposes the item group lookup, which the constructor leaves out of both registration
     * helpers, so code outside the panel can reach it directly.
     */
    public BaseLookup getItemGroupCodeField() {
        return itemGroupCodeField;
    }

    /**
     * Exposes the label that shows "Conversion:" so code outside the panel can reach it.
     */
    public JLabel getConversionLabel() {
        return conversionLabel;
    }

    /**
     * Returns the label whose text is "Cost:", not the one captioned "Selling Price:", which is
     * kept in priceLabel1.
     */
    public JLabel getPriceLabel() {
        return priceLabel;
    }

    
    /**
     * Creates the components, binds each input to its Item property, lays out the form and finally
     * binds the group. Each binding is READ_WRITE, with the container as source and an EL path
     * such as ${item.itemDesc}. Values therefore flow into the field, and edits flow back into the
     * Item.
     */
    private void initComponents() {
        this.bindingGroup = new BindingGroup();
        // Must exist before any binding is created, since every binding below names it as the
        // source.
        this.entityContainer = new EntityContainer();
        // Under a GUI builder (design time) no persistence unit is opened. At run time each new
        // panel takes its EntityManager from the one factory of the unit "PU" that all panels share.
        this.entityManager = Beans.isDesignTime() ? null : BaseLookup.getEntityManagerFactory().createEntityManager();

        this.itemDescField = new JTextField();
        this.itemSpecsField = new JTextField();
        this.jLabel5 = new JLabel();
        this.statusField = new JComboBox();
        this.itemCodeField = new JTextField();
        this.jLabel1 = new JLabel();
        this.jLabel4 = new JLabel();
        this.jLabel3 = new JLabel();
        this.buyUnitField = new BaseLookup();
        this.jLabel6 = new JLabel();
        this.itemGroupCodeField = new BaseLookup();
        this.jLabel2 = new JLabel();
        this.jLabel7 = new JLabel();
        this.useUnitField = new BaseLookup();
        this.conversionLabel = new JLabel();
        this.conversionField = new JFormattedTextField();
        this.costField = new JFormattedTextField();
        this.priceLabel = new JLabel();
        this.priceLabel1 = new JLabel();
        this.sellingPriceField = new JFormattedTextField();

        this.itemDescField.setEnabled(false);
        this.itemDescField.setName("itemDescField");
        // For the text fields, a null property value and an unreadable path both display as an
        // empty string.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${item.itemDesc}"), this.itemDescField, BeanProperty.create("text"), "itemDescFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        this.bindingGroup.addBinding(binding);

        this.itemSpecsField.setEnabled(false);
        this.itemSpecsField.setName("itemSpecsField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${item.itemSpecs}"), this.itemSpecsField, BeanProperty.create("text"), "itemSpecsFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        this.bindingGroup.addBinding(binding);

        this.jLabel5.setText("Buy Unit:");
        this.jLabel5.setName("jLabel5");

        // The combo box's item list and the binding's converter come from the same inherited
        // statusConverter object. An entry picked from the list can therefore be converted back
        // into the Item's status value.
        this.statusField.setModel(statusConverter.getModel());
        this.statusField.setEnabled(false);
        this.statusField.setName("statusField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${item.status}"), this.statusField, BeanProperty.create("selectedItem"), "statusFieldSelectedItem");
        // With a null or unreadable status, null is passed to the combo box as its selected item,
        // which leaves it with no selection.
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(statusConverter);
        this.bindingGroup.addBinding(binding);

        this.itemCodeField.setEnabled(false);
        this.itemCodeField.setName("itemCodeField");
        // Bound like the other text fields. It is the only input the constructor hands to the
        // on-add helper rather than the always helper.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${item.itemCode}"), this.itemCodeField, BeanProperty.create("text"), "itemCodeFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        this.bindingGroup.addBinding(binding);

        this.jLabel1.setText("Code:");
        this.jLabel1.setName("jLabel1");

        this.jLabel4.setText("Specs:");
        this.jLabel4.setName("jLabel4");

        this.jLabel3.setText("Description:");
        this.jLabel3.setName("jLabel3");

        this.buyUnitField.setEnabled(false);
        // The lookup's entity property carries the unit-of-measure object itself rather than a
        // text code. A null buyUnit is passed through to it as null.
        this.buyUnitField.setLookupType(BaseLookup.LookupType.Unitofmeasure);
        this.buyUnitField.setName("buyUnitField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${item.buyUnit}"), this.buyUnitField, BeanProperty.create("entity"), "buyUnitFieldEntity");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        this.bindingGroup.addBinding(binding);

        this.jLabel6.setText("Status:");
        this.jLabel6.setName("jLabel6");

        this.itemGroupCodeField.setEnabled(false);
        // The filter string is an SQL-style condition that begins with AND and excludes the item
        // groups BREADS and CAKES.
        this.itemGroupCodeField.setFilter("AND ItemGroupCode NOT IN ('BREADS', 'CAKES')");
        this.itemGroupCodeField.setLookupType(BaseLookup.LookupType.Itemgroup);
        this.itemGroupCodeField.setName("itemGroupCodeField");
        // Binds the whole item group object through the lookup's entity property, the same way the
        // unit lookups are bound.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${item.itemGroupCode}"), this.itemGroupCodeField, BeanProperty.create("entity"), "itemGroupCodeFieldEntity");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        this.bindingGroup.addBinding(binding);

        this.jLabel2.setText("Item Group:");
        this.jLabel2.setName("jLabel2");

        this.jLabel7.setText("Use Unit:");
        this.jLabel7.setName("jLabel7");

        this.useUnitField.setEnabled(false);
        this.useUnitField.setLookupType(BaseLookup.LookupType.Unitofmeasure);
        this.useUnitField.setName("useUnitField");
        // Uses the same lookup type as the buy unit but binds a separate Item property, so the two
        // units can differ.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${item.useUnit}"), this.useUnitField, BeanProperty.create("entity"), "useUnitFieldEntity");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        this.bindingGroup.addBinding(binding);

        this.conversionLabel.setText("Conversion:");
        this.conversionLabel.setName("conversionLabel");

        // Shows grouping separators and up to six fraction digits. For example, 1234.5 displays as
        // 1,234.5 and 1.23456789 as 1.234568.
        this.conversionField.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#,##0.######"))));
        this.conversionField.setEnabled(false);
        this.conversionField.setName("conversionField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${item.conversion}"), this.conversionField, BeanProperty.create("value"), "conversionFieldValue");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        // The inherited floatConverter translates between the Item's conversion value and the
        // number the formatted field holds.
        binding.setConverter(floatConverter);
        this.bindingGroup.addBinding(binding);

        // The pattern #,##0.00 always shows exactly two decimals, so 1234.5 displays as 1,234.50
        // and 0 as 0.00.
        this.costField.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#,##0.00"))));
        this.costField.setEnabled(false);
        this.costField.setName("costField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${item.cost}"), this.costField, BeanProperty.create("value"), "costFieldValue");
        // Unlike the inputs above, no source null or unreadable value is set. Each money field
        // gets its own new DoubleConverter instance rather than an inherited converter.
        binding.setConverter(new DoubleConverter());
        this.bindingGroup.addBinding(binding);

        this.priceLabel.setText("Cost:");
        this.priceLabel.setName("priceLabel");

        this.priceLabel1.setText("Selling Price:");
        this.priceLabel1.setName("priceLabel1");

        // Uses the same two-decimal pattern as the cost field, so 99.999 displays as 100.00.
        this.sellingPriceField.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#,##0.00"))));
        this.sellingPriceField.setEnabled(false);
        this.sellingPriceField.setName("sellingPriceField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${item.sellingPrice}"), this.sellingPriceField, BeanProperty.create("value"), "sellingPriceFieldValue");
        binding.setConverter(new DoubleConverter());
        this.bindingGroup.addBinding(binding);

        // GroupLayout adds the components named in the groups below to this panel, so no separate
        // add calls are needed.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);

        // Entries with a Short.MAX_VALUE maximum stretch with the panel. The form has two
        // label/field columns separated by a fixed 60-pixel gap.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.jLabel3).addGroup(layout.createSequentialGroup().addGap(15, 15, 15).addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.jLabel6).addComponent(this.jLabel1).addComponent(this.jLabel5).addComponent(this.jLabel7)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.useUnitField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.buyUnitField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.itemDescField, GroupLayout.Alignment.LEADING).addComponent(this.itemCodeField, GroupLayout.Alignment.LEADING).addComponent(this.statusField, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGap(60, 60, 60).addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.jLabel2).addComponent(this.jLabel4).addComponent(this.conversionLabel).addComponent(this.priceLabel).addComponent(this.priceLabel1)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.sellingPriceField).addComponent(this.conversionField, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE).addComponent(this.itemSpecsField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE).addComponent(this.itemGroupCodeField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE).addComponent(this.costField, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)).addContainerGap()))));

        // Rows from top to bottom are: code with item group, description with specs, buy unit with
        // conversion, use unit with cost, and status with selling price. Fields are held at their
        // preferred heights. The closing container gap may grow to Short.MAX_VALUE, so any extra
        // height collects below the last row.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.itemCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.jLabel1).addComponent(this.jLabel2, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)).addComponent(this.itemGroupCodeField, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.itemDescField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.jLabel3).addComponent(this.itemSpecsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.jLabel4)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.jLabel5, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE).addComponent(this.buyUnitField, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE).addGroup(GroupLayout.Alignment.TRAILING, layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.conversionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.conversionLabel))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.jLabel7).addComponent(this.useUnitField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createSequentialGroup().addComponent(this.costField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2))).addComponent(this.priceLabel, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.statusField, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE).addComponent(this.jLabel6).addComponent(this.sellingPriceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.priceLabel1)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // Each label gets the same height as its field, so the rows line up.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] { this.jLabel7, this.useUnitField });

        layout.linkSize(SwingConstants.VERTICAL, new Component[] { this.conversionField, this.conversionLabel });

        layout.linkSize(SwingConstants.VERTICAL, new Component[] { this.itemDescField, this.jLabel3 });

        layout.linkSize(SwingConstants.VERTICAL, new Component[] { this.itemCodeField, this.jLabel1 });

        layout.linkSize(SwingConstants.VERTICAL, new Component[] { this.itemSpecsField, this.jLabel4 });

        // Bindings added to the group before this call are bound here, and each target is filled
        // from the container's current state. A binding added after this line would not be bound
        // by it.
        this.bindingGroup.bind();
    }
}
