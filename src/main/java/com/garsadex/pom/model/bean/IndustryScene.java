/*
 * Plain holder for one scene's name and icon url, shown as a tile by IndustrySceneAdapter.
 */
package com.garsadex.pom.model.bean;

/**
 * One industry application scene.
 */
public class IndustryScene {

    public String name;
    public String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
