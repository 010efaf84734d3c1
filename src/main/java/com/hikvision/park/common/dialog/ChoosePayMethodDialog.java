/*
 * Builds one radio button per supported method from the arguments and marks the current method
 * checked. A tapped method is reported through the listener before the dialog closes. The balance
 * button is greyed and disabled when the balance can't cover the cost.
 */
package com.hikvision.park.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.hikvision.park.jilin.R;

import java.util.List;

/**
 * Lists the supported pay methods with the current one checked; a pick is handed to the listener.
 */
public class ChoosePayMethodDialog extends BaseDialogFragment {

    private OnPayMethodChosenListener onPayMethodChosenListener;

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_pay_method, container, false);
        // requireArguments throws if the dialog was shown without arguments; the int keys read 0
        // when missing.
        Bundle bundle = requireArguments();
        int cost = bundle.getInt("cost");
        int payMethod = bundle.getInt("pay_method");
        // biz_type 1 allows balance whatever the amounts. Otherwise, balance 500 against cost 800
        // disables it, while 800 against 800 allows it.
        boolean balanceUsable = bundle.getInt("biz_type") == 1 || bundle.getInt("balance") >= cost;
        RadioGroup group = view.findViewById(R.id.pay_method_rg);
        for (int method : (List<Integer>) bundle.getSerializable("support_methods")) {
            RadioButton rb = new RadioButton(getActivity());
            // RadioGroup keeps one button checked by view id, so each button needs its own id.
            rb.setId(View.generateViewId());
            switch (method) {
                case 1:
                    rb.setText(R.string.alipay);
                    rb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alipay_small, 0, 0, 0);
                    break;
                case 2:
                    rb.setText(R.string.wxchat);
                    rb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wxpay_small, 0, 0, 0);
                    break;
                case 3:
                    rb.setText(R.string.pay_method_balance);
                    rb.setCompoundDrawablesWithIntrinsicBounds(balanceUsable
                            ? R.drawable.ic_balance_normal_small
                            : R.drawable.ic_balance_unusable_small, 0, 0, 0);
                    rb.setEnabled(balanceUsable);
                    break;
                default:
                    // An unknown method code gets no button at all.
                    continue;
            }
            group.addView(rb);
            // Only the button whose code equals pay_method starts checked; if none matches,
            // nothing is checked.
            rb.setChecked(method == payMethod);
            // A tap on any enabled button, even the one already checked, reports its code and
            // closes the dialog.
            rb.setOnClickListener(v -> {
                if (onPayMethodChosenListener != null) {
                    onPayMethodChosenListener.onPayMethodChosen(method);
                }
                dismiss();
            });
        }
        return view;
    }

    public void setOnPayMethodChosenListener(OnPayMethodChosenListener listener) {
        this.onPayMethodChosenListener = listener;
    }

    public interface OnPayMethodChosenListener {
        void onPayMethodChosen(int payMethod);
    }
}
