package panel;

import entity.Item;
import entity.Salesman;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The source of a panel's bindings: each set fires a property change, so that every binding
 * whose path goes through the property reads the new entity.
 */
public class EntityContainer {

    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private Item item;
    private Salesman salesman;

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        this.propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        this.propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public Item getItem() {
        return this.item;
    }

    public void setItem(Item item) {
        Item old = this.item;
        this.item = item;
        this.propertyChangeSupport.firePropertyChange("item", old, item);
    }

    public Salesman getSalesman() {
        return this.salesman;
    }

    public void setSalesman(Salesman salesman) {
        Salesman old = this.salesman;
        this.salesman = salesman;
        this.propertyChangeSupport.firePropertyChange("salesman", old, salesman);
    }
}
