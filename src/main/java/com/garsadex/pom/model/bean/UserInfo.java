/*
 * Holds one user's profile as deserialized from JSON by Gson, with plain accessors for every
 * field. Only nickName carries a SerializedName mapping, so it reads the key nick_name. Under
 * Gson's default naming, each other field is matched by its exact Java name, mixed case and
 * underscores included, such as PartnerStatus or role_id. Fields are public, so code can read or
 * write them directly or through the getters and setters, which touch the same storage.
 */
package com.garsadex.pom.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 用户信息。
 */
public class UserInfo {
    /**
     * The annotation ties this field to nick_name, so renaming the Java field is safe only for
     * this one; under default naming, renaming any other field changes the JSON key it binds to.
     */
    @SerializedName("nick_name")
    public String nickName;
    /**
     * Int fields stay at 0 when the JSON omits their key, so a 0 cannot be told apart from an
     * absent value; String fields stay null instead.
     */
    public int uid;
    public String mobile;
    public String PartnerStatus;
    public String ChannelType;
    public String AreaName;
    public String ChannelName;
    public String ChannelLevelName;
    public String ChannelID;
    public String DeptName;
    public String AreaID;
    public String remark;
    public int role_id;
    /**
     * Kept as the raw string; nothing here parses it into a date.
     */
    public String created_at;
    public String Agency;
    public int user_state;
    public String state_name;
    public String ChannelLevel;
    public String uuid;
    public String PartnerStatusDetail;
    public String DeptCode;
    public String AgencyName;
    public String ChannelTypeName;
    public int id;

    public String getAgency() {
        return Agency;
    }

    public String getAgencyName() {
        return AgencyName;
    }

    public String getAreaID() {
        return AreaID;
    }

    public String getAreaName() {
        return AreaName;
    }

    public String getChannelID() {
        return ChannelID;
    }

    public String getChannelLevel() {
        return ChannelLevel;
    }

    public String getChannelLevelName() {
        return ChannelLevelName;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public String getChannelType() {
        return ChannelType;
    }

    public String getChannelTypeName() {
        return ChannelTypeName;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDeptCode() {
        return DeptCode;
    }

    public String getDeptName() {
        return DeptName;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPartnerStatus() {
        return PartnerStatus;
    }

    public String getPartnerStatusDetail() {
        return PartnerStatusDetail;
    }

    public String getRemark() {
        return remark;
    }

    public int getRole_id() {
        return role_id;
    }

    public String getState_name() {
        return state_name;
    }

    public int getUid() {
        return uid;
    }

    public int getUser_state() {
        return user_state;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAgency(String agency) {
        // No this. prefix is needed because the parameter starts lowercase and so differs from the
        // capitalized field; a parameter named exactly like the field would shadow it and make
        // this line assign the parameter to itself.
        Agency = agency;
    }

    public void setAgencyName(String agencyName) {
        AgencyName = agencyName;
    }

    public void setAreaID(String areaID) {
        AreaID = areaID;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public void setChannelID(String channelID) {
        ChannelID = channelID;
    }

    public void setChannelLevel(String channelLevel) {
        ChannelLevel = channelLevel;
    }

    public void setChannelLevelName(String channelLevelName) {
        ChannelLevelName = channelLevelName;
    }

    public void setChannelName(String channelName) {
        ChannelName = channelName;
    }

    public void setChannelType(String channelType) {
        ChannelType = channelType;
    }

    public void setChannelTypeName(String channelTypeName) {
        ChannelTypeName = channelTypeName;
    }

    public void setCreated_at(String created_at) {
        // Here the parameter shares the field's name, so this. is what routes the value to the
        // field rather than back to the parameter.
        this.created_at = created_at;
    }

    public void setDeptCode(String deptCode) {
        DeptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPartnerStatus(String partnerStatus) {
        PartnerStatus = partnerStatus;
    }

    public void setPartnerStatusDetail(String partnerStatusDetail) {
        PartnerStatusDetail = partnerStatusDetail;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUser_state(int user_state) {
        this.user_state = user_state;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
