/*
 * Tests the recharge screen against the StubServer. It covers opening the screen from the mine
 * tab, choosing packages and custom amounts, the pay-method chooser, the checks before paying,
 * order creation and the list of lots that accept a balance. start() points the app at the server,
 * stores alice, and waits through shown() until the first package row and the first pay button
 * exist. The helpers then click rows, type amounts and change the window height the way a keyboard
 * does. PaymentApp's paid flag is global and decides whether a payment succeeds, so unpaid()
 * clears it after every test.
 */
package com.hikvision.park.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.common.util.SPUtils;
import com.hikvision.park.TestSupport;
import com.hikvision.park.jilin.R;
import com.hikvision.park.main.MainActivity;
import com.hikvision.park.recharge.checkorder.RechargeOrderCheckActivity;
import com.hikvision.park.recharge.detail.BargainListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import payment.PaymentApp;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Set by start(); recreate() replaces the activity it holds.
     */
    private ActivityController<RechargeActivity> controller;

    @After
    public void unpaid() {
        // Clears the global paid flag so payments in later tests are not treated as successful.
        PaymentApp.setPaidForTest(false);
    }

    private RechargeActivity start(Intent intent) throws Exception {
        // Points the app at the server and stores the user before the activity exists, so its
        // first requests go to the server as alice.
        TestSupport.useStubServer(app);
        TestSupport.loginAlice(app);
        controller = Robolectric.buildActivity(RechargeActivity.class, intent).setup();
        return shown(controller.get());
    }

    private static RechargeActivity shown(RechargeActivity a) {
        // The package list and the pay chooser load separately; the screen counts as shown only
        // once both are present.
        TestSupport.waitFor(() -> item(a, 0) != null && a.findViewById(R.id.pay_method_1_rb)
                .getVisibility() == View.VISIBLE);
        return a;
    }

    /** The keyboard opens or closes: the window's visible height changes and the window lays out. */
    private static void windowHeight(Activity a, int dp) {
        // Changing the height qualifier resizes the configuration the way an opening or closing
        // keyboard does, and dispatchOnGlobalLayout delivers the layout callback that reacts to
        // it.
        RuntimeEnvironment.setQualifiers("+h" + dp + "dp");
        a.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        TestSupport.waitFor(() -> true);
    }

    private static View item(Activity a, int position) {
        // Returns null until the adapter has bound that position, which is what shown() waits for.
        RecyclerView.ViewHolder h = ((RecyclerView) a.findViewById(R.id.recharge_package_rv))
                .findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        assertTrue(v.performClick());
        TestSupport.waitFor(() -> true);
    }

    /** Clicks the custom amount item and types yuan into it. */
    private static void custom(Activity a, int position, String yuan) {
        // The input box appears only after tapping the other-amount label, so the tap is skipped
        // when the box is already open.
        if (!item(a, position).findViewById(R.id.recharge_amount_layout).isShown()) {
            click(item(a, position).findViewById(R.id.other_recharge_amount_tv));
        }
        ((EditText) item(a, position).findViewById(R.id.recharge_amount_input_edit)).setText(yuan);
        // Runs any posted work so the fee shows the new amount before it is read.
        TestSupport.waitFor(() -> true);
    }

    @Test
    public void rechargeScreenFromMineShowsBalancePackagesAndFee() throws Exception {
        TestSupport.useStubServer(app);
        TestSupport.loginAlice(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView services = main.findViewById(R.id.service_item_recycler_view);
        // Waits until the first service cell shows the balance before clicking it.
        TestSupport.waitFor(() -> services.getChildCount() > 0
                && services.getChildAt(0).findViewById(R.id.amount_value_tv).isShown());
        click(services.getChildAt(0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), intent.getComponent().getClassName());

        // Reuses the intent captured from the mine tab, so the screen starts with exactly the
        // extras the tab sends.
        RechargeActivity a = start(intent);
        assertEquals("账户余额", ((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
        assertEquals("123.45", text(a.getWindow().getDecorView(), R.id.balance_tv));
        assertTrue(a.findViewById(R.id.balance_use_limit_tip).isShown());
        // Five packages, the other-amount row at 5 and the more row at 6 make seven rows; the
        // first package starts out chosen.
        assertEquals(7, ((RecyclerView) a.findViewById(R.id.recharge_package_rv)).getAdapter().getItemCount());
        assertEquals("10元", text(item(a, 0), R.id.recharge_amount_tv));
        assertTrue(item(a, 0).findViewById(R.id.marker_iv).isShown());
        assertEquals("其他金额", text(item(a, 5), R.id.other_recharge_amount_tv));
        assertEquals("更多", ((TextView) item(a, 6)).getText().toString());
        // The fee follows the chosen 10 yuan package, shown with two decimals.
        assertEquals("¥10.00", text(a.getWindow().getDecorView(), R.id.fee_tv));
        // The 10 yuan package has no explain text, so that line stays hidden.
        assertFalse(a.findViewById(R.id.recharge_explain_tv).isShown());

        // made again after rotation: one recharge screen, one chooser, one pay bar that still pays
        RechargeActivity b = shown(controller.recreate().get());
        // One fragment in the activity and one child in each container show that the restored
        // screen did not add a second copy.
        assertEquals(1, b.getSupportFragmentManager().getFragments().size());
        assertEquals(1, ((ViewGroup) b.findViewById(R.id.choose_method_pay_layout)).getChildCount());
        assertEquals(1, ((ViewGroup) b.findViewById(R.id.pay_layout)).getChildCount());
        click(b.findViewById(R.id.pay_btn));
        // The pay button on the rebuilt screen still opens the pay_dialog fragment.
        assertTrue(b.getSupportFragmentManager().findFragmentByTag("pay_dialog") != null);
    }

    @Test
    public void packagesCustomAmountAndMore() throws Exception {
        RechargeActivity a = start(null);
        View root = a.getWindow().getDecorView();
        // Row 3 is the 50 yuan package, which has an explain text.
        click(item(a, 3));
        assertEquals("¥50.00", text(root, R.id.fee_tv));
        assertEquals("充50元送3元", text(root, R.id.recharge_explain_tv));
        assertTrue(item(a, 3).findViewById(R.id.marker_iv).isShown());
        assertFalse(item(a, 0).findViewById(R.id.marker_iv).isShown());

        // The more row adds packages: eight rows with 500 yuan at 6, and the choice goes back to
        // the 10 yuan package at 0.
        click(item(a, 6));
        assertEquals(8, ((RecyclerView) a.findViewById(R.id.recharge_package_rv)).getAdapter().getItemCount());
        assertEquals("500元", text(item(a, 6), R.id.recharge_amount_tv));
        assertEquals("¥10.00", text(root, R.id.fee_tv));
        assertTrue(item(a, 0).findViewById(R.id.marker_iv).isShown());
        assertFalse(item(a, 3).findViewById(R.id.marker_iv).isShown());

        // After the list grew, the custom row is at 7; an input of 12.5 shows as ¥12.50.
        custom(a, 7, "12.5");
        assertEquals("¥12.50", text(root, R.id.fee_tv));
        custom(a, 7, "2.10");
        assertEquals("¥2.10", text(root, R.id.fee_tv));
        assertFalse(a.findViewById(R.id.recharge_explain_tv).isShown());
        // A custom 50 equals the 50 yuan package, so that package's explain text shows again.
        custom(a, 7, "50");
        assertEquals("¥50.00", text(root, R.id.fee_tv));
        assertEquals("充50元送3元", text(root, R.id.recharge_explain_tv));
    }

    @Test
    public void payMethodChooserSwitchesOffBalanceWhenTooLow() throws Exception {
        RechargeActivity a = start(null);
        View root = a.getWindow().getDecorView();
        assertEquals("支付宝", text(root, R.id.pay_method_1_rb));
        assertEquals("微信", text(root, R.id.pay_method_2_rb));
        assertTrue(a.findViewById(R.id.choose_more_pay_method_btn).isShown());

        // The more button opens a group of three methods, one more than the two inline buttons.
        click(a.findViewById(R.id.choose_more_pay_method_btn));
        // Walks from the recharge fragment to its chooser in choose_method_pay_layout, then to the
        // chooser's first child fragment, which holds pay_method_rg.
        RadioGroup methods = a.getSupportFragmentManager().findFragmentById(R.id.ui_container)
                .getChildFragmentManager().findFragmentById(R.id.choose_method_pay_layout)
                .getChildFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.pay_method_rg);
        assertEquals(3, methods.getChildCount());
        // Picking the third method replaces the inline buttons with a label showing the chosen
        // method.
        click(methods.getChildAt(2));
        assertEquals("余额", text(root, R.id.pay_method_tv));
        assertFalse(a.findViewById(R.id.choose_pay_method_rg).isShown());
        // The 10 yuan fee is within the 123.45 balance, so there is no switch toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        // After the more row, row 5 is the 200 yuan package; a fee above the 123.45 balance
        // switches the method and shows the toast.
        click(item(a, 6));
        click(item(a, 5));
        assertEquals("¥200.00", text(root, R.id.fee_tv));
        assertEquals("余额不足，已自动切换为支付宝支付", ShadowToast.getTextOfLatestToast());
        assertEquals("支付宝", text(root, R.id.pay_method_tv));
    }

    @Test
    public void payRefusesZeroAndOverLimitThenCreatesOrder() throws Exception {
        RechargeActivity a = start(null);
        View pay = a.findViewById(R.id.pay_btn);
        // An empty custom amount counts as no amount.
        custom(a, 5, "");
        click(pay);
        assertEquals("请选择或输入充值金额", ShadowToast.getTextOfLatestToast());
        // 10000.01 is one fen over the 10000 yuan limit for a single recharge.
        custom(a, 5, "10000.01");
        click(pay);
        assertEquals("单次充值金额不能高于10000元", ShadowToast.getTextOfLatestToast());

        custom(a, 5, "10000");
        // Counts the orders the shared server already holds; the order created next is found at
        // this index.
        int orders = TestSupport.server().orders().size();
        click(pay);
        // The first pay click opens pay_dialog, and the pay button inside the dialog creates the
        // order.
        click(a.getSupportFragmentManager().findFragmentByTag("pay_dialog").getView()
                .findViewById(R.id.pay_btn));
        TestSupport.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("pay_dialog") == null);
        // With the paid flag false the payment does not complete, and the dialog closes with this
        // toast.
        assertEquals("支付未完成：本机没有可用的支付应用", ShadowToast.getTextOfLatestToast());
        Map<String, Object> order = TestSupport.server().orders().get(orders);
        // The order stores the amount in fen: 10000 yuan × 100 = 1000000.
        assertEquals(1000000L, order.get("amount"));
        assertEquals(1, order.get("payType"));

        PaymentApp.setPaidForTest(true);
        custom(a, 5, "2.10");
        click(pay);
        click(a.getSupportFragmentManager().findFragmentByTag("pay_dialog").getView()
                .findViewById(R.id.pay_btn));
        // A successful payment stores is_update_vip_level as true, which makes the mine tab fetch
        // the VIP level again on its next resume.
        TestSupport.waitFor(() -> (boolean) SPUtils.get(app, "is_update_vip_level", false));
        // The order check screen is not started at once but after a delay.
        assertNull(shadowOf(a).getNextStartedActivity());
        // Moving the looper 200 ms forward lets the delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(RechargeOrderCheckActivity.class.getName(), intent.getComponent().getClassName());
        Bundle bundle = intent.getBundleExtra("bundle");
        List<Map<String, Object>> all = TestSupport.server().orders();
        assertEquals(all.get(all.size() - 1).get("orderNo"), bundle.getString("order_no"));
        // 2.10 yuan is 210 fen, both in the server's order and in the recharge_amount extra.
        assertEquals(210L, all.get(all.size() - 1).get("amount"));
        assertEquals(210, bundle.getInt("recharge_amount"));
    }

    @Test
    public void bargainDetailsAndParksListThenBack() throws Exception {
        RechargeActivity a = start(null);
        click(a.findViewById(R.id.bargain_detail_tv));
        assertEquals(BargainListActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        click(a.findViewById(R.id.tv_balance_pay_parking));
        RecyclerView parks = a.findViewById(R.id.rv_balance_pay_parking);
        // The server returns three lots for alice.
        TestSupport.waitFor(() -> parks.getChildCount() == 3);
        // the keyboard closing over the parking list reaches no recharge views
        windowHeight(a, 200);
        // 200dp then 470dp: the keyboard opens, then closes.
        windowHeight(a, 470);
        assertEquals("可使用余额的停车场", ((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
        assertEquals("长春站北广场停车场", text(parks.getChildAt(0), R.id.tv_parking_name));
        assertEquals("吉林省长春市宽城区长白路5号", text(parks.getChildAt(0), R.id.tv_parking_address));
        // The divider shows between rows and is hidden on the last row.
        assertTrue(parks.getChildAt(1).findViewById(R.id.view_divider_line).isShown());
        assertFalse(parks.getChildAt(2).findViewById(R.id.view_divider_line).isShown());

        // Home goes from the parking list back to the recharge screen, which then loads its
        // packages and chooser again.
        shadowOf(a).clickMenuItem(android.R.id.home);
        TestSupport.waitFor(() -> item(a, 0) != null
                && a.findViewById(R.id.pay_method_1_rb).getVisibility() == View.VISIBLE);
        assertEquals("账户余额", ((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
        // Going back adds no second chooser or pay bar.
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.choose_method_pay_layout)).getChildCount());
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.pay_layout)).getChildCount());
        // back on the recharge screen the closing keyboard shows the typed amount again
        custom(a, 5, "20");
        windowHeight(a, 200);
        windowHeight(a, 470);
        // Once the keyboard closes, the custom row's label shows the typed 20 as "20元".
        assertEquals("20元", text(item(a, 5), R.id.other_recharge_amount_tv));

        // Switches to bob without restarting; the next list request uses his token, and the server
        // has no lots for him.
        TestSupport.login(app, "token-bob", "1002", "13900001111", "Bob");
        click(a.findViewById(R.id.tv_balance_pay_parking));
        RecyclerView none = a.findViewById(R.id.rv_balance_pay_parking);
        TestSupport.waitFor(() -> none.getChildCount() == 1);
        // The single child is the empty-state row with its tip text.
        assertEquals("暂无可使用余额的停车场", text(none, R.id.empty_tip_tv));
    }
}
