package com.garsadex.pom.model.bean;

/**
 * One parameter image of a product.
 */
public class ProductIntroductionDetail {

    public String name;
    public String imgUrl;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
