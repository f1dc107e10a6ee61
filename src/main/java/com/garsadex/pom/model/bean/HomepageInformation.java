/*
 * Represents one homepage news item, either an article or a video, with its text, author,
 * thumbnail, timestamps, category and area codes. Gson maps several JSON keys, such as
 * infor_title, onto shorter field names. getItemType returns type, so a multi-type adapter can lay
 * out articles and videos differently. isDel and isForbidden read is_del as a state code, and
 * browsed, recommended and comment count are separate values changed through their setters.
 */
package com.garsadex.pom.model.bean;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.SerializedName;

public class HomepageInformation implements MultiItemEntity {

    /**
     * Allowed values for type, and so for the adapter's item type; new objects default to
     * TYPE_ARTICLE.
     */
    public static final int TYPE_ARTICLE = 0;
    public static final int TYPE_VIDEO = 1;

    public long id;
    public int infor_cate;
    @SerializedName("infor_title")
    public String title;
    @SerializedName("infor_synopsis")
    public String description;
    @SerializedName("infor_author")
    public String author;
    @SerializedName("thumb_url")
    public String imgUrl;
    public String videoUrl;
    /**
     * A state code: per isDel and isForbidden, 1 means deleted and 2 means forbidden, and any
     * other value, 0 included, counts as neither.
     */
    public int is_del;
    public String updated_at;
    /**
     * The creation timestamp is exposed as time, while updated_at keeps its JSON name.
     */
    @SerializedName("created_at")
    public String time;
    public String cate_name;
    public String area_codes;
    public int type = TYPE_ARTICLE;
    public boolean isBrowsed = false;
    public boolean isRecommend;
    public int commentCount;

    public String getArea_codes() {
        return area_codes;
    }

    public String getAuthor() {
        return author;
    }

    public String getCate_name() {
        return cate_name;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getInfor_cate() {
        return infor_cate;
    }

    public int getIs_del() {
        return is_del;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    @SuppressLint("DefaultLocale")
    public String getUrl() {
        // Builds the view address from a fixed server address with the id written in decimal, so
        // id 42 ends the path in /view/42. The lint suppression covers calling String.format
        // without a Locale.
        return String.format("http://api.example:8086/api/infor/view/%d", id);
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isBrowsed() {
        return isBrowsed;
    }

    public boolean isDel() {
        return is_del == 1;
    }

    public boolean isForbidden() {
        return is_del == 2;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setArea_codes(String area_codes) {
        this.area_codes = area_codes;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBrowsed(boolean browsed) {
        isBrowsed = browsed;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInfor_cate(int infor_cate) {
        this.infor_cate = infor_cate;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Small static holder for a single star_status code; it shares no state with the outer class.
     */
    public static class StarStatus {

        public int star_status;

        public boolean isStar() {
            // A star_status of 1 means starred; every other value, including the default 0, reads
            // as not starred.
            return star_status == 1;
        }

        public void setStar_status(int star_status) {
            this.star_status = star_status;
        }
    }
}
