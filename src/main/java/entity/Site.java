package entity;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * One site, offered by the site lookup of SalesmanPanel.
 */
@Entity
public class Site {

    @Id
    private String siteCode;

    public Site() {
    }

    public Site(String siteCode) {
        this.siteCode = siteCode;
    }

    /**
     * The code, which the lookup shows.
     */
    @Override
    public String toString() {
        return this.siteCode;
    }
}
