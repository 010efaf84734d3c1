/*
 * Builds the account screen as a fragment: a header with login state, avatar, masked phone number,
 * VIP badge and message dot, above three grids of MineItem tiles for counts, main business and
 * services. The presenter supplies each list through showVariousCount, showMainBusiness or
 * showServiceItems. Each of these sizes its grid and installs an adapter whose clicks map an
 * item's type code to a screen. Later refresh and notify calls redraw those same adapters in
 * place. loadData asks for a list only while its grid has no adapter, and requests counts and the
 * VIP level only for a logged-in user. onResume redraws the header and the role-dependent entries
 * each time the screen returns.
 */
package com.hikvision.park.main.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cloud.api.bean.VipLevelInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hikvision.common.util.AmountUtils;
import com.hikvision.common.util.DensityUtils;
import com.hikvision.common.util.SPUtils;
import com.hikvision.park.adminlock.list.LockListActivity;
import com.hikvision.park.common.analytics.GAUtils;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.common.dialog.ShareDialog;
import com.hikvision.park.common.helper.deduction.DeductionPermissionHelper;
import com.hikvision.park.controllock.LockControlListActivity;
import com.hikvision.park.customerservice.CustomerServiceActivity;
import com.hikvision.park.invoice.hikinvoice.AdminInvoiceActivity;
import com.hikvision.park.jilin.R;
import com.hikvision.park.loginregister.login.LoginActivity;
import com.hikvision.park.merchant.coupon.MerchantCouponListActivity;
import com.hikvision.park.monitor.MonitoredVehicleListActivity;
import com.hikvision.park.recharge.RechargeActivity;
import com.hikvision.park.setting.SettingActivity;
import com.hikvision.park.user.UserInfoEditActivity;
import com.hikvision.park.user.bag.UserBagListActivity;
import com.hikvision.park.user.book.UserBookOrderListActivity;
import com.hikvision.park.user.collection.UserCollectionListActivity;
import com.hikvision.park.user.coupon.UserCouponListActivity;
import com.hikvision.park.user.message.UserMessageListActivity;
import com.hikvision.park.user.park.pay.ParkingPayListActivity;
import com.hikvision.park.user.park.record.ParkingPayRecordListActivity;
import com.hikvision.park.user.vehicle.deduction.open.DeductionOpenActivity;
import com.hikvision.park.user.vehicle.list.PlateListActivity;
import com.hikvision.park.user.viplevel.VipGainExplainActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Serves as the MineView for the MinePresenter made in createPresenter. The presenter calls back
 * into the show, refresh and notify methods, which use the bound views, so they must run after
 * onCreateView has bound them.
 */
public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineView {

    @BindView(R.id.login_register_tv)
    TextView mLoginRegisterTv;
    @BindView(R.id.phone_num_tv)
    TextView mPhoneNumTv;
    @BindView(R.id.nick_name_tv)
    TextView mNickNameTv;
    @BindView(R.id.avatar_view)
    SimpleDraweeView mAvatarView;
    @BindView(R.id.various_count_info_recycler_view)
    RecyclerView mVariousCountInfoRecyclerView;
    @BindView(R.id.user_info_layout)
    RelativeLayout mUserInfoLayout;
    @BindView(R.id.main_business_recycler_view)
    RecyclerView mMainBusinessRecyclerView;
    @BindView(R.id.service_item_recycler_view)
    RecyclerView mServiceItemRecyclerView;
    @BindView(R.id.merchant_manage_layout)
    RelativeLayout mMerchantManageLayout;
    @BindView(R.id.monitored_vehicle_manage_tv)
    TextView mMonitoredVehicleManageTv;
    @BindView(R.id.message_hint_view)
    View mMessageHintView;
    /**
     * VIP badge container; updateUserInfo hides it on logout and only showVipLevel makes it
     * visible again.
     */
    @BindView(R.id.fl_vip_logo)
    FrameLayout mVipLogoFl;
    @BindView(R.id.tv_vip_logo)
    TextView mVipLogoTv;

    /**
     * Description from the last VIP level that had a non-empty label; it is sent to the VIP
     * explanation screen when the badge is tapped and stays null until such a level arrives.
     */
    private String vipLevelContent;

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    /**
     * 需要刷新会员等级
     */
    private boolean needVipLevelUpdate = true;

    /**
     * Caps the grid at four columns: 3 items give 3 columns, while 6 items give 4 columns and wrap
     * onto a second row. An empty list would request zero spans, which GridLayoutManager rejects
     * with an IllegalArgumentException.
     */
    private void setGridColumns(RecyclerView rv, int spanCounts) {
        int columns = spanCounts > 4 ? 4 : spanCounts;
        rv.setLayoutManager(new GridLayoutManager(getActivity(), columns));
    }

    /**
     * 更新消息红点提示
     */
    private void updateMessageHint() {
        // The dot depends on a stored counter keyed by MESSAGE_RECEIVED_COUNT_ plus the user id,
        // so each account reads its own counter; a logged-out user or a count of zero or less
        // hides it.
        if (mUserHelper.isLogin()) {
            int receivedCount = (int) SPUtils.get(getActivity(),
                    "MESSAGE_RECEIVED_COUNT_" + mUserHelper.getUserId(), 0);
            if (receivedCount > 0) {
                mMessageHintView.setVisibility(View.VISIBLE);
                // Returning here stops the GONE below from undoing the VISIBLE just set.
                return;
            }
        }
        mMessageHintView.setVisibility(View.GONE);
    }

    /**
     * Switches the header between the login prompt and the logged-in profile; it runs from
     * onResume, so it reflects a login or logout done on other screens.
     */
    private void updateUserInfo() {
        if (mUserHelper.isLogin()) {
            mLoginRegisterTv.setVisibility(View.GONE);
            mNickNameTv.setVisibility(View.VISIBLE);
            mPhoneNumTv.setVisibility(View.VISIBLE);

            String avatarUrl = mUserHelper.getAvatarUrl();
            if (!TextUtils.isEmpty(avatarUrl)) {
                mAvatarView.setImageURI(Uri.parse(avatarUrl));
            } else {
                mAvatarView.setActualImageResource(0);
            }

            mNickNameTv.setText(mUserHelper.getNickName());
            // maskPhone expects a phone value of at least 11 characters.
            mPhoneNumTv.setText(maskPhone(mUserHelper.getPhone()));
        } else {
            mLoginRegisterTv.setVisibility(View.VISIBLE);
            mNickNameTv.setVisibility(View.GONE);
            mPhoneNumTv.setVisibility(View.GONE);
            // On logout the VIP badge is hidden here; only showVipLevel shows it again.
            mVipLogoFl.setVisibility(View.GONE);
            mAvatarView.setActualImageResource(0);
        }
    }

    /**
     * Maps a main-business tile type to its list screen after logging an analytics event; types 1
     * to 4 are handled and any other type opens nothing. Each case breaks, so listing case 4
     * before case 3 has no effect.
     */
    private void onBusinessItemClick(int type) {
        Class<?> clsActivity = null;
        switch (type) {
            // 停车记录
            case 1:
                GAUtils.event(getActivity(), "bill_list", "我的界面入口");
                clsActivity = ParkingPayListActivity.class;
                break;
            // 泊位记录
            case 2:
                GAUtils.event(getActivity(), "park_records");
                clsActivity = ParkingPayRecordListActivity.class;
                break;
            // 缴费包
            case 4:
                GAUtils.event(getActivity(), "bag_list");
                clsActivity = UserBagListActivity.class;
                break;
            // 预约缴费
            case 3:
                GAUtils.event(getActivity(), "book_list");
                clsActivity = UserBookOrderListActivity.class;
                break;
            default:
                break;
        }
        if (clsActivity != null) {
            openActivity(clsActivity);
        }
    }

    /**
     * 其他业务
     */
    private void onServiceItemClick(int type) {

        // 设置
        if (type == 7) {
            // Type 7 is handled before the switch and starts SettingActivity directly with
            // startActivity instead of through openActivity.
            GAUtils.event(getActivity(), "set");
            final Intent intent = new Intent(getActivity(), SettingActivity.class);
            startActivity(intent);
            return;
        }

        // Types 1, 3, 4 and 5 only pick a screen for the shared openActivity call at the end;
        // types 2 and 6 do their own work and return before it.
        Class<?> clsActivity = null;
        switch (type) {
            // 余额
            case 1:
                GAUtils.event(getActivity(), "balance");
                clsActivity = RechargeActivity.class;
                break;
            // 自动缴费开通
            case 2:
                // Opening auto-payment is handed to checkLogin with a listener, so the AUTH_TYPE
                // check and the start of DeductionOpenActivity happen only when onLogin is called
                // back.
                checkLogin(new OnLoginListener() {

                    @Override
                    public void onLogin() {
                        // 非实名制用户
                        int authType = (int) SPUtils.get(getActivity(), "AUTH_TYPE", 0);
                        // Any stored AUTH_TYPE other than 1, including the default 0 when nothing
                        // is stored, sets the deduction permission type to 1 before the screen
                        // opens.
                        if (authType != 1) {
                            DeductionPermissionHelper.setPermissionType(1);
                        }

                        GAUtils.event(getActivity(), "withhold_list");
                        Intent intent = new Intent(getActivity(), DeductionOpenActivity.class);
                        startActivity(intent);
                    }
                });
                // clsActivity is still null here, and DeductionOpenActivity is started only from
                // the listener, so the method returns.
                return;
            // 控锁
            case 3:
                clsActivity = LockControlListActivity.class;
                break;
            // 发票管理
            case 4:
                GAUtils.event(getActivity(), "invoice_manager");
                clsActivity = AdminInvoiceActivity.class;
                break;
            // 客服电话
            case 5:
                GAUtils.event(getActivity(), "customer_service");
                clsActivity = CustomerServiceActivity.class;
                break;
            // 分享我们
            case 6:
                GAUtils.event(getActivity(), "share_app");
                ShareDialog shareDialog = new ShareDialog();
                Bundle bundle = new Bundle();
                // share_type 2 reaches ShareDialog through its arguments Bundle; showing it with
                // the child fragment manager ties the dialog to this fragment.
                bundle.putInt("share_type", 2);
                shareDialog.setArguments(bundle);
                shareDialog.show(getChildFragmentManager(), null);
                return;
            default:
                break;
        }

        if (clsActivity != null) {
            openActivity(clsActivity);
        }
    }

    /**
     * 点击相应计数card的操作
     *
     * @param type item类型
     */
    private void onCountItemClick(int type) {
        // Count tile types 1 to 4 each log an event and open a list screen; unknown types are
        // ignored.
        Class<?> clsActivity = null;
        switch (type) {
            // 我的车辆
            case 1:
                GAUtils.event(getActivity(), "plate_manager");
                clsActivity = PlateListActivity.class;
                break;
            // 我的收藏
            case 2:
                GAUtils.event(getActivity(), "collection_list", "我的界面收藏入口");
                clsActivity = UserCollectionListActivity.class;
                break;
            // 我的优惠券
            case 3:
                GAUtils.event(getActivity(), "mine_coupon");
                clsActivity = UserCouponListActivity.class;
                break;
            // 我的车位
            case 4:
                GAUtils.event(getActivity(), "mine_lock");
                clsActivity = LockListActivity.class;
                break;
            default:
                break;
        }
        if (clsActivity != null) {
            openActivity(clsActivity);
        }
    }

    /**
     * 隐藏手机号的中间4位数
     *
     * @param src 手机号
     * @return 隐藏后的字符串
     */
    private String maskPhone(String src) {
        // Keeps indices 0 to 2 and 7 to 10 and replaces indices 3 to 6, so 12345678901 becomes
        // 123****8901. Input shorter than 11 characters throws StringIndexOutOfBoundsException,
        // and characters after the eleventh are dropped.
        return src.substring(0, 3) + "****" + src.substring(7, 11);
    }

    @Override
    public void showVariousCount(final List<MineItem> items) {
        // The column count follows the list size, so each new list re-lays out the grid before its
        // adapter is set.
        setGridColumns(mVariousCountInfoRecyclerView, items.size());
        MultiItemTypeAdapter<MineItem> adapter =
                new CommonAdapter<MineItem>(getActivity(), R.layout.mine_various_count_info_item_layout,
                        items) {
                    @Override
                    protected void convert(ViewHolder holder, MineItem item, int position) {
                        holder.setText(R.id.item_name_tv, getString(item.getTitleResId()));
                        // The count is cast to int, and a count of -1 is displayed as 0.
                        int count = (int) item.getCount();
                        holder.setText(R.id.item_num_tv, String.valueOf(count == -1 ? 0 : count));

                        // The add prompt shows only on the type-1 tile (the one that opens
                        // PlateListActivity), and only for a logged-in user whose count is exactly
                        // 0. A count of -1 keeps the prompt hidden even though 0 is displayed.
                        if (item.getType() == 1 && mUserHelper
                                .isLogin() && (int) item.getCount() == 0) {
                            holder.setVisible(R.id.add_tv, true);
                        } else {
                            holder.setVisible(R.id.add_tv, false);
                        }
                    }
                };
        // Clicks look up the item by adapter position in the same list the adapter renders, so the
        // presenter must change that list in place and then call refreshVariousCount.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onCountItemClick(items.get(position).getType());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mVariousCountInfoRecyclerView.setAdapter(adapter);
    }

    @Override
    public void refreshVariousCount() {
        // Redraws from the list given to showVariousCount; showVariousCount must already have
        // installed an adapter, otherwise getAdapter returns null.
        mVariousCountInfoRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public boolean loadData() {
        // A null adapter means this view has never shown the list. Because onCreateView reuses
        // rootView, the adapters survive and these lists are not requested again.
        if (mVariousCountInfoRecyclerView.getAdapter() == null) {
            mPresenter.loadVariousCountItems();
        }
        if (mMainBusinessRecyclerView.getAdapter() == null) {
            mPresenter.loadMainBusinessItems();
        }
        if (mServiceItemRecyclerView.getAdapter() == null) {
            mPresenter.loadServiceItems();
        }
        // Counts and the VIP level are requested only for a logged-in user; a logged-out user
        // keeps the grids already shown.
        if (mUserHelper.isLogin()) {
            mPresenter.loadVariousInfo();

            boolean shouldUpdateVipLevel = (boolean) SPUtils.get(requireContext(),
                    "is_update_vip_level", true);
            // The VIP level is fetched on the first loadData of this fragment instance, since
            // needVipLevelUpdate starts true. It is also fetched whenever the stored
            // is_update_vip_level flag is true, and that flag defaults to true when absent. Both
            // are then cleared, so later calls skip the request until the stored flag is set
            // again.
            if (needVipLevelUpdate || shouldUpdateVipLevel) {
                mPresenter.loadVipLevel();
                needVipLevelUpdate = false;
                SPUtils.put(requireContext(), "is_update_vip_level", false);
            }
        }
        return true;
    }

    @Override
    public void showVipLevel(VipLevelInfo vipLevelInfo) {
        // An empty or null label hides the badge and leaves vipLevelContent unchanged.
        if (TextUtils.isEmpty(vipLevelInfo.getLevelLabel())) {
            mVipLogoFl.setVisibility(View.GONE);
        } else {
            mVipLogoFl.setVisibility(View.VISIBLE);
            mVipLogoTv.setText(vipLevelInfo.getLevelLabel());
            GradientDrawable drawable = new GradientDrawable();
            // The badge background is built in code so its border color can come from the level
            // data: 5dp corner radius and a 0.5dp stroke.
            drawable.setCornerRadius(DensityUtils.dp2px(getResources(), 5));
            drawable.setStroke(DensityUtils.dp2px(getResources(), 0.5f),
                    Color.parseColor("#" + vipLevelInfo.getBorderColor()));
            mVipLogoTv.setBackground(drawable);
            vipLevelContent = vipLevelInfo.getContent();
        }
    }

    @Override
    public void showServiceItems(final List<MineItem> items) {
        setGridColumns(mServiceItemRecyclerView, items.size());
        // Two view delegates split the service tiles: type 1 uses the balance layout and every
        // other type uses the common icon layout. Their isForViewType checks are complementary, so
        // each item matches exactly one.
        MultiItemTypeAdapter<MineItem> adapter = new MultiItemTypeAdapter<>(getActivity(), items);
        adapter.addItemViewDelegate(new ItemViewDelegate<MineItem>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.mine_service_item_account_balance_layout;
            }

            @Override
            public void convert(ViewHolder holder, MineItem mineItem, int position) {
                holder.setText(R.id.amount_tv, getString(mineItem.getTitleResId()));
                TextView textView = holder.getView(R.id.amount_tv);
                textView.setCompoundDrawablesWithIntrinsicBounds(0, mineItem.getIconResId(), 0, 0);

                // The amount appears only for a logged-in user with a non-null, positive count.
                // The count is converted with AmountUtils.fen2yuan and formatted with
                // rmb_sign_format; otherwise the value view is hidden.
                if (mUserHelper.isLogin() && mineItem.getCount() != null && (int) mineItem.getCount() > 0) {
                    holder.setText(R.id.amount_value_tv, getString(R.string.rmb_sign_format,
                            AmountUtils.fen2yuan((int) mineItem.getCount())));
                    holder.setVisible(R.id.amount_value_tv, true);
                } else {
                    holder.setVisible(R.id.amount_value_tv, false);
                }
            }

            @Override
            public boolean isForViewType(MineItem mineItem, int position) {
                return mineItem.getType() == 1;
            }
        });
        adapter.addItemViewDelegate(new ItemViewDelegate<MineItem>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.mine_common_item_layout;
            }

            @Override
            public void convert(ViewHolder holder, MineItem mineItem, int position) {
                holder.setText(R.id.item_tv, getString(mineItem.getTitleResId()));
                TextView textView = holder.getView(R.id.item_tv);
                textView.setCompoundDrawablesWithIntrinsicBounds(0, mineItem.getIconResId(), 0, 0);
            }

            @Override
            public boolean isForViewType(MineItem mineItem, int position) {
                return mineItem.getType() != 1;
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Service item types go to onServiceItemClick, where type 1, the balance tile,
                // opens RechargeActivity.
                onServiceItemClick(items.get(position).getType());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int pos) {
                return false;
            }
        });
        mServiceItemRecyclerView.setAdapter(adapter);
    }

    @Override
    public void notifyServiceItemChanged(int position) {
        // Redraws one tile; position indexes the list given to showServiceItems.
        mServiceItemRecyclerView.getAdapter().notifyItemChanged(position);
    }

    @Override
    public void notifyMainBusinessItemChanged(int position) {
        mMainBusinessRecyclerView.getAdapter().notifyItemChanged(position);
    }

    /**
     * Inflated once and kept across onDestroyView and onCreateView cycles, so the grids and their
     * adapters persist.
     */
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        }

        // 缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，
        // 要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Binds again on each onCreateView, because onDestroyView unbinds even though the view
        // object is reused.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header and the role-based entries are refreshed on every resume rather than in
        // loadData, so returning from login, logout or profile editing updates them.
        updateUserInfo();
        updateMessageHint();
        // The merchant and monitoring entries each need both a login and the matching role flag.
        mMerchantManageLayout.setVisibility(
                mUserHelper.isLogin() && mUserHelper.isMerchant() ? View.VISIBLE : View.GONE);
        mMonitoredVehicleManageTv.setVisibility(
                mUserHelper.isLogin() && mUserHelper.hasMonitorPermission() ?
                        View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.user_info_layout, R.id.merchant_manage_layout, R.id.message_btn,
            R.id.monitored_vehicle_manage_tv, R.id.fl_vip_logo})
    public void onViewClicked(View view) {
        Intent intent;
        // Each id listed in @OnClick has a case. The profile entry chooses between login and
        // profile editing by login state; the others open their screen directly.
        switch (view.getId()) {
            case R.id.merchant_manage_layout:
                GAUtils.event(getActivity(), "merchant_manager");
                openActivity(MerchantCouponListActivity.class);
                break;
            case R.id.message_btn:
                GAUtils.event(getActivity(), "msg_list", "我的界面消息入口");
                openActivity(UserMessageListActivity.class);
                break;
            case R.id.monitored_vehicle_manage_tv:
                GAUtils.event(getActivity(), "monitored_manager");
                openActivity(MonitoredVehicleListActivity.class);
                break;
            // 点击用户信息布局
            case R.id.user_info_layout:
                // 用户未登录
                if (!mUserHelper.isLogin()) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                } else {
                    // 用户已登录
                    GAUtils.event(getActivity(), "user_info");
                    intent = new Intent(getActivity(), UserInfoEditActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.fl_vip_logo:
                intent = new Intent(getActivity(), VipGainExplainActivity.class);
                // Sends the content of the last labelled VIP level; the badge becomes visible only
                // in the same branch of showVipLevel that sets vipLevelContent.
                intent.putExtra("vip_level_content", vipLevelContent);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshMainBusiness() {
        mMainBusinessRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showMainBusiness(final List<MineItem> items) {
        setGridColumns(mMainBusinessRecyclerView, items.size());
        MultiItemTypeAdapter<MineItem> adapter = new MultiItemTypeAdapter<>(getActivity(), items);
        adapter.addItemViewDelegate(new ItemViewDelegate<MineItem>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.mine_main_business_item_parking_pay_layout;
            }

            @Override
            public void convert(ViewHolder holder, MineItem mineItem, int position) {
                // A null count is treated as 0, which hides the bill-count badge.
                int parkingBillNum = mineItem.getCount() == null ? 0 : (int) mineItem.getCount();
                if (parkingBillNum == 0) {
                    holder.setVisible(R.id.parking_bill_num_tv, false);
                } else {
                    TextView tv = holder.getView(R.id.parking_bill_num_tv);
                    ViewGroup.LayoutParams params = tv.getLayoutParams();
                    // Single-digit counts get a fixed 16dp width with no padding. Counts of 10 or
                    // more wrap their content with 5dp side padding, so 7 fits the fixed width and
                    // 12 widens to fit.
                    if (parkingBillNum < 10) {
                        params.width = DensityUtils.dp2px(getResources(), 16);
                        tv.setPadding(0, 0, 0, 0);
                    } else {
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        tv.setPadding(DensityUtils.dp2px(getResources(), 5), 0, DensityUtils
                                .dp2px(getResources(), 5), 0);
                    }
                    // The params are set back on the view so the width change is applied on the
                    // next layout.
                    tv.setLayoutParams(params);
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(String.valueOf(parkingBillNum));
                }
            }

            @Override
            public boolean isForViewType(MineItem mineItem, int position) {
                return mineItem.getType() == 1;
            }
        });
        adapter.addItemViewDelegate(new ItemViewDelegate<MineItem>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.mine_common_item_layout;
            }

            @Override
            public void convert(ViewHolder holder, MineItem mineItem, int position) {
                holder.setText(R.id.item_tv, getString(mineItem.getTitleResId()));
                TextView textView = holder.getView(R.id.item_tv);
                textView.setCompoundDrawablesWithIntrinsicBounds(0, mineItem.getIconResId(), 0, 0);
            }

            @Override
            public boolean isForViewType(MineItem mineItem, int position) {
                return mineItem.getType() != 1;
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Main-business types go to onBusinessItemClick, where type 1, the bill-count
                // tile, opens ParkingPayListActivity.
                onBusinessItemClick(items.get(position).getType());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int pos) {
                return false;
            }
        });
        mMainBusinessRecyclerView.setAdapter(adapter);
    }

    @Override
    public void refreshServiceItems() {
        // Redraws every service tile from the list already held by the adapter.
        mServiceItemRecyclerView.getAdapter().notifyDataSetChanged();
    }
}
