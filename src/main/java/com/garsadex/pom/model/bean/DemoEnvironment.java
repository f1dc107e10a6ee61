/*
 * Describes one demo environment request and turns its coded fields into display text through two
 * static lookup tables. Gson names on several fields map the JSON keys onto differently named
 * fields. Details holds the access data, and getDays and setDays convert between the stored int
 * and text with the 天 suffix.
 */
package com.garsadex.pom.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class DemoEnvironment {

    /**
     * Both maps are shared, mutable statics, so any change made through them is seen by every
     * instance.
     */
    public static Map<String, String> demoClsMap = new HashMap<>();
    public static Map<String, String> stateMap = new HashMap<>();

    static {
        // Filled once at class initialization; the keys are the codes held in demoCls and
        // audit_state.
        demoClsMap.put("demo", "界面演示");
        demoClsMap.put("test", "功能测试");
        stateMap.put("applying", "审核中");
        stateMap.put("passed", "已通过");
        stateMap.put("rejected", "已拒绝");
        stateMap.put("cancel", "已取消");
        stateMap.put("feedback", "已反馈");
    }

    /**
     * Nested holder for the environment's access data: url, account, password, contacts and usage
     * notes.
     */
    public static class Details {
        public String url;
        public String account;
        public String passwd;
        public String contacts;
        public String how2use;

        public String getAccount() {
            return account;
        }

        public String getContacts() {
            return contacts;
        }

        public String getHow2use() {
            return how2use;
        }

        public String getPasswd() {
            return passwd;
        }

        public String getUrl() {
            return url;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setHow2use(String how2use) {
            this.how2use = how2use;
        }

        public void setPasswd(String passwd) {
            this.passwd = passwd;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public int id;
    /**
     * Gson reads and writes this field under the JSON key user_name; the annotations below do the
     * same for their own fields.
     */
    @SerializedName("user_name")
    public String customName;
    @SerializedName(value = "environment_name")
    public String environment;
    @SerializedName(value = "time_limit")
    public int days;
    @SerializedName(value = "mobile")
    public String telephone;
    @SerializedName(value = "range_pick")
    public String time;
    @SerializedName(value = "protype")
    public String demoCls;
    public String audit_state;
    public Details details;

    /**
     * Looks up the raw audit_state code in stateMap; an unknown or null code yields null.
     */
    public String getAuditStateZh() {
        return stateMap.get(audit_state);
    }

    public String getAudit_state() {
        return audit_state;
    }

    public String getCustomName() {
        return customName;
    }

    /**
     * Appends the 天 suffix to the int, so days 7 returns "7天".
     */
    public String getDays() {
        return days + "天";
    }

    public String getDemoCls() {
        // Returns the display label for the code, not the code itself; an unmapped code gives
        // null.
        return demoClsMap.get(demoCls);
    }

    public Details getDetails() {
        return details;
    }

    public String getEnvironment() {
        return environment;
    }

    public int getId() {
        return id;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTime() {
        return time;
    }

    public void setAudit_state(String audit_state) {
        this.audit_state = audit_state;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setDays(String days) {
        // Reverses getDays, so "7天" becomes 7. A null argument throws NullPointerException, and
        // text that is not a number once the suffix is removed throws NumberFormatException.
        this.days = Integer.parseInt(days.replace("天", ""));
    }

    public void setDemoCls(String demoCls) {
        this.demoCls = demoCls;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
