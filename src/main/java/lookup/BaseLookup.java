package lookup;

import entity.Itemgroup;
import entity.Site;
import entity.Unitofmeasure;

import java.awt.BorderLayout;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Shows the code of the bound entity in a read-only field, and lets the user choose another row
 * of the lookup type's table from the persistence unit "PU". A choice is set as the bound
 * property entity; cancelling leaves the entity as it was.
 */
public class BaseLookup extends JPanel {

    /**
     * Each type names a table and the entity class that its rows are read into.
     */
    public enum LookupType {
        Unitofmeasure(Unitofmeasure.class), Itemgroup(Itemgroup.class), Site(Site.class);

        private final Class<?> entityClass;

        LookupType(Class<?> entityClass) {
            this.entityClass = entityClass;
        }
    }

    private static EntityManagerFactory entityManagerFactory;

    private final JTextField codeField = new JTextField();
    private final JButton chooseButton = new JButton("...");
    private EntityManager entityManager;
    private LookupType lookupType;
    private String filter = "";
    private Object entity;

    public BaseLookup() {
        this.codeField.setEditable(false);
        this.chooseButton.setName("chooseButton");
        this.chooseButton.addActionListener(evt -> choose());
        setLayout(new BorderLayout());
        add(this.codeField, BorderLayout.CENTER);
        add(this.chooseButton, BorderLayout.EAST);
    }

    /**
     * The one factory of the unit "PU" that the lookups and panels share, made on first use.
     */
    public static synchronized EntityManagerFactory getEntityManagerFactory() {
        if (entityManagerFactory == null) {
            entityManagerFactory = Persistence.createEntityManagerFactory("PU");
        }
        return entityManagerFactory;
    }

    public void setLookupType(LookupType lookupType) {
        this.lookupType = lookupType;
    }

    /**
     * SQL appended as given after the query's own condition, so it begins with AND.
     */
    public void setFilter(String filter) {
        this.filter = filter;
    }

    public Object getEntity() {
        return this.entity;
    }

    public void setEntity(Object entity) {
        Object old = this.entity;
        this.entity = entity;
        this.codeField.setText(entity == null ? "" : entity.toString());
        firePropertyChange("entity", old, entity);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.codeField.setEnabled(enabled);
        this.chooseButton.setEnabled(enabled);
    }

    private void choose() {
        if (this.entityManager == null) {
            this.entityManager = getEntityManagerFactory().createEntityManager();
        }
        List<?> rows = this.entityManager.createNativeQuery("SELECT * FROM " + this.lookupType.name() + " WHERE 1 = 1 " + this.filter, this.lookupType.entityClass).getResultList();
        Object chosen = JOptionPane.showInputDialog(this, "Choose:", this.lookupType.name(), JOptionPane.PLAIN_MESSAGE, null, rows.toArray(), this.entity);
        if (chosen != null) {
            setEntity(chosen);
        }
    }
}
