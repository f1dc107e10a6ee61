/*
 * Plain holder for one policy: an id, a title, a url and a time kept as a string, all public
 * fields with read-only getters.
 */
package com.garsadex.pom.model.bean;

/**
 * One channel policy of the policy list.
 */
public class ChannelPolicyBean {

    public int id;
    public String title;
    public String url;
    public String time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getTime() {
        return time;
    }
}
