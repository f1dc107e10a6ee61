/*
 * Holder for a filter product. selected starts false and is the only field with a setter, so it
 * carries the user's choice.
 */
package com.garsadex.pom.model.bean;

/**
 * One product of the successful case filter.
 */
public class SuccessfulCaseFilter {

    public int id;
    public String name;
    public boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
