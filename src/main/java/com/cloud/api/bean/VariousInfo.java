/*
 * Holds the per-user counters returned by ApiClient.getUserVariousInfo: an amount plus counts of
 * vehicles, collections, coupons, parking bills and locks. Every field is a primitive int, so any
 * counter the reply leaves out reads as 0 rather than null. A caller therefore cannot tell a true
 * zero from a missing value.
 */
package com.cloud.api.bean;

public class VariousInfo {

    private int amount;
    private int vehicleNum;
    private int collectionNum;
    private int couponNum;
    private int parkingBillNum;
    private int lockNum;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(int vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public int getParkingBillNum() {
        return parkingBillNum;
    }

    public void setParkingBillNum(int parkingBillNum) {
        this.parkingBillNum = parkingBillNum;
    }

    public int getLockNum() {
        return lockNum;
    }

    public void setLockNum(int lockNum) {
        this.lockNum = lockNum;
    }
}
