package entity;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * One item group, offered by the item group lookup. Its code is the column ItemGroupCode that the
 * lookup filter in ItemPanel names.
 */
@Entity
public class Itemgroup {

    @Id
    private String itemGroupCode;

    public Itemgroup() {
    }

    public Itemgroup(String itemGroupCode) {
        this.itemGroupCode = itemGroupCode;
    }

    /**
     * The code, which the lookup shows.
     */
    @Override
    public String toString() {
        return this.itemGroupCode;
    }
}
