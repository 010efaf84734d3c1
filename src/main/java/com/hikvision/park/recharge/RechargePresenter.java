/*
 * Feeds two views. requestRechargeInfo needs a RechargeView attached and builds the package list,
 * which selectPackage and showMorePackages then change in place. requestParkingList needs a
 * BalancePayParkingView. Casting getView to the wrong type fails, so each request must come from
 * its own screen.
 */
package com.hikvision.park.recharge;

import com.cloud.api.bean.ParkingInfo;
import com.cloud.api.bean.RechargePackage;
import com.hikvision.park.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both the recharge screen and the list of parks that take balance pay. The lists handed to
 * the views are kept for the presenter's life, since their adapters hold them.
 */
public class RechargePresenter extends BasePresenter<MvpView> {

    /**
     * Packages shown before "more" is tapped.
     */
    private static final int SHOWN_PACKAGE_COUNT = 5;

    private final List<RechargePackageItem> packageItems = new ArrayList<>();

    private final List<RechargePackage> packages = new ArrayList<>();

    private final List<ParkingInfo> parkingList = new ArrayList<>();

    /**
     * itemType 1 is a package, 2 the custom amount item and 3 the more item; only type 1 carries a
     * package.
     */
    private static RechargePackageItem newItem(int itemType, RechargePackage rechargePackage) {
        RechargePackageItem item = new RechargePackageItem();
        item.itemType = itemType;
        item.rechargePackage = rechargePackage;
        return item;
    }

    public void requestRechargeInfo() {
        request(apiClient.getRechargePackageInfo(), info -> {
            RechargeView view = (RechargeView) getView();
            view.showBalance(info.getBalance());
            view.showUseLimitTip(info.getUseLimitTip());
            packages.clear();
            if (info.getPackageList() != null) {
                packages.addAll(info.getPackageList());
            }
            // For example, 3 packages give [p0, p1, p2, custom] with p0 selected, and 8 give
            // [p0..p4, custom, more]. No packages gives just [custom], with nothing selected.
            packageItems.clear();
            for (int i = 0; i < packages.size() && i < SHOWN_PACKAGE_COUNT; i++) {
                packageItems.add(newItem(1, packages.get(i)));
            }
            if (!packageItems.isEmpty()) {
                packageItems.get(0).selected = true;
            }
            packageItems.add(newItem(2, null));
            if (packages.size() > SHOWN_PACKAGE_COUNT) {
                packageItems.add(newItem(3, null));
            }
            view.showPackages(packageItems);
        });
    }

    public void selectPackage(int position) {
        for (int i = 0; i < packageItems.size(); i++) {
            // Any position outside the list leaves every item unselected.
            packageItems.get(i).selected = i == position;
        }
        ((RechargeView) getView()).showPackages(packageItems);
    }

    public void showMorePackages() {
        // Drops the "more" item, then puts the hidden packages before the custom amount item.
        packageItems.remove(packageItems.size() - 1);
        // Expects the list to end with the more item, which exists only when there are more than
        // five packages. With 7 packages, [p0..p4, custom, more] loses more, then p5 goes in at
        // index 5 and p6 at index 6, each pushing custom one place back.
        for (int i = SHOWN_PACKAGE_COUNT; i < packages.size(); i++) {
            packageItems.add(i, newItem(1, packages.get(i)));
        }
        // showPackages preselects the first package's price, so the highlight follows it.
        selectPackage(0);
    }

    /**
     * The explain of the package priced at amount (fen), or "".
     */
    public String getAmountExplain(int amount) {
        for (RechargePackage rechargePackage : packages) {
            // The null check avoids unboxing a null price; with equal prices, the first package
            // wins.
            if (rechargePackage.getPrice() != null && rechargePackage.getPrice() == amount) {
                return rechargePackage.getExplain();
            }
        }
        return "";
    }

    public void requestParkingList() {
        request(apiClient.getBalancePayParks(), parks -> {
            parkingList.clear();
            parkingList.addAll(parks);
            ((BalancePayParkingView) getView()).showParkingList(parkingList);
        });
    }
}
