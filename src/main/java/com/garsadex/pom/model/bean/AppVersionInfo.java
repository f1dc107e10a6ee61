/*
 * Plain holder whose public fields carry the answer's keys as named; the getters only return them.
 */
package com.garsadex.pom.model.bean;

/**
 * Answer of the version check; available_updates is 1 when a newer version exists.
 */
public class AppVersionInfo {

    public int available_updates;
    public NewVersionMsgBean new_version_msg;

    public int getAvailable_updates() {
        return available_updates;
    }

    public NewVersionMsgBean getNew_version_msg() {
        return new_version_msg;
    }

    /**
     * Nested answer object with the newer version's name, its description text and its url.
     */
    public static class NewVersionMsgBean {

        public String version;
        public String description;
        public String url;

        public String getDescription() {
            return description;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }
    }
}
