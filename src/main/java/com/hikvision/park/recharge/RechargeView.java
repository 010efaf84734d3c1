/*
 * Contract through which RechargeFragment receives the balance in fen, the usage tip and the
 * package items.
 */
package com.hikvision.park.recharge;

import java.util.List;

interface RechargeView extends MvpView {

    void showBalance(Integer balance);

    void showUseLimitTip(String tip);

    void showPackages(List<RechargePackageItem> packages);
}
