/*
 * Wrapper whose data list holds the banners of one answer.
 */
package com.garsadex.pom.model.bean;

import java.util.List;

/**
 * The banners of infor/banner.
 */
public class ImageBannerData {

    public List<ImageBanner> data;

    public List<ImageBanner> getData() {
        return data;
    }
}
