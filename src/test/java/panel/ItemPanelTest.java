/*
 * Drives a real ItemPanel through its named inputs: an item's values shown in the fields, typed
 * values written back into that same item, inputs enabled per edit mode, and references set
 * through lookup dialogs. Lookup rows are stored once before all tests, and each test gets its own
 * panel because JUnit creates a new test instance per method.
 */
package panel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import entity.Item;
import entity.Itemgroup;
import entity.Unitofmeasure;

import java.text.ParseException;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

import lookup.BaseLookup;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemPanelTest {

    private final ItemPanel panel = new ItemPanel();

    @BeforeAll
    static void storeLookupRows() {
        Forms.storeLookupRows();
    }

    private String text(String name) {
        JComponent field = Forms.find(this.panel, name);
        // A lookup's text sits in its inner text field, so a BaseLookup is searched again for a
        // JTextField.
        return field instanceof BaseLookup ? Forms.<JTextField>find(field, c -> c instanceof JTextField).getText() : ((JTextField) field).getText();
    }

    @Test
    void setEntityShowsTheItemInEveryField() {
        Item item = new Item();
        item.setItemCode("BRD-1");
        item.setItemDesc("Wheat bread");
        item.setBuyUnit(new Unitofmeasure("BOX"));
        item.setUseUnit(new Unitofmeasure("PCS"));
        item.setItemGroupCode(new Itemgroup("BREADS"));
        item.setConversion(1.23456789f);
        item.setCost(1234.5);
        item.setSellingPrice(0.0);
        item.setStatus("I");
        this.panel.setEntity(item);
        assertEquals("BRD-1", text("itemCodeField"));
        assertEquals("Wheat bread", text("itemDescField"));
        assertEquals("BOX", text("buyUnitField"));
        assertEquals("PCS", text("useUnitField"));
        assertEquals("BREADS", text("itemGroupCodeField"));
        // Conversion 1.23456789f is expected to show six decimals as 1.234568, and money fields to
        // show grouping and two decimals, so 1234.5 becomes 1,234.50 and 0.0 becomes 0.00.
        assertEquals("1.234568", text("conversionField"));
        assertEquals("1,234.50", text("costField"));
        assertEquals("0.00", text("sellingPriceField"));
        assertEquals("Inactive", Forms.<JComboBox<?>>find(this.panel, "statusField").getSelectedItem());

        // Binding a second item must clear fields whose value is now null rather than keep the
        // first item's text; conversion 1234.5f shows as 1,234.5, with no trailing zero.
        Item other = new Item();
        other.setItemCode("CAK-2");
        other.setConversion(1234.5f);
        this.panel.setEntity(other);
        assertEquals("CAK-2", text("itemCodeField"));
        assertEquals("", text("itemDescField"));
        assertEquals("1,234.5", text("conversionField"));
        assertEquals("", text("buyUnitField"));
        assertEquals("", text("costField"));
    }

    @Test
    void typedValuesAreWrittenIntoTheItem() throws Exception {
        Item item = new Item();
        item.setSellingPrice(9.5);
        this.panel.setEntity(item);
        this.panel.setEditable(true, true);
        // Plain text fields are expected to reach the item without any commit.
        Forms.<JTextField>find(this.panel, "itemCodeField").setText("BRD-1");
        Forms.<JTextField>find(this.panel, "itemSpecsField").setText("500 g");
        commit("conversionField", "12");
        commit("costField", "1,234.5");
        // Text that is no number makes commitEdit throw ParseException, so the selling price keeps
        // the 9.5 it held before binding.
        assertThrows(ParseException.class, () -> commit("sellingPriceField", "abc"));
        Forms.<JComboBox<?>>find(this.panel, "statusField").setSelectedItem("Active");
        assertSame(item, this.panel.getEntity());
        assertEquals("BRD-1", item.getItemCode());
        assertEquals("500 g", item.getItemSpecs());
        // The text 12 is committed as a whole number, which FloatConverter turns into 12f, and
        // 1,234.5 reaches the Double cost as 1234.5.
        assertEquals(12f, item.getConversion());
        assertEquals(1234.5, item.getCost());
        assertEquals(9.5, item.getSellingPrice());
        assertEquals("A", item.getStatus());
    }

    private void commit(String name, String text) throws ParseException {
        JFormattedTextField field = Forms.find(this.panel, name);
        field.setText(text);
        // commitEdit parses the text into the field's value, which is what the binding reads;
        // setText alone leaves that value unchanged.
        field.commitEdit();
    }

    @Test
    void editModesEnableTheRegisteredInputs() {
        String[] always = { "itemDescField", "itemSpecsField", "buyUnitField", "useUnitField", "conversionField", "costField", "sellingPriceField", "statusField" };
        this.panel.setEditable(true, true);
        assertTrue(Forms.find(this.panel, "itemCodeField").isEnabled());
        for (String name : always) {
            assertTrue(Forms.find(this.panel, name).isEnabled(), name);
        }
        // Editing an existing item disables the code, which is enabled on adding only, while the
        // always inputs stay on.
        this.panel.setEditable(true, false);
        assertFalse(Forms.find(this.panel, "itemCodeField").isEnabled());
        assertTrue(Forms.find(this.panel, "itemDescField").isEnabled());
        this.panel.setEditable(false, true);
        for (String name : always) {
            assertFalse(Forms.find(this.panel, name).isEnabled(), name);
        }
        assertFalse(Forms.find(this.panel, "itemCodeField").isEnabled());
        assertFalse(this.panel.getItemGroupCodeField().isEnabled());
    }

    @Test
    void lookupChoicesReachTheItem() throws Exception {
        Item item = new Item();
        this.panel.setEntity(item);
        // The buy unit lookup still works when not adding, since it is one of the always inputs.
        this.panel.setEditable(true, false);
        Forms.choose(Forms.find(this.panel, "buyUnitField"), "BOX");
        assertEquals("BOX", String.valueOf(item.getBuyUnit()));
        // Cancelling leaves the BOX chosen before.
        Forms.choose(Forms.find(this.panel, "buyUnitField"), null);
        assertEquals("BOX", String.valueOf(item.getBuyUnit()));

        this.panel.getItemGroupCodeField().setEnabled(true);
        // The group lookup is enabled by hand, and its offer is expected to be filtered so that,
        // among the stored groups, only DRINKS appears.
        List<String> offered = Forms.choose(this.panel.getItemGroupCodeField(), "DRINKS");
        assertTrue(offered.contains("DRINKS"));
        assertFalse(offered.contains("BREADS") || offered.contains("CAKES"), offered.toString());
        assertEquals("DRINKS", String.valueOf(item.getItemGroupCode()));
    }
}
