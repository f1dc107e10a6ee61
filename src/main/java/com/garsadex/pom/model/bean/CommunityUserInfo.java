package com.garsadex.pom.model.bean;

/**
 * The community account of the user.
 */
public class CommunityUserInfo {

    public String avatar;
    public String username;

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }
}
