/*
 * Shows the account balance, a usage tip and a grid of recharge choices, then charges the chosen
 * amount. The presenter supplies data through the RechargeView callbacks. Every selection, whether
 * a package tap or custom typing, goes through setAmountAndExplain, which stores the amount in fen
 * and pushes it to the two child fragments: the fee with its pay button, and the pay-method
 * chooser. The pay button checks the amount and opens a PayDialog; a successful payment leads to
 * the order check screen. A keyboard listener, with customAmountInputSet and ignoreKeyboardHide,
 * switches the custom-amount cell between editing and showing the typed amount.
 */
package com.hikvision.park.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.common.util.AmountUtils;
import com.hikvision.common.util.DensityUtils;
import com.hikvision.common.util.KeyBoardUtils;
import com.hikvision.common.util.SPUtils;
import com.hikvision.common.util.SoftKeyBoardListener;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.common.widget.AdvancedEditText;
import com.hikvision.common.widget.SimpleTextWatcher;
import com.hikvision.common.widget.recyclerview.GridSpacingItemDecoration;
import com.hikvision.park.choosepaymethod.ChoosePayMethodFragment;
import com.hikvision.park.common.analytics.AnalyticsUtils;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.common.data.bean.PayOrderInfo;
import com.hikvision.park.common.dialog.PayDialog;
import com.hikvision.park.common.fragment.FeeAndPayBtnFragment;
import com.hikvision.park.jilin.R;
import com.hikvision.park.recharge.checkorder.RechargeOrderCheckActivity;
import com.hikvision.park.recharge.detail.BargainListActivity;
import com.hikvision.park.recharge.withdrawal.WithdrawalActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 账户充值界面
 *
 */
public class RechargeFragment extends BaseMvpFragment<RechargePresenter> implements RechargeView {

    /**
     * These four views are filled by ButterKnife.bind in onCreateView and set to null by unbind in
     * onDestroyView, so they are valid only while the view exists.
     */
    @BindView(R.id.balance_tv)
    TextView mBalanceTv;

    @BindView(R.id.recharge_package_rv)
    RecyclerView mRechargePackageRv;

    @BindView(R.id.recharge_explain_tv)
    TextView mRechargeExplainTv;

    @BindView(R.id.balance_use_limit_tip)
    TextView mBalanceUseLimitTip;

    private Unbinder unbinder;

    /**
     * Created together with choosePayMethodFragment on the first onCreateView and kept for the
     * fragment's life. setAmountAndExplain sends it each new fee.
     */
    private FeeAndPayBtnFragment feeAndPayBtnFragment;

    /**
     * Besides giving the pay method for the dialog, a non-null value tells onCreateView that both
     * children already exist, so they are not made twice.
     */
    private ChoosePayMethodFragment choosePayMethodFragment;

    /**
     * Kept so showPackages can make the whole page visible once packages arrive.
     */
    private View rootView;

    /**
     * 自定义充值金额是否输入完毕
     */
    private boolean customAmountInputSet;

    /**
     * Current recharge amount in fen (hundredths of a yuan), as formatAmount and checkAmountValid
     * read it. 0 means nothing is chosen and fails the check.
     */
    private int amount;

    /**
     * Set on each resume and cleared when the keyboard shows. A keyboard hide that comes before
     * any show after resuming therefore does not switch the custom cell to display mode.
     */
    private boolean ignoreKeyboardHide;

    /**
     * Watches the keyboard while this fragment's view exists; released in onDestroyView.
     */
    private SoftKeyBoardListener softKeyBoardListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_recharge, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        // Added to each newly inflated RecyclerView; the old view and its decoration are dropped
        // together, so cells are not spaced twice.
        mRechargePackageRv.addItemDecoration(
                new GridSpacingItemDecoration(3, DensityUtils.dp2px(getResources(), 10), false));
        // Back from the parking list the view is made again; the child fragments are kept and
        // come back in it.
        if (choosePayMethodFragment != null) {
            return rootView;
        }

        choosePayMethodFragment = new ChoosePayMethodFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", 1);
        choosePayMethodFragment.setArguments(bundle);
        // Both child fragments go in one transaction. commit() runs later, but the two fields are
        // assigned at once, so setAmountAndExplain can use them right away. replace() drops the
        // children restored with saved state, which would otherwise stack under the new ones.
        final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.choose_method_pay_layout, choosePayMethodFragment);

        feeAndPayBtnFragment = new FeeAndPayBtnFragment();
        Bundle fAndPBundle = new Bundle();
        fAndPBundle.putString("amount_title",
                getString(R.string.recharge_amount));
        fAndPBundle.putString("button_text",
                getString(R.string.recharge));
        feeAndPayBtnFragment.setArguments(fAndPBundle);
        // The pay button validates amount first. With 0 or an amount over the limit, only a toast
        // shows and no dialog opens.
        feeAndPayBtnFragment.setOnPayBtnClickListener(new FeeAndPayBtnFragment.OnPayBtnClickListener() {
            @Override
            public void onPayBtnClick() {
                if (checkAmountValid()) {
                    showRechargeDialog();
                }
            }
        });
        fragmentTransaction.replace(R.id.pay_layout, feeAndPayBtnFragment);
        fragmentTransaction.commit();

        return rootView;
    }

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    @Override
    public boolean loadData() {
        mPresenter.requestRechargeInfo();
        return true;
    }

    /**
     * The one place where the chosen amount changes. It stores the amount, shows it as the fee,
     * hides the explain text when that is empty, and reloads pay methods for the new amount. It
     * uses both child fragments and mRechargeExplainTv, so it may run only after onCreateView has
     * made them.
     */
    private void setAmountAndExplain(int amount, String explain) {
        this.amount = amount;
        feeAndPayBtnFragment.setFee(amount);
        mRechargeExplainTv.setText(explain);
        mRechargeExplainTv.setVisibility(TextUtils.isEmpty(explain) ? View.GONE : View.VISIBLE);
        choosePayMethodFragment.loadPayMethods(amount, 0L);
    }

    private boolean checkAmountValid() {
        boolean result = true;
        // Zero means no package was chosen and no custom amount was typed.
        if (amount == 0) {
            ToastUtils.showShortToast(getActivity(),
                    R.string.please_choose_or_input_recharge_amount, false);
            result = false;
        } else if ((amount / 100f) > 10000) {// 充值金额不能高于10000元
            ToastUtils.showShortToast(getActivity(),
                    R.string.recharge_amount_high_than_limit, false);
            result = false;
        }

        return result;
    }

    private void showRechargeDialog() {
        PayDialog.Builder dialogBuilder = new PayDialog.Builder(getActivity());
        // order.amount is fixed when the dialog opens and is later passed to the order check
        // screen as recharge_amount.
        final PayOrderInfo order = new PayOrderInfo();
        order.amount = amount;
        dialogBuilder.setOrderInfo(order);
        // The pay method is read once here, so changing it while the dialog is open does not reach
        // this payment or its analytics event.
        final int payMethod = choosePayMethodFragment.getSelectedPayMethod();
        dialogBuilder.setPayMethod(payMethod);
        dialogBuilder.setOnPayResultListener(new PayDialog.OnPayResultListener() {
            // Sends one purchase event per result, tagged with the captured pay method; only the
            // success flag differs.
            private void trackPurchase(boolean success) {
                AnalyticsUtils.onPurchaseEvent(getActivity(), "purchase_recharge",
                        "账户充值", "账户充值", payMethod, amount * 100, null, success);
            }

            @Override
            public void onPayFailed(int errorCode, String errorMsg) {
                trackPurchase(false);
                ToastUtils.showShortToast(mActivity, errorMsg, false);
            }

            @Override
            public void onPaySuccess(final String orderNo) {
                trackPurchase(true);
                SPUtils.put(requireContext(), "is_update_vip_level", true);
                // 支付完成后跳转至订单确认
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getActivity(), RechargeOrderCheckActivity.class);
                        // The intent carries a single extra, "bundle", that nests order_no and
                        // recharge_amount, so the receiver must read them from that inner Bundle.
                        // The start waits 200 ms on a Handler bound to the calling thread's
                        // looper.
                        Bundle bundle = new Bundle();
                        bundle.putString("order_no", orderNo);
                        bundle.putInt("recharge_amount", order.amount);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                }, 200);
            }
        });
        dialogBuilder.create().showDialog();
    }

    @Override
    public void showBalance(Integer balance) {
        // balance is in fen; fen2yuan turns it into yuan text.
        mBalanceTv.setText(AmountUtils.fen2yuan(balance));
    }

    @Override
    public void showUseLimitTip(String tip) {
        // A null or empty tip hides the line instead of leaving a blank row.
        if (TextUtils.isEmpty(tip)) {
            mBalanceUseLimitTip.setVisibility(View.GONE);
        } else {
            mBalanceUseLimitTip.setText(tip);
            mBalanceUseLimitTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops the decimals for whole yuan and keeps them otherwise. 5000 fen gives "50"; 5050 fen
     * leaves a remainder of 50 and goes through fen2yuan.
     */
    private String formatAmount(Integer amount) {
        String amountStr;
        if (amount % 100 > 0) {
            amountStr = AmountUtils.fen2yuan(amount);
        } else {
            amountStr = String.valueOf(amount / 100);
        }
        return amountStr;
    }

    @Override
    public void showPackages(final List<RechargePackageItem> packages) {
        rootView.setVisibility(View.VISIBLE);
        // Each call resets the amount to the first item's price when that item holds a package,
        // and to 0 otherwise (an empty list, or a first item without a package). A refresh
        // therefore replaces any amount chosen before.
        if (!packages.isEmpty() && packages.get(0).rechargePackage != null) {
            setAmountAndExplain(packages.get(0).rechargePackage.getPrice(),
                    packages.get(0).rechargePackage.getExplain());
        } else {
            setAmountAndExplain(0, "");
        }
        // The adapter is built on the first call and keeps that list object. Later calls only
        // redraw it, and the click handlers below also read that first list.
        if (mRechargePackageRv.getAdapter() != null) {
            mRechargePackageRv.getAdapter().notifyDataSetChanged();
        } else {
            MultiItemTypeAdapter<RechargePackageItem> adapter =
                    new MultiItemTypeAdapter<>(getActivity(), packages);
            adapter.addItemViewDelegate(1, new ItemViewDelegate<RechargePackageItem>() {
                @Override
                public int getItemViewLayoutId() {
                    return R.layout.recharge_package_item_layout;
                }

                @Override
                public void convert(ViewHolder holder, final RechargePackageItem item, final int position) {
                    holder.setBackgroundRes(R.id.package_item_layout,
                            item.selected ? R.drawable.package_item_selected
                                    : R.drawable.package_item_unselected);
                    holder.setVisible(R.id.marker_iv, item.selected);
                    // The tag label shows only when the package has a non-empty tag name.
                    holder.setVisible(R.id.tag_tv, !TextUtils.isEmpty(item.rechargePackage.getTagName()));
                    holder.setText(R.id.tag_tv, item.rechargePackage.getTagName());

                    // The price is shown through formatAmount, so 3000 fen appears as "30" inside
                    // the yuan string.
                    holder.setText(R.id.recharge_amount_tv,
                            getString(R.string.yuan, formatAmount(item.rechargePackage.getPrice())));
                    holder.setTextColor(R.id.recharge_amount_tv, getResources()
                            .getColor(item.selected ? R.color.colorAccent :
                                    com.hikvision.common.R.color.txt_black_color));
                }

                @Override
                public boolean isForViewType(RechargePackageItem item, int position) {
                    return item.itemType == 1;
                }
            });
            adapter.addItemViewDelegate(2, new ItemViewDelegate<RechargePackageItem>() {
                @Override
                public int getItemViewLayoutId() {
                    return R.layout.recharge_custom_amount_edit_item_layout;
                }

                @Override
                public void convert(final ViewHolder holder, final RechargePackageItem item,
                               final int position) {
                    holder.setBackgroundRes(R.id.package_item_layout,
                            item.selected ? R.drawable.package_item_selected
                                    : R.drawable.package_item_unselected);
                    holder.setVisible(R.id.marker_iv, item.selected);

                    // The custom cell has three states. Unselected, it shows the placeholder
                    // label. Selected before input is done, it shows the field and opens the
                    // keyboard. Selected after the keyboard hides, it shows the typed amount as a
                    // label.
                    final AdvancedEditText amountEt = holder.getView(R.id.recharge_amount_input_edit);
                    if (!item.selected) {
                        holder.setVisible(R.id.recharge_amount_layout, false);
                        holder.setVisible(R.id.other_recharge_amount_tv, true);
                        holder.setText(R.id.other_recharge_amount_tv,
                                getString(R.string.other_recharge_amount));
                        holder.setTextColor(R.id.other_recharge_amount_tv,
                                getResources().getColor(R.color.form_title_text_color));
                        // Clearing the field fires its watcher, which returns at once because this
                        // item is not selected, so amount is not touched here.
                        amountEt.setText("");
                        customAmountInputSet = false;
                    } else if (!customAmountInputSet) {
                        holder.setVisible(R.id.other_recharge_amount_tv, false);
                        holder.setVisible(R.id.recharge_amount_layout, true);
                        // Focus and an empty field start each edit afresh. The amount stays 0, as
                        // set by the label click, until something is typed.
                        amountEt.requestFocus();
                        amountEt.setText("");
                        KeyBoardUtils.openKeyboard(amountEt);
                        amountEt.addTextChangedListener(new SimpleTextWatcher() {
                            @Override
                            public void afterTextChanged(Editable s) {
                                // Only the first item of type 2 decides: if it is not selected,
                                // the change is ignored. Items of other types are skipped.
                                for (RechargePackageItem packageItem : packages) {
                                    if (packageItem.itemType != 2) {
                                        continue;
                                    }
                                    if (!packageItem.selected) {
                                        return;
                                    }
                                    break;
                                }
                                if (s.length() == 0) {
                                    amountEt.setHint(getString(R.string.other_recharge_amount));
                                    setAmountAndExplain(0, "");
                                } else {
                                    amountEt.setHint("");
                                    // The text is in yuan and is turned into fen with rounding:
                                    // "12.34" gives 1234.0 and then 1234. The explain text for
                                    // that amount comes from the presenter.
                                    int customAmount = Math.round(Float.parseFloat(s.toString()) * 100);
                                    setAmountAndExplain(customAmount,
                                            mPresenter.getAmountExplain(customAmount));
                                }
                            }
                        });
                    } else {
                        // Display mode after the keyboard hides: the typed amount replaces the
                        // field. For example, 1234 fen is shown through formatAmount in the accent
                        // colour, while an empty field shows the placeholder.
                        holder.setVisible(R.id.recharge_amount_layout, false);
                        holder.setVisible(R.id.other_recharge_amount_tv, true);
                        int color;
                        if (amount >= 0 && amountEt.length() > 0) {
                            holder.setText(R.id.other_recharge_amount_tv,
                                    getString(R.string.yuan, formatAmount(amount)));
                            color = getResources().getColor(R.color.colorAccent);
                        } else {
                            holder.setText(R.id.other_recharge_amount_tv,
                                    getString(R.string.other_recharge_amount));
                            color = getResources().getColor(R.color.form_title_text_color);
                        }
                        holder.setTextColor(R.id.other_recharge_amount_tv, color);
                        // Reset here so the next bind of a selected custom cell, without a new
                        // keyboard hide, goes back to edit mode.
                        customAmountInputSet = false;
                    }

                    // Tapping the label selects the custom cell through the presenter and sets
                    // amount to 0 until a value is typed.
                    holder.setOnClickListener(R.id.other_recharge_amount_tv, v -> {
                        mPresenter.selectPackage(position);
                        setAmountAndExplain(0, "");
                    });
                }

                @Override
                public boolean isForViewType(RechargePackageItem item, int position) {
                    return item.itemType == 2;
                }
            });
            adapter.addItemViewDelegate(3, new ItemViewDelegate<RechargePackageItem>() {
                @Override
                public int getItemViewLayoutId() {
                    return R.layout.recharge_package_more_item_layout;
                }

                // The "more" cell binds nothing; its tap is handled in the item click listener.
                @Override
                public void convert(ViewHolder holder, RechargePackageItem item, int position) {

                }

                @Override
                public boolean isForViewType(RechargePackageItem item, int position) {
                    return item.itemType == 3;
                }
            });

            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Only types 1 and 3 act here; the custom cell reacts to its label click
                    // instead.
                    int itemViewType = holder.getItemViewType();
                    if (itemViewType == 1) {
                        // Looks for the custom field among the list's current child views. It is
                        // null when that cell is not bound, and then there is no keyboard to
                        // close.
                        AdvancedEditText amountEt =
                                mRechargePackageRv.findViewById(R.id.recharge_amount_input_edit);
                        if (amountEt != null) {
                            KeyBoardUtils.closeKeyboard(amountEt);
                        }
                        mPresenter.selectPackage(position);
                        // Reads the price from the list given on the first showPackages call, at
                        // the clicked position.
                        setAmountAndExplain(packages.get(position).rechargePackage.getPrice(),
                                packages.get(position).rechargePackage.getExplain());
                    } else if (itemViewType == 3) {
                        mPresenter.showMorePackages();
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            mRechargePackageRv.setAdapter(adapter);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        softKeyBoardListener = SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener
                .OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ignoreKeyboardHide = false;
            }

            @Override
            public void keyBoardHide(int height) {
                // Before the first showPackages there is no grid to rebind.
                if (mRechargePackageRv.getAdapter() == null) {
                    return;
                }
                // This consumes the single hide that onResume marked to be skipped.
                if (ignoreKeyboardHide) {
                    ignoreKeyboardHide = false;
                    return;
                }
                // A hide means typing is done. The flag makes the next bind of the selected custom
                // cell show the typed amount instead of the field.
                customAmountInputSet = true;
                mRechargePackageRv.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.bargain_detail_tv)
    public void onBargainDetailTvClicked() {
        AnalyticsUtils.onEvent(getActivity(), "balance_details_list");
        Intent intent = new Intent(getActivity(), BargainListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_balance_pay_parking)
    public void onRechargeParkingTvClicked() {
        // Swaps in BalancePayParkingFragment through the activity's fragment manager, in the same
        // ui_container that RechargeActivity fills, so this fragment's view is taken down.
        ActivityUtils.replaceFragmentToActivity(
                getFragmentManager(), new BalancePayParkingFragment(), R.id.ui_container);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.account_balance));
        ignoreKeyboardHide = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the custom field's keyboard on leaving so it does not stay open over the next
        // screen. The null checks cover a grid or field that is not present.
        if (mRechargePackageRv != null) {
            AdvancedEditText amountEt =
                    mRechargePackageRv.findViewById(R.id.recharge_amount_input_edit);
            if (amountEt != null) {
                KeyBoardUtils.closeKeyboard(amountEt);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.withdrawal, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.withdrawal) {
            AnalyticsUtils.onEvent(getActivity(), "balance_withdrawal");
            Intent intent = new Intent(getActivity(), WithdrawalActivity.class);
            startActivity(intent);
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and the keyboard watcher that uses them; they are tied to this
        // view's lifetime.
        softKeyBoardListener.release();
        unbinder.unbind();
    }
}
