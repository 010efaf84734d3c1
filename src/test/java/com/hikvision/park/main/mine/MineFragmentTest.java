/*
 * Drives MineFragment inside MainActivity against the StubServer and checks what each user sees
 * and where each tap leads. setUp points the app at the server and resets
 * DeductionPermissionHelper's static permission type. Each test stores a user through TestSupport,
 * starts the activity, waits until server data fills the three RecyclerViews, then clicks views
 * and checks the next started activity. resume() pauses and resumes the activity, after which the
 * fragment shows whichever user is now stored. cell() forces a layout pass so RecyclerView rows
 * exist before they are read.
 */
package com.hikvision.park.main.mine;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.common.util.DensityUtils;
import com.hikvision.common.util.SPUtils;
import com.hikvision.park.TestSupport;
import com.hikvision.park.adminlock.list.LockListActivity;
import com.hikvision.park.common.dialog.ShareDialog;
import com.hikvision.park.common.helper.deduction.DeductionPermissionHelper;
import com.hikvision.park.controllock.LockControlListActivity;
import com.hikvision.park.customerservice.CustomerServiceActivity;
import com.hikvision.park.invoice.hikinvoice.AdminInvoiceActivity;
import com.hikvision.park.jilin.R;
import com.hikvision.park.loginregister.login.LoginActivity;
import com.hikvision.park.main.MainActivity;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Ids of the count-card, main-business and service RecyclerViews, passed to cell(), texts()
     * and opensAll().
     */
    private static final int COUNTS = R.id.various_count_info_recycler_view;
    private static final int BUSINESS = R.id.main_business_recycler_view;
    private static final int SERVICES = R.id.service_item_recycler_view;

    private Application app;
    /**
     * Rebuilt by start() in every test; all the view helpers read the activity through it, so
     * start() must run before them.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.useStubServer(app);
        // The permission type is static and keeps its value between tests in one JVM, so it is set
        // back to 0 before each one.
        permissionType(0);
    }

    @Test
    public void userAreaLoggedOutOpensLoginLoggedInShowsNameAndMaskedPhone() {
        start();
        assertEquals(VISIBLE, view(R.id.login_register_tv).getVisibility());
        assertEquals(GONE, view(R.id.nick_name_tv).getVisibility());
        assertEquals(GONE, view(R.id.phone_num_tv).getVisibility());
        assertEquals(GONE, view(R.id.fl_vip_logo).getVisibility());
        // While logged out, the user area opens the login screen.
        opens(view(R.id.user_info_layout), LoginActivity.class);
        TestSupport.loginAlice(app);
        // Pausing and resuming makes the fragment read the session just stored.
        resume();
        assertEquals(GONE, view(R.id.login_register_tv).getVisibility());
        assertEquals("Alice", text(view(R.id.nick_name_tv)));
        // Phone 13812345678 keeps its first three and last four digits, giving 138****5678.
        assertEquals("138****5678", text(view(R.id.phone_num_tv)));
        opens(view(R.id.user_info_layout), UserInfoEditActivity.class);
    }

    @Test
    public void countCardsFillFromTheServerAndOpenTheirScreens() {
        TestSupport.loginAlice(app);
        start();
        // The counts arrive asynchronously; this waits until all four cards show alice's numbers
        // in order.
        TestSupport.waitFor(() -> "2,3,4,1".equals(texts(COUNTS, R.id.item_num_tv)));
        // The add hint on the first card stays hidden because alice's count there is 2; a zero
        // count shows it, as with bob later.
        assertEquals(GONE, cell(COUNTS, 0).findViewById(R.id.add_tv).getVisibility());
        // Cards are matched to screens by position: cell i must open screens[i].
        opensAll(COUNTS, PlateListActivity.class, UserCollectionListActivity.class,
                UserCouponListActivity.class, LockListActivity.class);
        // Each card click also writes a log line starting with "event: " and the card's event
        // name.
        for (String event : new String[]{"plate_manager", "collection_list", "mine_coupon", "mine_lock"}) {
            assertTrue(event, logged("event: " + event));
        }
    }

    @Test
    public void mainBusinessShowsTheBillBadgeAndOpensItsScreens() {
        TestSupport.loginAlice(app);
        start();
        // Alice has 12 bills, and a two-digit count makes the badge wrap its text.
        TestSupport.waitFor(() -> "12".equals(text(badge())));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, badge().getLayoutParams().width);
        opensAll(BUSINESS, ParkingPayListActivity.class, ParkingPayRecordListActivity.class,
                UserBookOrderListActivity.class, UserBagListActivity.class);
    }

    @Test
    public void serviceGridShowsTheBalanceAndOpensItsScreensAndShare() throws Exception {
        TestSupport.loginAlice(app);
        start();
        TestSupport.waitFor(() -> "¥123.45".equals(text(cell(SERVICES, 0).findViewById(R.id.amount_value_tv))));
        RecyclerView rv = (RecyclerView) view(SERVICES);
        // Seven services in a grid of four columns; the count cards also use four columns.
        assertEquals(7, rv.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(4, ((GridLayoutManager) ((RecyclerView) view(COUNTS)).getLayoutManager()).getSpanCount());
        // Positions 0 to 4 open screens directly; position 5 opens the share dialog and position 6
        // opens settings, both checked below.
        opensAll(SERVICES, RechargeActivity.class, DeductionOpenActivity.class,
                LockControlListActivity.class, AdminInvoiceActivity.class, CustomerServiceActivity.class);
        // Opening the withhold entry at position 1 changed the permission type from 0 to 1 for a
        // user with no AUTH_TYPE stored.
        assertEquals(1, permissionType(-1));
        click(cell(SERVICES, 5));
        // The share dialog is added as a child fragment of MineFragment and is the only child at
        // this point.
        ShareDialog share = (ShareDialog) fragment().getChildFragmentManager().getFragments().get(0);
        assertTrue(share.getDialog().isShowing());
        assertEquals(2, share.requireArguments().getInt("share_type"));
        opens(cell(SERVICES, 6), SettingActivity.class);
    }

    @Test
    public void vipBadgeShowsTheLabelInItsColourAndOpensTheExplain() {
        TestSupport.loginAlice(app);
        start();
        TestSupport.waitFor(() -> view(R.id.fl_vip_logo).getVisibility() == VISIBLE);
        TextView label = (TextView) view(R.id.tv_vip_logo);
        assertEquals("VIP1", text(label));
        // The colour of the label's border, taken from its GradientDrawable background, is the
        // level's colour.
        assertEquals(0xFFFF8800, shadowOf((GradientDrawable) label.getBackground()).getStrokeColor());
        // The explain screen gets the level's benefit text in the vip_level_content extra.
        assertEquals("尊享停车9.5折，优先使用会员车位", opens(view(R.id.fl_vip_logo),
                VipGainExplainActivity.class).getStringExtra("vip_level_content"));
    }

    @Test
    public void messageDotAndEntriesFollowTheUserAndOpenTheirScreens() {
        TestSupport.loginAlice(app);
        // The unread message count is stored under a key that includes the user id, so this value
        // applies only to user 1001.
        SPUtils.put(app, "MESSAGE_RECEIVED_COUNT_1001", 2);
        SPUtils.put(app, "IS_MERCHANT", true);
        SPUtils.put(app, "MONITOR_PERMISSION", true);
        start();
        assertEquals(VISIBLE, view(R.id.message_hint_view).getVisibility());
        opens(view(R.id.message_btn), UserMessageListActivity.class);
        opens(view(R.id.merchant_manage_layout), MerchantCouponListActivity.class);
        opens(view(R.id.monitored_vehicle_manage_tv), MonitoredVehicleListActivity.class);
        // User 1002 has no count key, so the dot hides; IS_MERCHANT false hides merchant
        // management, while MONITOR_PERMISSION stays true and keeps monitoring visible.
        SPUtils.put(app, "USER_ID", "1002");
        SPUtils.put(app, "IS_MERCHANT", false);
        resume();
        assertEquals(GONE, view(R.id.message_hint_view).getVisibility());
        assertEquals(GONE, view(R.id.merchant_manage_layout).getVisibility());
        assertEquals(VISIBLE, view(R.id.monitored_vehicle_manage_tv).getVisibility());
    }

    @Test
    public void logoutResetsTheCountsAndTheNextUserGetsOwnCounts() {
        TestSupport.loginAlice(app);
        start();
        // Waits for all three server results so none of them can arrive after the logout and fill
        // the views again.
        TestSupport.waitFor(() -> "2,3,4,1".equals(texts(COUNTS, R.id.item_num_tv)) && "12".equals(text(badge()))
                && cell(SERVICES, 0).findViewById(R.id.amount_value_tv).getVisibility() == VISIBLE);
        controller.pause();
        // An empty TOKEN is how a logged-out user is stored; the fragment reads it again on
        // resume.
        SPUtils.put(app, "TOKEN", "");
        controller.resume();
        // With no session, the counts fall back to zeros and the add hint stays hidden.
        assertEquals("0,0,0,0", texts(COUNTS, R.id.item_num_tv));
        assertEquals(GONE, cell(COUNTS, 0).findViewById(R.id.add_tv).getVisibility());
        assertEquals(GONE, badge().getVisibility());
        assertEquals(GONE, cell(SERVICES, 0).findViewById(R.id.amount_value_tv).getVisibility());
        assertEquals(VISIBLE, view(R.id.login_register_tv).getVisibility());
        // a logged-in user with no vehicles gets the add hint; a zero balance stays hidden
        TestSupport.login(app, "token-bob", "1002", "13900001111", "Bob");
        resume();
        TestSupport.waitFor(() -> "3".equals(text(badge())));
        // Bob's single-digit count of 3 gives the badge its fixed width of 16dp.
        assertEquals(DensityUtils.dp2px(app.getResources(), 16), badge().getLayoutParams().width);
        assertEquals(VISIBLE, cell(COUNTS, 0).findViewById(R.id.add_tv).getVisibility());
        ((RecyclerView) view(SERVICES)).getAdapter().notifyDataSetChanged();
        // The service cells were rebound just above, so this reads bob's balance rather than an
        // old row.
        assertEquals(GONE, cell(SERVICES, 0).findViewById(R.id.amount_value_tv).getVisibility());
    }

    @Test
    public void rulesOfBadgeWidthWithholdAndVipRefetch() throws Exception {
        TestSupport.loginAlice(app);
        start();
        TestSupport.waitFor(() -> view(R.id.fl_vip_logo).getVisibility() == VISIBLE);
        // bill badge: 16dp up to 9, wraps from 10
        MineItem bill = new MineItem();
        bill.setType(1);
        bill.setCount(9);
        // Gives the fragment a single type-1 item directly, without the server, to check the width
        // at 9 and then at 10.
        fragment().showMainBusiness(new ArrayList<>(Collections.singletonList(bill)));
        assertEquals(DensityUtils.dp2px(app.getResources(), 16), badge().getLayoutParams().width);
        bill.setCount(10);
        // refreshMainBusiness rebinds the same list, so the count changed on the item is picked
        // up.
        fragment().refreshMainBusiness();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, badge().getLayoutParams().width);
        // withhold: a real-name user (AUTH_TYPE 1) keeps the permission type
        SPUtils.put(app, "AUTH_TYPE", 1);
        opens(cell(SERVICES, 1), DeductionOpenActivity.class);
        // Still 0 after the click: with AUTH_TYPE 1 the permission type was left unchanged.
        assertEquals(0, permissionType(-1));
        // VIP level: fetched once, then again only when is_update_vip_level is set
        assertEquals(false, SPUtils.get(app, "is_update_vip_level", true));
        TestSupport.login(app, "token-bob", "1002", "13900001111", "Bob");
        resume();
        // Bob's zero count shows his data has arrived, while the badge still shows the earlier
        // level because the level was not fetched again.
        TestSupport.waitFor(() -> "0".equals(text(cell(COUNTS, 0).findViewById(R.id.item_num_tv))));
        assertEquals(VISIBLE, view(R.id.fl_vip_logo).getVisibility());
        SPUtils.put(app, "is_update_vip_level", true);
        resume();
        // With the flag set, resuming fetches the level again for bob, who has none, so the badge
        // hides.
        TestSupport.waitFor(() -> view(R.id.fl_vip_logo).getVisibility() == GONE);
        // withhold asks a logged-out user to log in first
        SPUtils.put(app, "TOKEN", "");
        resume();
        // With an empty token, the withhold entry opens login instead of the deduction screen.
        opens(cell(SERVICES, 1), LoginActivity.class);
    }

    @Test
    public void unknownTokenKeepsTheCountsAndToastsOnlyTheVipError() {
        TestSupport.login(app, "token-unknown", "9", "13800000000", "X");
        start();
        // Two error log lines carry the expired-session message, one for each failed request,
        // while only one toast is shown.
        TestSupport.waitFor(() -> ShadowLog.getLogs().stream().filter(l -> l.type == Log.ERROR
                && l.msg.contains("登录已失效，请重新登录")).count() == 2);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The failed count request leaves the default zeros in place.
        assertEquals("0,0,0,0", texts(COUNTS, R.id.item_num_tv));
        assertEquals(GONE, cell(COUNTS, 0).findViewById(R.id.add_tv).getVisibility());
        assertEquals(GONE, view(R.id.fl_vip_logo).getVisibility());
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Back on the tab from another screen. */
    private void resume() {
        controller.pause().resume();
    }

    private MineFragment fragment() {
        // MineFragment sits in ui_container; the cast fails if another tab is showing.
        return (MineFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.ui_container);
    }

    private View view(int id) {
        return controller.get().findViewById(id);
    }

    private View cell(int rv, int position) {
        View decor = controller.get().getWindow().getDecorView();
        // Idles the main looper once so pending adapter updates are applied before layout.
        TestSupport.waitFor(() -> true);
        // An exact 480 by 800 pixel measure and layout makes the RecyclerViews create their rows;
        // findViewByPosition returns null for a row outside that area.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        return ((RecyclerView) view(rv)).getLayoutManager().findViewByPosition(position);
    }

    private View badge() {
        return cell(BUSINESS, 0).findViewById(R.id.parking_bill_num_tv);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Joins the text of the given view id across all rows with commas, for example "2,3,4,1" for
     * the four cards.
     */
    private String texts(int rv, int id) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ((RecyclerView) view(rv)).getAdapter().getItemCount(); i++) {
            sb.append(i > 0 ? "," : "").append(text(cell(rv, i).findViewById(id)));
        }
        return sb.toString();
    }

    private void click(View v) {
        assertTrue(v.performClick());
        // Runs the work the click posted before the caller checks for a started activity.
        TestSupport.waitFor(() -> true);
    }

    private Intent opens(View v, Class<?> screen) {
        click(v);
        // getNextStartedActivity removes the intent it returns, so each opens() call sees only the
        // activity started by its own click.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void opensAll(int rv, Class<?>... screens) {
        for (int i = 0; i < screens.length; i++) {
            opens(cell(rv, i), screens[i]);
        }
    }

    private static boolean logged(String msg) {
        // Prefix match over every log line recorded by ShadowLog in this test.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith(msg));
    }

    /** Reads DeductionPermissionHelper's permission type; sets it first unless value is -1. */
    private static int permissionType(int value) throws Exception {
        // Private static field read by reflection; null is passed as the receiver because the
        // field is static.
        Field f = DeductionPermissionHelper.class.getDeclaredField("permissionType");
        f.setAccessible(true);
        // -1 means read only, so this helper cannot write -1 into the field.
        if (value != -1) {
            f.setInt(null, value);
        }
        return f.getInt(null);
    }
}
