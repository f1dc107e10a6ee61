/*
 * Plain holder for areaName, chnlName, mobile, prmLoginName and prmRoleName, all strings read
 * through getters.
 */
package com.garsadex.pom.model.bean;

/**
 * The PRM account of the user.
 */
public class PrmUserInfo {

    public String areaName;
    public String chnlName;
    public String mobile;
    public String prmLoginName;
    public String prmRoleName;

    public String getAreaName() {
        return areaName;
    }

    public String getChnlName() {
        return chnlName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPrmLoginName() {
        return prmLoginName;
    }

    public String getPrmRoleName() {
        return prmRoleName;
    }
}
