/*
 * Plain JPA entity for one stock item, keyed by its item code, holding text fields, two units of
 * measure, a conversion factor, cost, selling price, a status code and an item group reference,
 * with one getter and setter per field.
 */
package entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * One stock item, as ItemPanel edits it.
 */
@Entity
public class Item {

    @Id
    private String itemCode;
    private String itemDesc;
    private String itemSpecs;
    /**
     * Both units are many-to-one references, so many items can point at the same Unitofmeasure
     * row.
     */
    @ManyToOne
    private Unitofmeasure buyUnit;
    @ManyToOne
    private Unitofmeasure useUnit;
    private Float conversion;
    private Double cost;
    private Double sellingPrice;
    /**
     * Holds a status code, which StatusConverter maps only from A or I.
     */
    private String status;
    /**
     * Despite its name this holds an Itemgroup entity, not a code string; the code shows through
     * its toString.
     */
    @ManyToOne
    private Itemgroup itemGroupCode;

    public String getItemCode() {
        return this.itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemDesc() {
        return this.itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getItemSpecs() {
        return this.itemSpecs;
    }

    public void setItemSpecs(String itemSpecs) {
        this.itemSpecs = itemSpecs;
    }

    public Unitofmeasure getBuyUnit() {
        return this.buyUnit;
    }

    public void setBuyUnit(Unitofmeasure buyUnit) {
        this.buyUnit = buyUnit;
    }

    public Unitofmeasure getUseUnit() {
        return this.useUnit;
    }

    public void setUseUnit(Unitofmeasure useUnit) {
        this.useUnit = useUnit;
    }

    public Float getConversion() {
        return this.conversion;
    }

    public void setConversion(Float conversion) {
        this.conversion = conversion;
    }

    public Double getCost() {
        return this.cost;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public Double getSellingPrice() {
        return this.sellingPrice;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Itemgroup getItemGroupCode() {
        return this.itemGroupCode;
    }

    public void setItemGroupCode(Itemgroup itemGroupCode) {
        this.itemGroupCode = itemGroupCode;
    }
}
