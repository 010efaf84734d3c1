/*
 * Holds one amount, which PayDialog reads both for display and for creating the recharge order.
 */
package com.hikvision.park.common.data.bean;

/**
 * The order handed to the pay dialog; amount in fen.
 */
public class PayOrderInfo {

    public int amount;
}
