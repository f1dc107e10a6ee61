/*
 * Ties a scene's id and title to the paging state of its cases: current_page and last_page track
 * how far its list has been loaded, and cases holds the loaded entries.
 */
package com.garsadex.pom.model.bean;

import java.util.List;

/**
 * A scene of successful cases with its loaded page of cases.
 */
public class SuccessfulCaseSet {

    public int id;
    public String title;
    public int current_page;
    public int last_page;
    public List<SuccessfulCase> cases;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<SuccessfulCase> getCases() {
        return cases;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    /**
     * Replaces the list rather than appending, so a caller that loads a further page must merge
     * the pages itself before passing them in.
     */
    public void setCases(List<SuccessfulCase> cases) {
        this.cases = cases;
    }
}
