/*
 * Holds the name and address of one parking lot; ApiClient.getBalancePayParks returns a list of
 * these taken from the reply's ItemList.
 */
package com.cloud.api.bean;

public class ParkingInfo {

    private String parkingName;
    private String parkingAddr;

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public String getParkingAddr() {
        return parkingAddr;
    }

    public void setParkingAddr(String parkingAddr) {
        this.parkingAddr = parkingAddr;
    }
}
