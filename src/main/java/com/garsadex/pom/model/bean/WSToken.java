/*
 * Pairs a file key with a token as two public, mutable strings, with accessors and a toString that
 * prints both values quoted.
 */
package com.garsadex.pom.model.bean;

public class WSToken {
    public String fileKey;
    public String token;

    public String getFileKey() {
        return fileKey;
    }

    public String getToken() {
        return token;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "WsToken{" + "fileKey='" + fileKey + '\'' + ", token='" + token + '\'' + '}';
    }
}
