/*
 * Binds RechargeFragment's four view fields and two click handlers to its layout, and undoes that
 * binding. The constructor looks each view up in the source view, which fails when a required id
 * is missing. It then sets debounced click listeners that call the fragment's handlers. unbind
 * clears the fragment fields and the listeners, and because the held target is cleared, a second
 * call fails.
 */
package com.hikvision.park.recharge;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hikvision.park.jilin.R;

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  private View bargainDetailView;

  private View rechargeParkingView;

  @UiThread
  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view is
    // of another type.
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceTv'", TextView.class);
    target.mRechargePackageRv = Utils.findRequiredViewAsType(source, R.id.recharge_package_rv, "field 'mRechargePackageRv'", RecyclerView.class);
    target.mRechargeExplainTv = Utils.findRequiredViewAsType(source, R.id.recharge_explain_tv, "field 'mRechargeExplainTv'", TextView.class);
    target.mBalanceUseLimitTip = Utils.findRequiredViewAsType(source, R.id.balance_use_limit_tip, "field 'mBalanceUseLimitTip'", TextView.class);
    View bargainDetail = Utils.findRequiredView(source, R.id.bargain_detail_tv, "method 'onBargainDetailTvClicked'");
    // The views with click handlers are kept so unbind can remove their listeners.
    this.bargainDetailView = bargainDetail;
    bargainDetail.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBargainDetailTvClicked();
      }

    });
    View rechargeParking = Utils.findRequiredView(source, R.id.tv_balance_pay_parking, "method 'onRechargeParkingTvClicked'");
    this.rechargeParkingView = rechargeParking;
    rechargeParking.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRechargeParkingTvClicked();
      }

    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFragment target = this.target;
    // target is nulled on the first call, so a second unbind finds it null and throws.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.mBalanceTv = null;
      target.mRechargePackageRv = null;
      target.mRechargeExplainTv = null;
      target.mBalanceUseLimitTip = null;
      this.bargainDetailView.setOnClickListener(null);
      this.bargainDetailView = null;
      this.rechargeParkingView.setOnClickListener(null);
      this.rechargeParkingView = null;
    }
  }
}
