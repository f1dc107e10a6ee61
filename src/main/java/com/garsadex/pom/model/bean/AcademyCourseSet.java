/*
 * Groups courses under a title and subtitle with a tree of filters. It reports itemType to a
 * multi-type list adapter so that each set can choose a grid or a list layout; getItemType returns
 * whatever setItemType last stored.
 */
package com.garsadex.pom.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AcademyCourseSet implements MultiItemEntity {

    /**
     * Allowed values for itemType; a new set starts at 0, which is the grid type.
     */
    public static final int ITEM_TYPE_GRID = 0;
    public static final int ITEM_TYPE_LIST = 1;

    public String title;
    public String subTitle;
    public int itemType;
    public List<AcademyCourseSetFilter> filters;
    public List<AcademyCourse> academyCourses;

    public List<AcademyCourse> getAcademyCourses() {
        return academyCourses;
    }

    public List<AcademyCourseSetFilter> getFilters() {
        return filters;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list are seen here.
     */
    public void setAcademyCourses(List<AcademyCourse> courses) {
        academyCourses = courses;
    }

    public void setFilters(List<AcademyCourseSetFilter> filters) {
        this.filters = filters;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
