/*
 * Serializable record of product text fields plus an integer code. Values go in through setters
 * and, since there are no getters, are read straight from the public fields.
 */
package unnamed;

import java.io.Serializable;

public class ProductDetails implements Serializable {

    /**
     * Every String field stays null until its setter runs.
     */
    public String title;
    public String description;
    public String label;
    /**
     * A primitive int, so an unset code reads as 0, not null.
     */
    public int code;
    public String brand;
    public String size;
    public String color;
    public String currency;
    /**
     * Price is held as a String, not a number; nothing here parses or formats it.
     */
    public String price;
    public String subtitle;
    public String category;
    public String region;
    /**
     * Stored exactly as given, with no checks.
     */
    public String imageUrl;
    public String model;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
