/*
 * Tree node: children holds further ProductIntroduction entries, so a category and its products
 * are walked recursively. id and pid are ints; cate_name and icon_url are strings.
 */
package com.garsadex.pom.model.bean;

import java.util.List;

/**
 * A product category with its products in children.
 */
public class ProductIntroduction {

    public int id;
    public int pid;
    public String cate_name;
    public String icon_url;
    public List<ProductIntroduction> children;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public List<ProductIntroduction> getChildren() {
        return children;
    }
}
