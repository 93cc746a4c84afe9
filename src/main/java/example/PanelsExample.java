/*
 * Runs both edit panels in a window: it first seeds the lookup tables of unit PU in one
 * transaction, then on the event thread binds an ItemPanel and a SalesmanPanel to fresh, never
 * persisted entities in adding mode. On close it prints what the bindings wrote into the two
 * entities and exits.
 */
package example;

import entity.Item;
import entity.Itemgroup;
import entity.Salesman;
import entity.Site;
import entity.Unitofmeasure;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.persistence.EntityManager;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import lookup.BaseLookup;

import panel.ItemPanel;
import panel.SalesmanPanel;

/**
 * The host program's part: a window with an ItemPanel and a SalesmanPanel adding a new Item and a
 * new Salesman. When the window closes it prints what the two entities then hold.
 */
public class PanelsExample {

    public static void main(String[] args) {
        // Uses the factory that the lookups share, so the seeded rows go into the same unit that
        // their dialogs query.
        EntityManager entityManager = BaseLookup.getEntityManagerFactory().createEntityManager();
        entityManager.getTransaction().begin();
        // Each table is seeded only while it is empty, so a second run does not persist duplicate
        // keys.
        store(entityManager, "Unitofmeasure", new Unitofmeasure("PCS"), new Unitofmeasure("BOX"));
        store(entityManager, "Itemgroup", new Itemgroup("BREADS"), new Itemgroup("CAKES"), new Itemgroup("DRINKS"));
        store(entityManager, "Site", new Site("MAIN"));
        // Committing before the window exists lets each lookup's own EntityManager see the rows.
        entityManager.getTransaction().commit();

        // Swing components are built and shown on the event dispatch thread.
        SwingUtilities.invokeLater(() -> {
            Item item = new Item();
            Salesman salesman = new Salesman();
            ItemPanel itemPanel = new ItemPanel();
            itemPanel.setEntity(item);
            // Adding mode enables both the on-add and the always inputs of each panel.
            itemPanel.setEditable(true, true);
            // The item group lookup is enabled directly rather than through setEditable, as the
            // item panel test also does.
            itemPanel.getItemGroupCodeField().setEnabled(true);
            SalesmanPanel salesmanPanel = new SalesmanPanel();
            salesmanPanel.setEntity(salesman);
            salesmanPanel.setEditable(true, true);

            JFrame frame = new JFrame("Item and salesman");
            frame.getContentPane().setLayout(new BoxLayout(frame.getContentPane(), BoxLayout.Y_AXIS));
            frame.add(itemPanel);
            frame.add(salesmanPanel);
            // DISPOSE_ON_CLOSE lets windowClosed fire, where the printout runs before System.exit
            // ends the program.
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent evt) {
                    // Unset fields print null, and the unit, group and site references print their
                    // codes through toString.
                    System.out.println("Item: code=" + item.getItemCode() + ", desc=" + item.getItemDesc() + ", specs=" + item.getItemSpecs()
                            + ", group=" + item.getItemGroupCode() + ", buy unit=" + item.getBuyUnit() + ", use unit=" + item.getUseUnit()
                            + ", conversion=" + item.getConversion() + ", cost=" + item.getCost() + ", selling price=" + item.getSellingPrice()
                            + ", status=" + item.getStatus());
                    System.out.println("Salesman: code=" + salesman.getSalesManCode() + ", name=" + salesman.getSalesManName()
                            + ", commission=" + salesman.getCommission() + ", site=" + salesman.getSiteCode() + ", status=" + salesman.getStatus());
                    System.exit(0);
                }
            });
            frame.pack();
            frame.setVisible(true);
        });
    }

    /**
     * Stores the rows where the entity's table is still empty, so that its lookup has something to
     * offer.
     */
    private static void store(EntityManager entityManager, String entityName, Object... rows) {
        // longValue reads the count whatever Number subtype the provider returns.
        if (((Number) entityManager.createQuery("SELECT COUNT(e) FROM " + entityName + " e").getSingleResult()).longValue() == 0) {
            for (Object row : rows) {
                entityManager.persist(row);
            }
        }
    }
}
