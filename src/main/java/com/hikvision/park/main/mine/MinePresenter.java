/*
 * Builds and keeps three lists of MineItem entries for the Mine screen: service entries, main
 * business entries and count entries. Their counts are filled from the user's various info fetched
 * from the API. Each build method appends entries in a fixed order and skips those whose feature
 * switch or app configuration is off. The first load of a list hands it to the view, and later
 * loads rebuild the same list in place and ask for a refresh. Entries are found again by type
 * code, and their list position is passed to the view's per-item notify calls.
 */
package com.hikvision.park.main.mine;

import com.cloud.api.AppConfigStore;
import com.cloud.api.bean.AppConfigInfo;
import com.cloud.api.bean.VariousInfo;
import com.hikvision.park.common.base.BasePresenter;
import com.hikvision.park.common.config.FeatureSwitch;
import com.hikvision.park.common.helper.UserHelper;
import com.hikvision.park.jilin.R;

import java.util.ArrayList;
import java.util.List;

public class MinePresenter extends BasePresenter<MineView> implements MineMarker {

  /**
   * The show calls hand these list objects to the view, and later loads clear and refill them in
   * place rather than replacing them.
   */
  private final List<MineItem> serviceItems = new ArrayList<>();

  private final List<MineItem> mainBusinessItems = new ArrayList<>();

  private final List<MineItem> variousCountItems = new ArrayList<>();

  /**
   * Holds the last info received from the API. It is null before the first response and after
   * attachView notices a logout, and the value helpers below read 0 while it is null.
   */
  private VariousInfo variousInfo;

  private int amountValue() {
    return null != variousInfo ? variousInfo.getAmount() : 0;
  }

  private int vehicleValue() {
    return null != variousInfo ? variousInfo.getVehicleNum() : 0;
  }

  private int couponValue() {
    return null != variousInfo ? variousInfo.getCouponNum() : 0;
  }

  private int collectionValue() {
    return null != variousInfo ? variousInfo.getCollectionNum() : 0;
  }

  private int parkingBillValue() {
    return null != variousInfo ? variousInfo.getParkingBillNum() : 0;
  }

  private int lockValue() {
    return null != variousInfo ? variousInfo.getLockNum() : 0;
  }

  @Override
  protected void attachView(MineView view) {
    super.attachView(view);
    // There is nothing to reset when a user is logged in or no info was ever cached. Because the
    // reset nulls variousInfo, it runs once per logout.
    if (UserHelper.getInstance(getContext()).isLogin() || null == variousInfo) {
      return;
    }
    // Logged out while counts are still cached: drop them.
    this.variousInfo = null;
    // Counts drop to 0 here, not to the -1 placeholder used on the first build.
    for (MineItem variousCountItem : variousCountItems) {
      // reset various information to zero(0).
      variousCountItem.setCount(0);
    }
    getView().refreshVariousCount();

    int index = 0;
    // index follows the entry's list position for the view. With balance disabled there is no type
    // 1 entry, so the loop ends without a notify.
    for (MineItem serviceItem : serviceItems) {
      // account balance item
      if (serviceItem.getType() == 1) {
        serviceItem.setCount(0);
        getView().notifyServiceItemChanged(index);
        break;
      }
      index++;
    }
    updateParkingBill(0);
  }

  /**
   * Sets the count of the first main business entry with type 1 and redraws only that position.
   * Without such an entry nothing changes.
   */
  private void updateParkingBill(int billNum) {
    int index = 0;
    for (MineItem mainBusinessItem : mainBusinessItems) {
      // parking fee payment item
      if (mainBusinessItem.getType() == 1) {
        mainBusinessItem.setCount(billNum);
        // notify the parking bill has been changed.
        getView().notifyMainBusinessItemChanged(index);
        break;
      }
      index++;
    }
  }

  /**
   * In noInfoMode the vehicle entry gets -1 instead of a number. The other counts come from
   * variousInfo, which reads as 0 while it is null. Type codes 1 to 4 must match the switch in
   * loadVariousInfo.
   */
  private void buildVariousCountItems(boolean noInfoMode) {
    MineItem item1 = new MineItem();
    item1.setTitleResId(R.string.vehicle);
    item1.setCount(noInfoMode ? -1 : vehicleValue());
    item1.setType(1);
    variousCountItems.add(item1);

    MineItem item2 = new MineItem();
    item2.setTitleResId(R.string.collection);
    item2.setCount(collectionValue());
    item2.setType(2);
    variousCountItems.add(item2);

    // Types are not positions: with coupons off and the lock on, the list holds types 1, 2 and 4
    // at positions 0, 1 and 2.
    if (FeatureSwitch.isCouponEnabled()) {
      MineItem item3 = new MineItem();
      item3.setTitleResId(R.string.coupon);
      item3.setCount(couponValue());
      item3.setType(3);
      variousCountItems.add(item3);
    }

    if (FeatureSwitch.isParkingLockEnabled()) {
      MineItem item4 = new MineItem();
      item4.setTitleResId(R.string.parking_lock);
      item4.setCount(lockValue());
      item4.setType(4);
      variousCountItems.add(item4);
    }
  }

  private void buildMainBusinessItems() {
    MineItem item1 = new MineItem();
    item1.setTitleResId(R.string.pay_parking_fee);
    item1.setIconResId(R.drawable.ic_main_business_parking_payment);
    item1.setType(1);
    item1.setCount(parkingBillValue());
    mainBusinessItems.add(item1);

    MineItem item2 = new MineItem();
    item2.setTitleResId(R.string.payment_record);
    item2.setIconResId(R.drawable.ic_main_business_parking_record);
    item2.setType(2);
    mainBusinessItems.add(item2);

    if (FeatureSwitch.isBookOrderEnabled()) {
      MineItem item3 = new MineItem();
      item3.setTitleResId(R.string.book_order);
      item3.setIconResId(R.drawable.ic_main_business_book);
      item3.setType(3);
      mainBusinessItems.add(item3);
    }

    if (FeatureSwitch.isBagManageEnabled()) {
      MineItem item4 = new MineItem();
      item4.setTitleResId(R.string.bag_manage);
      item4.setIconResId(R.drawable.ic_main_business_bag);
      item4.setType(4);
      mainBusinessItems.add(item4);
    }
  }

  private void buildServiceItems() {
    AppConfigInfo appConfig = AppConfigStore.getInstance(getContext()).getAppConfig();
    if (null != appConfig) {
      // getBalanceEnable returns a boxed value, so it is checked for null first, and the balance
      // entry appears only when the value equals 1.
      if (null != appConfig.getBalanceEnable() && appConfig.getBalanceEnable() == 1) {
        MineItem item1 = new MineItem();
        item1.setTitleResId(R.string.account_balance);
        item1.setIconResId(R.drawable.ic_mine_amount);
        item1.setType(1);
        item1.setCount(amountValue());
        serviceItems.add(item1);
      }

      if (FeatureSwitch.isWithholdEnabled() && appConfig.getICBCEnable() == 1) {
        MineItem item2 = new MineItem();
        item2.setTitleResId(R.string.open_withhold);
        item2.setIconResId(R.drawable.ic_mine_withhold);
        item2.setType(2);
        serviceItems.add(item2);
      }
    }

    // This entry and the ones below are added even when appConfig is null.
    if (FeatureSwitch.isParkingLockEnabled()) {
      // 车锁控制
      MineItem item3 = new MineItem();
      item3.setTitleResId(R.string.control_lock);
      item3.setIconResId(R.drawable.ic_mine_control_lock);
      item3.setType(3);
      serviceItems.add(item3);
    }

    if (FeatureSwitch.isInvoiceEnabled()) {
      MineItem item4 = new MineItem();
      item4.setTitleResId(R.string.invoice_manage);
      item4.setIconResId(R.drawable.ic_mine_invoice_manage);
      item4.setType(4);
      serviceItems.add(item4);
    }

    // The last three entries are always added, so the service list is never empty after a build.
    MineItem item5 = new MineItem();
    item5.setTitleResId(R.string.customer_service);
    item5.setIconResId(R.drawable.ic_mine_customer_service);
    item5.setType(5);
    serviceItems.add(item5);

    MineItem item6 = new MineItem();
    item6.setTitleResId(R.string.recommend_to_friends);
    item6.setIconResId(R.drawable.ic_mine_recommend);
    item6.setType(6);
    serviceItems.add(item6);

    MineItem item7 = new MineItem();
    item7.setTitleResId(R.string.system_setting);
    item7.setIconResId(R.drawable.ic_mine_setting);
    item7.setType(7);
    serviceItems.add(item7);
  }

  public void loadMainBusinessItems() {
    // An empty list means the first load, so the list is built and passed to the view. Later loads
    // clear and rebuild it and only request a refresh.
    if (mainBusinessItems.isEmpty()) {
      buildMainBusinessItems();
      getView().showMainBusiness(mainBusinessItems);
    } else {
      mainBusinessItems.clear();
      buildMainBusinessItems();
      getView().refreshMainBusiness();
    }
  }

  public void loadServiceItems() {
    if (serviceItems.isEmpty()) {
      buildServiceItems();
      getView().showServiceItems(serviceItems);
    } else {
      serviceItems.clear();
      buildServiceItems();
      getView().refreshServiceItems();
    }
  }

  public void loadVariousCountItems() {
    // The vehicle and collection entries are always added, so only the first call finds the list
    // empty and uses the placeholder mode. Every later rebuild uses the cached values.
    if (variousCountItems.isEmpty()) {
      buildVariousCountItems(true);
      getView().showVariousCount(variousCountItems);
    } else {
      variousCountItems.clear();
      buildVariousCountItems(false);
      getView().refreshVariousCount();
    }
  }

  public void loadVariousInfo() {
    // The callback sets counts in place by type code and then refreshes. Amount and parking bill
    // are compared with the previous info before variousInfo is replaced, so that assignment must
    // stay last. For example, a cached amount of 500 and a new one of 500 skip the balance notify,
    // while 500 to 300 sets the count and redraws that one entry.
    subscribe(apiClient.getUserVariousInfo(), false, info -> {
      for (MineItem item : variousCountItems) {
        switch (item.getType()) {
          case 1:
            item.setCount(info.getVehicleNum());
            break;
          case 2:
            item.setCount(info.getCollectionNum());
            break;
          case 3:
            item.setCount(info.getCouponNum());
            break;
          case 4:
            item.setCount(info.getLockNum());
            break;
        }
      }
      getView().refreshVariousCount();
      // the amount is displayed on the account balance service item.
      if (amountValue() != info.getAmount()) {
        int index = 0;
        for (MineItem item : serviceItems) {
          if (item.getType() == 1) {
            item.setCount(info.getAmount());
            getView().notifyServiceItemChanged(index);
            break;
          }
          index++;
        }
      }
      // With no earlier info parkingBillValue is 0, so a first response reporting 0 bills sends no
      // notify and keeps the count set at build time.
      if (parkingBillValue() != info.getParkingBillNum()) {
        updateParkingBill(info.getParkingBillNum());
      }
      variousInfo = info;
    });
  }

  public void loadVipLevel() {
    // VIP info goes straight to the view and is not cached here.
    request(apiClient.getVipLevelInfo(), info -> getView().showVipLevel(info));
  }
}
