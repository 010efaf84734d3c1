/*
 * Checks how ChoosePayMethodFragment builds its pay-method buttons from a capacity string and a
 * balance, and when it reuses a capacity it already fetched. Host swaps in a presenter that
 * answers every request at once, with the test's capacity string and a balance of 500, and counts
 * the requests. The test calls loadPayMethods or loadPayMethodsWithDefault, then reads the button
 * labels, the selected method and the latest toast. Cache expiry is reached by moving the main
 * looper's clock forward.
 */
package com.hikvision.park.choosepaymethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import com.cloud.api.bean.PaymentCapacity;
import com.hikvision.park.jilin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

@RunWith(RobolectricTestRunner.class)
public class ChoosePayMethodTest {

    /** Answers each capacity request with {@code capacity} and a balance of 500 fen, and counts them. */
    public static class Host extends ChoosePayMethodFragment {
        /**
         * The capacity string handed back to the fragment, for example "3,,1"; the test changes it
         * between calls to give later requests a different answer.
         */
        String capacity;
        /**
         * Goes up on every request and stays the same when the fragment answers from its cache,
         * which is how the test sees whether the cache was used.
         */
        int requests;

        @Override
        public ChoosePayMethodPresenter createPresenter() {
            return new ChoosePayMethodPresenter() {
                // The consumer is called on the calling thread before request returns, so the
                // fragment has updated before loadPayMethods returns.
                @Override
                @SuppressWarnings("unchecked")
                protected <T> void request(Observable<T> observable, Consumer<T> consumer) {
                    requests++;
                    PaymentCapacity answer = new PaymentCapacity();
                    answer.setCapacity(capacity);
                    answer.setBalance(500);
                    try {
                        // The cast is unchecked: every request made through this presenter gets a
                        // PaymentCapacity, whatever T the caller asked for.
                        consumer.accept((T) answer);
                    } catch (Exception e) {
                        throw new AssertionError(e);
                    }
                }
            };
        }
    }

    private static Host host(FragmentActivity a, int bizType, String capacity) {
        Host f = new Host();
        f.capacity = capacity;
        Bundle args = new Bundle();
        args.putInt("order_type", 1);
        args.putInt("biz_type", bizType);
        f.setArguments(args);
        // commitNow attaches the fragment and creates its view before returning, so getView()
        // works as soon as host() returns.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    private static String button(Host f, int id) {
        RadioButton rb = f.getView().findViewById(id);
        // Returns null for a hidden button, otherwise its label with "*" added when it is checked,
        // so one string checks visibility, text and selection together.
        return rb.getVisibility() == View.VISIBLE ? rb.getText() + (rb.isChecked() ? "*" : "") : null;
    }

    private static void expireCapacity() {
        // Moves the looper clock forward 61 seconds; the request count going from 1 to 2 after
        // this shows the cached capacity has expired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    }

    @Test
    public void capacityParsedCachedAndBalanceBelowCostSwitched() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The empty entry between the commas adds no button: only two methods appear, and the
        // button for more methods stays hidden.
        Host f = host(a, 0, "3,,1");
        // Balance listed first but below the cost, nothing chosen yet: the second method, no toast.
        f.loadPayMethods(1000, 0);
        assertEquals("余额", button(f, R.id.pay_method_1_rb));
        assertEquals("支付宝*", button(f, R.id.pay_method_2_rb));
        assertEquals(View.GONE, f.getView().findViewById(R.id.choose_more_pay_method_btn).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
        // Balance chosen: the cached capacity is used again, and the switch is told.
        f.loadPayMethodsWithDefault(1000, 0, true);
        // Still one request: the capacity fetched for lot 0 is reused.
        assertEquals(1, f.requests);
        assertEquals(1, f.getSelectedPayMethod());
        assertEquals("余额不足，已自动切换为支付宝支付", ShadowToast.getTextOfLatestToast());
        expireCapacity();
        f.loadPayMethods(1000, 0);
        assertEquals(2, f.requests);
        // another lot is asked for its own capacity, even while the cached one is fresh
        f.loadPayMethods(1000, 7);
        // The cache is kept per lot: lot 7 costs a new request even though the entry for lot 0 was
        // just refreshed.
        assertEquals(3, f.requests);

        // Clears the first host's switch toast so the final null check sees only toasts from the
        // second host.
        ShadowToast.reset();
        // With biz_type 1 and an empty capacity, no method button shows and the selection stays at
        // -1.
        Host biz = host(a, 1, "");
        biz.loadPayMethods(1000, 0);
        assertNull(button(biz, R.id.pay_method_1_rb));
        assertEquals(-1, biz.getSelectedPayMethod());
        biz.capacity = "3,1";
        expireCapacity();
        // Same cost and the same preference as the first host, yet under biz_type 1 a method is
        // selected and no switch toast appears.
        biz.loadPayMethodsWithDefault(1000, 0, true);
        assertTrue(biz.getSelectedPayMethod() > 0);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
