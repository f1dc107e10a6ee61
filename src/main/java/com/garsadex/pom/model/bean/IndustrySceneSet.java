package com.garsadex.pom.model.bean;

/**
 * One second-level industry with its scenes.
 */
public class IndustrySceneSet {

    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
