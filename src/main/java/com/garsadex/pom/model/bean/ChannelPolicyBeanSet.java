/*
 * Carries one page of ChannelPolicyBean records together with the paging figures that come with
 * it: current and last page numbers, page size and total count.
 */
package com.garsadex.pom.model.bean;

import java.util.List;

public class ChannelPolicyBeanSet {

    public int current_page;
    public List<ChannelPolicyBean> data;
    public int last_page;
    /**
     * Page size is kept as a String, unlike the int counters beside it, so it must be parsed
     * before any arithmetic.
     */
    public String per_page;
    public int total;

    public int getCurrent_page() {
        return current_page;
    }

    public List<ChannelPolicyBean> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    public String getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setData(List<ChannelPolicyBean> data) {
        this.data = data;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
