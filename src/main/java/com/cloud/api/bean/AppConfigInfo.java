/*
 * Holds app-wide switches returned by ApiClient.getAppConfigInfo, which Gson fills from the
 * response data.
 */
package com.cloud.api.bean;

public class AppConfigInfo {

    /**
     * An Integer, so it stays null when the reply omits it, unlike the int field below, which then
     * reads 0.
     */
    private Integer balanceEnable;
    private int ICBCEnable;

    public Integer getBalanceEnable() {
        return balanceEnable;
    }

    public void setBalanceEnable(Integer balanceEnable) {
        this.balanceEnable = balanceEnable;
    }

    public int getICBCEnable() {
        return ICBCEnable;
    }

    public void setICBCEnable(int ICBCEnable) {
        this.ICBCEnable = ICBCEnable;
    }
}
