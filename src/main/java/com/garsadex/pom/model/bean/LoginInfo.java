/*
 * Holds the parsed login answer: the user, the community and PRM accounts, and an Authorization
 * with the tokens. The two @SerializedName fields map snake_case keys to camelCase names; the
 * other fields use the key names as they are. The token getters read through authorization, so
 * setAuthorization changes what all four return at once.
 */
package com.garsadex.pom.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The user after log in (also the answer of user/get_user_info). The token getters read the
 * authorization.
 */
public class LoginInfo {

    public UserInfo user_info;
    /**
     * Starts as an empty Authorization, so the token getters give null or 0 rather than throwing
     * when none was set; setAuthorization(null) would make them throw.
     */
    public Authorization authorization = new Authorization();
    public int from_source;
    @SerializedName("community_user_info")
    public CommunityUserInfo communityUserInfo;
    @SerializedName("prm_user_info")
    public PrmUserInfo prmUserInfo;

    public String getAccessToken() {
        return authorization.accessToken;
    }

    public CommunityUserInfo getCommunityUserInfo() {
        return communityUserInfo;
    }

    /**
     * Returns 0 when the authorization carries no expiry.
     */
    public int getExpires_in() {
        return authorization.expires_in;
    }

    public int getFromSource() {
        return from_source;
    }

    public PrmUserInfo getPrmUserInfo() {
        return prmUserInfo;
    }

    public String getRefreshToken() {
        return authorization.refreshToken;
    }

    public String getToken_type() {
        return authorization.token_type;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setAuthorization(Authorization authorization) {
        this.authorization = authorization;
    }

    public void setCommunityUserInfo(CommunityUserInfo communityUserInfo) {
        this.communityUserInfo = communityUserInfo;
    }

    public void setFromSource(int from_source) {
        this.from_source = from_source;
    }

    public void setPrmUserInfo(PrmUserInfo prmUserInfo) {
        this.prmUserInfo = prmUserInfo;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    /**
     * The tokens of log in and refresh_token.
     */
    public static class Authorization {

        public String token_type;
        public int expires_in;
        @SerializedName("access_token")
        public String accessToken;
        @SerializedName("refresh_token")
        public String refreshToken;

        /**
         * These setters let refreshed tokens be written into the existing Authorization.
         */
        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setExpires_in(int expires_in) {
            this.expires_in = expires_in;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }
    }
}
