/*
 * Describes one recharge choice listed in BalanceRechargeInfo: its price, an explanation and a tag
 * label.
 */
package com.cloud.api.bean;

public class RechargePackage {

    /**
     * An Integer, so a package without a price has null here, not 0.
     */
    private Integer price;
    private String explain;
    private String tagName;

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
