/*
 * Describes one filter option as a name with optional child options, so options can nest into a
 * tree of any depth.
 */
package com.garsadex.pom.model.bean;

import java.util.List;

public class AcademyCourseSetFilter {

    public String name;
    /**
     * Stays null when the no-arg or name-only constructor builds the node.
     */
    public List<AcademyCourseSetFilter> children;

    public AcademyCourseSetFilter() {
    }

    public AcademyCourseSetFilter(String name) {
        this.name = name;
    }

    /**
     * Builds a node that stores the children list exactly as passed.
     */
    public AcademyCourseSetFilter(String name, List<AcademyCourseSetFilter> children) {
        this.name = name;
        this.children = children;
    }

    public List<AcademyCourseSetFilter> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public void setChildren(List<AcademyCourseSetFilter> children) {
        this.children = children;
    }

    public void setName(String name) {
        this.name = name;
    }
}
