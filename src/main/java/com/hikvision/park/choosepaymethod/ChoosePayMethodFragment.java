/*
 * Shows a lot's pay methods as up to two radio buttons plus a more button, and keeps
 * selectedPayMethod in step with the user's choice and the account balance. A host calls
 * loadPayMethods or loadPayMethodsWithDefault, and the presenter answers through showPayMethods.
 * That method binds the buttons and may move the choice off balance (method 3) when the balance is
 * below cost. The more button and the text view open ChoosePayMethodDialog, and a choice there
 * hides the radio group in favour of the single text view. Each confirmed choice is passed to
 * OnPayMethodSelectedListener.
 */
package com.hikvision.park.choosepaymethod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hikvision.common.logging.PLog;
import com.hikvision.common.util.DensityUtils;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.common.dialog.ChoosePayMethodDialog;
import com.hikvision.park.common.module.bean.PayCapacity;
import com.hikvision.park.jilin.R;

import java.io.Serializable;
import java.util.List;

public class ChoosePayMethodFragment extends BaseMvpFragment<ChoosePayMethodPresenter>
        implements ChoosePayMethodView {

    /**
     * Single-line display used after a choice in the dialog; clicking it reopens the dialog.
     */
    private TextView payMethodText;
    private RadioGroup payMethodGroup;
    private RadioButton firstPayMethodButton;
    private RadioButton secondPayMethodButton;
    private ImageButton moreMethodsButton;

    /**
     * Order amount compared with capacity.getBalance(); set by the load methods or setCost.
     */
    private int cost;
    private PayCapacity capacity;
    /**
     * Chosen method code, -1 until something is chosen; per getPayMethodLabel, 3 is balance.
     */
    private int selectedPayMethod = -1;
    private OnPayMethodSelectedListener payMethodListener;
    private View rootView;
    private boolean isPadded;
    /**
     * Read from arguments; 1 makes balance count as usable in the icon, the checked-change handler
     * and the text-mode refresh.
     */
    private int bizType;

    /**
     * Shared by the text view and the more button; returns early until showPayMethods has stored a
     * capacity with at least one method.
     */
    private final View.OnClickListener payMethodClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (capacity == null || capacity.getPayMethods() == null ||
                    capacity.getPayMethods().size() == 0) {
                return;
            }
            ChoosePayMethodDialog dialog = new ChoosePayMethodDialog();
            dialog.setOnPayMethodChosenListener(new ChoosePayMethodDialog.OnPayMethodChosenListener() {
                @Override
                public void onPayMethodChosen(int payMethod) {
                    // Entering text mode here also makes later showPayMethods calls take their
                    // early-return branch.
                    payMethodText.setVisibility(View.VISIBLE);
                    payMethodGroup.setVisibility(View.GONE);
                    selectedPayMethod = payMethod;
                    refreshPayMethodText();
                    if (payMethodListener != null) {
                        payMethodListener.onPayMethodSelected(payMethod);
                    }
                }
            });
            Bundle bundle = new Bundle();
            bundle.putInt("cost", cost);
            bundle.putInt("pay_method", selectedPayMethod);
            // The list is cast to Serializable, so getPayMethods() must return a serializable list
            // such as the ArrayList the presenter builds.
            bundle.putSerializable("support_methods", (Serializable) capacity.getPayMethods());
            bundle.putInt("balance", capacity.getBalance());
            bundle.putInt("biz_type", bizType);
            dialog.setArguments(bundle);
            dialog.show(getChildFragmentManager(), null);
        }
    };

    /**
     * Read from the order_type argument and sent with each capacity request; stays -1 when the
     * fragment has no arguments.
     */
    private int orderType = -1;

    /**
     * Sets the label, the left icon and the horizontal padding of one radio button from the method
     * code.
     */
    private void bindPayMethodButton(RadioButton rb, int payMethod) {
        rb.setText(getPayMethodLabel(payMethod));
        rb.setCompoundDrawablesWithIntrinsicBounds(getPayMethodIcon(payMethod), 0,
                0, 0);
        int padding = getPayMethodPadding(payMethod);
        rb.setPadding(padding, 0, padding, 0);
    }

    /**
     * Only positions 0 and 1 have buttons, so a selection at a later position, or one missing from
     * the list, leaves the check state unchanged. Checking a button fires the group's
     * checked-change listener.
     */
    private void checkSelectedButton() {
        int index = capacity.getPayMethods().indexOf(selectedPayMethod);
        switch (index) {
            case 0:
                firstPayMethodButton.setChecked(true);
                break;
            case 1:
                secondPayMethodButton.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public ChoosePayMethodPresenter createPresenter() {
        return new ChoosePayMethodPresenter();
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    /**
     * Example: balance 500 and cost 800 gives false; equal amounts count as enough.
     */
    private boolean hasEnoughBalance() {
        return capacity.getBalance() >= cost;
    }

    public void loadPayMethods(int cost, long lotId) {
        this.cost = cost;
        // The presenter skips the request while its cached capacity for this lot is not expired and
        // shows the cached one, so the new cost is still checked against the balance.
        mPresenter.loadCapacity(lotId, orderType);
    }

    /**
     * True preselects balance (3); false leaves -1 so that showPayMethods falls back to the first
     * listed method.
     */
    public void loadPayMethodsWithDefault(int cost, long lotId, boolean hasEnoughBalance) {
        this.cost = cost;
        selectedPayMethod = hasEnoughBalance ? 3 : -1;
        mPresenter.loadCapacity(lotId, orderType);
    }

    public void setOnPayMethodSelectedListener(OnPayMethodSelectedListener listener) {
        this.payMethodListener = listener;
    }

    /**
     * The icon for method 3 depends on balance against cost, so call this after either changes to
     * keep the text current.
     */
    private void refreshPayMethodText() {
        payMethodText.setCompoundDrawablesWithIntrinsicBounds(
                getPayMethodIcon(selectedPayMethod), 0, 0, 0);
        payMethodText.setText(getPayMethodLabel(selectedPayMethod));
    }

    @Override
    public void showPayMethods(PayCapacity capacity) {
        this.capacity = capacity;
        List<Integer> methods = this.capacity.getPayMethods();
        if (methods.size() == 0) {
            PLog.w("No pay method!");
            return;
        }

        // Text mode: only a balance selection is re-checked against the new capacity, and the
        // radio buttons are not rebound.
        if (payMethodText.getVisibility() == View.VISIBLE) {
            // 已经被选择
            if (selectedPayMethod == 3) {
                if (!hasEnoughBalance() && bizType != 1) {
                    switchToAvailableMethod(true);
                }
                refreshPayMethodText();
            }
            return;
        }

        firstPayMethodButton.setVisibility(View.VISIBLE);
        bindPayMethodButton(firstPayMethodButton, methods.get(0));

        if (methods.size() > 1) {
            secondPayMethodButton.setVisibility(View.VISIBLE);
            bindPayMethodButton(secondPayMethodButton, methods.get(1));
        }

        // Trace: selectedPayMethod -1, methods [3, 2], balance 500, cost 800 gives
        // selectedAfterLogin 3 with too little balance. canToast is false because nothing was
        // chosen before, so the selection silently becomes 2, and the next check keeps it.
        int selectedAfterLogin = selectedPayMethod == -1 ? methods.get(0) :
                selectedPayMethod;
        if (selectedAfterLogin == 3 && !hasEnoughBalance()) {
            // A toast appears only when a method was already picked, by the user or by
            // loadPayMethodsWithDefault; bizType 1 never toasts here but still switches.
            boolean canToast = selectedPayMethod > 0;
            if (bizType == 1) {
                canToast = false;
            }
            switchToAvailableMethod(canToast);
        }
        if (selectedPayMethod == -1) {
            selectedPayMethod = selectedAfterLogin;
        }

        // Checking a button notifies the listener through the group's checked-change handler.
        checkSelectedButton();
        moreMethodsButton.setVisibility(methods.size() > 2 ? View.VISIBLE : View.GONE);
        // Left padding is 15dp; right padding is 15dp when the more button shows and 33dp when it
        // does not.
        if (isPadded) {
            rootView.setPadding(DensityUtils.dp2px(getResources(), 15), 0,
                    DensityUtils.dp2px(getResources(),
                            moreMethodsButton.getVisibility() == View.VISIBLE ? 15 : 33), 0);
        }
    }

    /**
     * Picks a fallback when balance can't cover cost. Examples: [3, 1, 2] gives 1; [1, 3] gives 1;
     * a list without 3 gives its first entry; [3] alone keeps 3 and shows no toast. The result
     * always sits at position 0 or 1, which checkSelectedButton relies on.
     */
    private void switchToAvailableMethod(boolean showToast) {
        List<Integer> methods = capacity.getPayMethods();
        int index = methods.indexOf(3);
        if (index == 0) {
            // 余额在第一个时选择下一个
            if (index < methods.size() - 1) {
                selectedPayMethod = methods.get(index + 1);
            }
        } else {
            selectedPayMethod = methods.get(0);
        }
        if (selectedPayMethod != 3 && showToast) {
            // 不是余额支付时弹出提示
            ToastUtils.showShortToast(requireContext(), getString(R.string
                    .pay_method_auto_switch_for_balance_not_enough,
                    getString(getPayMethodLabel(selectedPayMethod))),
                    true);
        }
    }

    /**
     * Sizes padding by label length: 2 characters gives 12dp, 3 gives 6dp, and any other length
     * gives 0dp.
     */
    private int getPayMethodPadding(int payMethod) {
        int dp = 0;
        String text = getString(getPayMethodLabel(payMethod));
        if (text.length() == 2) {
            dp = 12;
        } else if (text.length() == 3) {
            dp = 6;
        }
        return DensityUtils.dp2px(getResources(), dp);
    }

    /**
     * Balance gets the normal icon when bizType is 1 or the balance covers cost, otherwise the
     * unusable one; 0 means no drawable.
     */
    private int getPayMethodIcon(int type) {
        switch (type) {
            case 3:
                return bizType == 1 || hasEnoughBalance() ? R.drawable.ic_balance_normal_small :
                        R.drawable.ic_balance_unusable_small;
            case 1:
                return R.drawable.ic_alipay_small;
            case 2:
                return R.drawable.ic_wxpay_small;
            default:
                return 0;
        }
    }

    /**
     * Returns 0 for codes other than 1, 2 and 3.
     */
    private int getPayMethodLabel(int payMethod) {
        switch (payMethod) {
            case 3:
                return R.string.pay_method_balance;
            case 1:
                return R.string.alipay;
            case 2:
                return R.string.wxchat;
            default:
                return 0;
        }
    }

    /**
     * Returns -1 before any method is chosen.
     */
    public int getSelectedPayMethod() {
        return selectedPayMethod;
    }

    /**
     * Only stores the amount; icons and any balance fallback stay as they are until the next
     * showPayMethods.
     */
    public void setCost(int cost) {
        this.cost = cost;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys read as 0 and false, so a bundle without order_type sets orderType to 0,
        // not -1.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderType = bundle.getInt("order_type");
            isPadded = bundle.getBoolean("is_padding");
            bizType = bundle.getInt("biz_type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_choose_pay_method_layout, container, false);
        payMethodText = rootView.findViewById(R.id.pay_method_tv);
        payMethodText.setClickable(true);
        payMethodText.setOnClickListener(payMethodClickListener);

        payMethodGroup = rootView.findViewById(R.id.choose_pay_method_rg);
        firstPayMethodButton = rootView.findViewById(R.id.pay_method_1_rb);
        // Both buttons and the more button stay hidden until showPayMethods binds them.
        firstPayMethodButton.setVisibility(View.GONE);
        secondPayMethodButton = rootView.findViewById(R.id.pay_method_2_rb);
        secondPayMethodButton.setVisibility(View.GONE);
        moreMethodsButton = rootView.findViewById(R.id.choose_more_pay_method_btn);
        moreMethodsButton.setVisibility(View.GONE);
        moreMethodsButton.setOnClickListener(payMethodClickListener);
        // Maps the checked button to position 0 or 1 in the method list. Choosing balance without
        // enough funds (bizType not 1) switches the selection and re-checks the fallback button,
        // which re-enters this handler with the fallback. The return keeps the listener from
        // hearing about balance.
        payMethodGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int currentMethod = capacity.getPayMethods().get(checkedId == R.id.pay_method_1_rb ? 0 : 1);
            if (currentMethod == 3 && !hasEnoughBalance() && bizType != 1) {
                switchToAvailableMethod(true);
                checkSelectedButton();
                return;
            }
            selectedPayMethod = currentMethod;
            if (payMethodListener != null) {
                payMethodListener.onPayMethodSelected(currentMethod);
            }
        });
        return rootView;
    }

    /**
     * Receives the method code (3 for balance) each time a method is confirmed through a button or
     * the dialog.
     */
    public interface OnPayMethodSelectedListener {
        void onPayMethodSelected(int method);
    }

}
