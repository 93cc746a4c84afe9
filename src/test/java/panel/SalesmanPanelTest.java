/*
 * Walks SalesmanPanel through one pass: a new panel shows empty fields, and binding a salesman
 * fills them. Typed text, a committed commission, a status choice and a site chosen through the
 * lookup must then all land in that same salesman.
 */
package panel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import entity.Salesman;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class SalesmanPanelTest {

    @Test
    void salesmanIsShownAndEditedThroughThePanel() throws Exception {
        Forms.storeLookupRows();
        SalesmanPanel panel = new SalesmanPanel();
        assertEquals("", Forms.<JTextField>find(panel, "salesmanNameField").getText());
        Salesman salesman = new Salesman();
        salesman.setSalesManCode("S01");
        salesman.setStatus("A");
        panel.setEntity(salesman);
        panel.setEditable(true, true);
        assertEquals("S01", Forms.<JTextField>find(panel, "salesmanCodeField").getText());
        // Even in adding mode the salesman code field is expected to stay disabled.
        assertFalse(Forms.find(panel, "salesmanCodeField").isEnabled());
        assertTrue(Forms.find(panel, "salesmanNameField").isEnabled());
        // A null name shows as empty text, not as the word null.
        assertEquals("", Forms.<JTextField>find(panel, "salesmanNameField").getText());
        assertEquals("Active", Forms.<JComboBox<?>>find(panel, "statusField").getSelectedItem());

        Forms.<JTextField>find(panel, "salesmanNameField").setText("Ann Cruz");
        JFormattedTextField commission = Forms.find(panel, "commissionField");
        commission.setText("7.5");
        // commitEdit sets the formatted field's value, which FloatConverter turns from the parsed
        // 7.5 into 7.5f.
        commission.commitEdit();
        Forms.<JComboBox<?>>find(panel, "statusField").setSelectedItem("Inactive");
        Forms.choose(Forms.find(panel, "siteCodeField"), "MAIN");
        assertSame(salesman, panel.getEntity());
        assertEquals("Ann Cruz", salesman.getSalesManName());
        assertEquals(7.5f, salesman.getCommission());
        assertEquals("I", salesman.getStatus());
        assertEquals("MAIN", String.valueOf(salesman.getSiteCode()));
    }
}
