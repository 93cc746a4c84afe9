/*
 * JPA entity for one salesman, keyed by the salesman code, with a name, a commission, a status
 * code and a many-to-one reference to a Site.
 */
package entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * One salesman, as SalesmanPanel edits it. The properties are spelled salesMan..., with a capital
 * M, as the panel's binding paths spell them.
 */
@Entity
public class Salesman {

    @Id
    private String salesManCode;
    private String salesManName;
    /**
     * Commission is a Float; the panel test commits the text 7.5 and reads back 7.5f.
     */
    private Float commission;
    @ManyToOne
    private Site siteCode;
    private String status;

    public String getSalesManCode() {
        return this.salesManCode;
    }

    public void setSalesManCode(String salesManCode) {
        this.salesManCode = salesManCode;
    }

    public String getSalesManName() {
        return this.salesManName;
    }

    public void setSalesManName(String salesManName) {
        this.salesManName = salesManName;
    }

    public Float getCommission() {
        return this.commission;
    }

    public void setCommission(Float commission) {
        this.commission = commission;
    }

    public Site getSiteCode() {
        return this.siteCode;
    }

    public void setSiteCode(Site siteCode) {
        this.siteCode = siteCode;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
