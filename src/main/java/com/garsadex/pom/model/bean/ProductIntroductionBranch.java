package com.garsadex.pom.model.bean;

/**
 * A branch of a product; type 1 detail, 2 document list, 3 guide, 4 file folder.
 */
public class ProductIntroductionBranch {

    public int id;
    public String branch_name;
    public int type;
    public String icon;

    public int getId() {
        return id;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public int getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }
}
