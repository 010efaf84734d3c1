/*
 * Holds one entry of a Mine screen list: a title string resource, an optional icon drawable, a
 * type code the presenter uses to find the entry again, and a count.
 */
package com.hikvision.park.main.mine;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class MineItem {

  @DrawableRes
  private int iconResId;

  @StringRes
  private int titleResId;

  /**
   * The count is typed as Object, but the presenter stores int values in it, including -1 for the
   * vehicle entry before counts are loaded.
   */
  private Object count;

  private int type;

  public int getIconResId() {
    return iconResId;
  }

  public void setIconResId(int iconResId) {
    this.iconResId = iconResId;
  }

  public void setCount(Object count) {
    this.count = count;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public int getTitleResId() {
    return titleResId;
  }

  public void setTitleResId(int titleResId) {
    this.titleResId = titleResId;
  }

  public Object getCount() {
    return count;
  }

}
