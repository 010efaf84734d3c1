/*
 * A snapshot whose age counts from construction; the setters change the data but not the age.
 */
package com.hikvision.park.common.module.bean;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * The pay methods a payment can use, and the balance; it expires one minute after it is made.
 */
public class PayCapacity {

    private static final long EXPIRE_MILLIS = 60 * 1000;

    /**
     * elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so the age
     * can't jump backward.
     */
    private final long createTime = SystemClock.elapsedRealtime();

    private List<Integer> payMethods = new ArrayList<>();

    private int balance;

    public List<Integer> getPayMethods() {
        return payMethods;
    }

    public void setPayMethods(List<Integer> payMethods) {
        this.payMethods = payMethods;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public boolean isExpired() {
        // The test is strictly greater: at exactly 60000 ms the snapshot is still valid, and at
        // 60001 ms it is expired.
        return SystemClock.elapsedRealtime() - createTime > EXPIRE_MILLIS;
    }
}
