package com.garsadex.pom.model.bean;

/**
 * Answer of an image upload: the ids of the stored images, "1,2".
 */
public class UploadImageResult {

    public String img_ids;

    public String getImg_ids() {
        return img_ids;
    }

    /**
     * Answer of one image uploaded through the WS SDK.
     */
    public static class WSUploadImageResult {
    }
}
