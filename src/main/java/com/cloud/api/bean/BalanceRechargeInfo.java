/*
 * Holds the result of ApiClient.getRechargePackageInfo: the current balance, a usage tip and the
 * RechargePackage choices offered.
 */
package com.cloud.api.bean;

import java.util.List;

public class BalanceRechargeInfo {

    /**
     * An Integer, so it is null rather than 0 when the reply leaves it out.
     */
    private Integer balance;
    private String useLimitTip;
    /**
     * Null when the reply has no list, so callers check before iterating.
     */
    private List<RechargePackage> packageList;

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public String getUseLimitTip() {
        return useLimitTip;
    }

    public void setUseLimitTip(String useLimitTip) {
        this.useLimitTip = useLimitTip;
    }

    public List<RechargePackage> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<RechargePackage> packageList) {
        this.packageList = packageList;
    }
}
