/*
 * Plain holder for one entry: a custom name, a device id and a time kept as a string, with getters
 * only.
 */
package com.garsadex.pom.model.bean;

/**
 * One EDR test-device application.
 */
public class EDREnvironment {

    public String customName;
    public String deviceId;
    public String time;

    public String getCustomName() {
        return customName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getTime() {
        return time;
    }
}
