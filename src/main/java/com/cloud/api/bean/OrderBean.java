/*
 * Holds the order number returned by ApiClient.createRechargeOrder.
 */
package com.cloud.api.bean;

public class OrderBean {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
