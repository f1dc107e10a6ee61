/*
 * Holds one course entry's display data (image URL, title, visitor count and grade), each kept in
 * a public field and also reachable through a plain getter and setter pair.
 */
package com.garsadex.pom.model.bean;

public class AcademyCourse {

    public String imgUrl;
    public String title;
    /**
     * A plain int, so it reads as 0 until setVisitors stores a value.
     */
    public int visitors;
    public String grade;

    public String getGrade() {
        return grade;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getVisitors() {
        return visitors;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisitors(int visitors) {
        this.visitors = visitors;
    }
}
