/*
 * Callbacks the MinePresenter drives: show calls hand over a list the first time, refresh calls
 * redraw a whole list, and notify calls redraw one entry at an index.
 */
package com.hikvision.park.main.mine;

import com.cloud.api.bean.VipLevelInfo;

import java.util.List;

public interface MineView {

  void showVariousCount(List<MineItem> items);

  void refreshVariousCount();

  void showVipLevel(VipLevelInfo vipLevelInfo);

  void showServiceItems(List<MineItem> items);

  void notifyServiceItemChanged(int index);

  void notifyMainBusinessItemChanged(int index);

  void refreshMainBusiness();

  void showMainBusiness(List<MineItem> items);

  void refreshServiceItems();

}
