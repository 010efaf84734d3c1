/*
 * Holds what ApiClient.getPaymentCapacity returns for a park and order type: a capacity string and
 * a balance.
 */
package com.cloud.api.bean;

public class PaymentCapacity {

    private String capacity;
    /**
     * A primitive int, so a balance missing from the reply reads as 0.
     */
    private int balance;

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
