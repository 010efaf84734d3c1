/*
 * Connects a MineFragment to the views in its inflated layout. The constructor looks up each view
 * by resource id and stores it into the fragment's fields. Clicks on five of those views go to the
 * fragment's single onViewClicked handler, and the binding keeps its own references to the clicked
 * views so unbind can later detach their listeners. The constructor runs once on a fully inflated
 * layout, and unbind may run only once after it, since a second call throws.
 */
package com.hikvision.park.main.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hikvision.park.jilin.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View flVipLogoView;

  private View userInfoLayoutView;

  private View merchantManageLayoutView;

  private View monitoredVehicleManageView;

  /**
   * The message button is held only here, because the fragment has no field for it.
   */
  private View messageBtnView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or the view has a different type, each required lookup
    // throws an exception that names the quoted field, so a layout mismatch shows up at bind time
    // rather than as a later null.
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'mAvatarView'", SimpleDraweeView.class);
    target.mLoginRegisterTv = Utils.findRequiredViewAsType(source, R.id.login_register_tv, "field 'mLoginRegisterTv'", TextView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'mNickNameTv'", TextView.class);
    target.mPhoneNumTv = Utils.findRequiredViewAsType(source, R.id.phone_num_tv, "field 'mPhoneNumTv'", TextView.class);
    target.mVipLogoTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_logo, "field 'mVipLogoTv'", TextView.class);
    // The view is looked up as a plain View first because the same instance is both cast into the
    // field and given a click listener.
    view = Utils.findRequiredView(source, R.id.fl_vip_logo, "field 'mVipLogoFl' and method 'onViewClicked'");
    target.mVipLogoFl = Utils.castView(view, R.id.fl_vip_logo, "field 'mVipLogoFl'", FrameLayout.class);
    flVipLogoView = view;
    // The debouncing listener ignores a click that follows too soon after one it has just handled,
    // so a fast double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share this one handler, which receives the clicked view and
        // must tell the views apart by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_layout, "field 'mUserInfoLayout' and method 'onViewClicked'");
    target.mUserInfoLayout = Utils.castView(view, R.id.user_info_layout, "field 'mUserInfoLayout'", RelativeLayout.class);
    userInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The message hint view gets no listener and is only shown or hidden.
    target.mMessageHintView = Utils.findRequiredView(source, R.id.message_hint_view, "field 'mMessageHintView'");
    view = Utils.findRequiredView(source, R.id.merchant_manage_layout, "field 'mMerchantManageLayout' and method 'onViewClicked'");
    target.mMerchantManageLayout = Utils.castView(view, R.id.merchant_manage_layout, "field 'mMerchantManageLayout'", RelativeLayout.class);
    merchantManageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mServiceItemRecyclerView = Utils.findRequiredViewAsType(source, R.id.service_item_recycler_view, "field 'mServiceItemRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.monitored_vehicle_manage_tv, "field 'mMonitoredVehicleManageTv' and method 'onViewClicked'");
    target.mMonitoredVehicleManageTv = Utils.castView(view, R.id.monitored_vehicle_manage_tv, "field 'mMonitoredVehicleManageTv'", TextView.class);
    monitoredVehicleManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMainBusinessRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_business_recycler_view, "field 'mMainBusinessRecyclerView'", RecyclerView.class);
    target.mVariousCountInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.various_count_info_recycler_view, "field 'mVariousCountInfoRecyclerView'", RecyclerView.class);
    // Only a listener is attached here; there is no fragment field to fill.
    view = Utils.findRequiredView(source, R.id.message_btn, "method 'onViewClicked'");
    messageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the steps below, so the check above catches any later call even
    // if one of those steps throws.
    this.target = null;

    // Nulling the view fields stops the fragment from holding the old view hierarchy after its
    // views are gone.
    target.mAvatarView = null;
    target.mLoginRegisterTv = null;
    target.mNickNameTv = null;
    target.mPhoneNumTv = null;
    target.mVipLogoTv = null;
    target.mVipLogoFl = null;
    target.mUserInfoLayout = null;
    target.mMessageHintView = null;
    target.mMerchantManageLayout = null;
    target.mServiceItemRecyclerView = null;
    target.mMonitoredVehicleManageTv = null;
    target.mMainBusinessRecyclerView = null;
    target.mVariousCountInfoRecyclerView = null;

    // Each anonymous listener captures the target fragment, so it is removed here to keep the
    // views from holding the fragment.
    flVipLogoView.setOnClickListener(null);
    flVipLogoView = null;
    userInfoLayoutView.setOnClickListener(null);
    userInfoLayoutView = null;
    merchantManageLayoutView.setOnClickListener(null);
    merchantManageLayoutView = null;
    monitoredVehicleManageView.setOnClickListener(null);
    monitoredVehicleManageView = null;
    messageBtnView.setOnClickListener(null);
    messageBtnView = null;
  }
}
