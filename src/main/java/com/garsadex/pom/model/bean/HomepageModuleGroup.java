/*
 * Holder for a group name and its module list, with setters so groups can be built in code;
 * setModules stores the given list itself, not a copy.
 */
package com.garsadex.pom.model.bean;

import java.util.List;

/**
 * A named group of module tiles.
 */
public class HomepageModuleGroup {

    public String name;
    public List<HomepageModule> modules;

    public String getName() {
        return name;
    }

    public List<HomepageModule> getModules() {
        return modules;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setModules(List<HomepageModule> modules) {
        this.modules = modules;
    }
}
