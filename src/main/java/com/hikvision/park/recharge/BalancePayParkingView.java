/*
 * View contract through which BalancePayParkingFragment receives the parking list.
 */
package com.hikvision.park.recharge;

import com.cloud.api.bean.ParkingInfo;

import java.util.List;

interface BalancePayParkingView extends MvpView {

    void showParkingList(List<ParkingInfo> parkingList);
}
