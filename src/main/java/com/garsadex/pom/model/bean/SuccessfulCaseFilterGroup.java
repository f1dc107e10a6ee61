package com.garsadex.pom.model.bean;

import java.util.List;

/**
 * A product category of the successful case filter.
 */
public class SuccessfulCaseFilterGroup {

    public String cate_name;
    public List<SuccessfulCaseFilter> children;

    public String getCate_name() {
        return cate_name;
    }

    public List<SuccessfulCaseFilter> getChildren() {
        return children;
    }
}
