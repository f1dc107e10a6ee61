/*
 * Plain holder for a category id and name, set only through the constructor since there are no
 * setters.
 */
package com.garsadex.pom.model.bean;

/**
 * One category of the product file filter.
 */
public class ProductFileCategory {

    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ProductFileCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
