package entity;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * One unit of measure, such as PCS or BOX, offered by the buy unit and use unit lookups.
 */
@Entity
public class Unitofmeasure {

    @Id
    private String unitCode;

    public Unitofmeasure() {
    }

    public Unitofmeasure(String unitCode) {
        this.unitCode = unitCode;
    }

    /**
     * The code, which the lookup shows.
     */
    @Override
    public String toString() {
        return this.unitCode;
    }
}
