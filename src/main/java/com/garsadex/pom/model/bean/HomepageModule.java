/*
 * Describes one homepage module tile by id and text. Its image is either a local resource id or a
 * URL, depending on which constructor builds it.
 */
package com.garsadex.pom.model.bean;

public class HomepageModule {

    public int id;
    public int imgResourceId;
    public String imgUrl;
    public String text;

    public HomepageModule() {
    }

    /**
     * Resource-image form: imgUrl stays null.
     */
    public HomepageModule(int id, int imgResourceId, String text) {
        this.id = id;
        this.imgResourceId = imgResourceId;
        this.text = text;
    }

    /**
     * URL-image form: imgResourceId stays 0.
     */
    public HomepageModule(int id, String imgUrl, String text) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getText() {
        return text;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgResourceId(int imgResource) {
        this.imgResourceId = imgResource;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setText(String text) {
        this.text = text;
    }
}
