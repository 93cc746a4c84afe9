/*
 * Shared by both panel tests: storeLookupRows writes the fixed unit, group and site rows through
 * the lookups' factory, find searches a component tree depth first, and choose opens a lookup's
 * dialog from the test thread, waits for it to show, then works it on the event thread.
 */
package panel;

import entity.Itemgroup;
import entity.Site;
import entity.Unitofmeasure;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.persistence.EntityManager;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import lookup.BaseLookup;

/**
 * Test helper: finds a panel's inputs by name and works a lookup's dialog as a user would.
 */
final class Forms {

    static void storeLookupRows() {
        EntityManager entityManager = BaseLookup.getEntityManagerFactory().createEntityManager();
        entityManager.getTransaction().begin();
        for (Object row : new Object[] { new Unitofmeasure("PCS"), new Unitofmeasure("BOX"), new Itemgroup("BREADS"), new Itemgroup("CAKES"), new Itemgroup("DRINKS"), new Site("MAIN") }) {
            // merge inserts or updates, so running this before each test class does not fail on
            // keys that are already stored.
            entityManager.merge(row);
        }
        entityManager.getTransaction().commit();
        entityManager.close();
    }

    /**
     * Searches depth first in component order and returns the first match, or null when nothing
     * matches; the container itself is never tested, and the cast is unchecked, so a wrong T fails
     * at the caller.
     */
    @SuppressWarnings("unchecked")
    static <T extends Component> T find(Container container, Predicate<Component> test) {
        for (Component component : container.getComponents()) {
            if (test.test(component)) {
                return (T) component;
            }
            if (component instanceof Container) {
                T found = find((Container) component, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends Component> T find(Container container, String name) {
        return find(container, component -> name.equals(component.getName()));
    }

    /**
     * Presses the lookup's button, chooses the row shown as code (or cancels where code is null)
     * and returns the codes that the dialog offered.
     */
    static List<String> choose(BaseLookup lookup, String code) throws Exception {
        AbstractButton button = find(lookup, "chooseButton");
        // The click is queued on the event thread because the modal dialog blocks the thread that
        // opens it until it closes.
        SwingUtilities.invokeLater(button::doClick);
        JDialog dialog = null;
        // Polls every 50 ms for up to 100 tries, about five seconds.
        for (int i = 0; dialog == null && i < 100; i++) {
            Thread.sleep(50);
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    dialog = (JDialog) window;
                }
            }
        }
        JDialog shown = dialog;
        List<String> offered = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            JComboBox<?> rows = find(shown.getContentPane(), component -> component instanceof JComboBox);
            for (int i = 0; i < rows.getItemCount(); i++) {
                offered.add(rows.getItemAt(i).toString());
                if (rows.getItemAt(i).toString().equals(code)) {
                    rows.setSelectedIndex(i);
                }
            }
            // A null code presses Cancel, so the dialog returns null and the lookup keeps its
            // entity.
            String pressed = code == null ? "Cancel" : "OK";
            AbstractButton closing = find(shown.getContentPane(), component -> component instanceof AbstractButton && pressed.equals(((AbstractButton) component).getText()));
            closing.doClick();
        });
        // This empty task runs after the events queued by the click, so the lookup has set its
        // entity before the caller checks it.
        SwingUtilities.invokeAndWait(() -> { });
        return offered;
    }
}
