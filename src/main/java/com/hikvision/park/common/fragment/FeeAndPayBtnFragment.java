/*
 * The title and button text come from optional arguments. The fee can be set at any time, and a
 * tap goes to the listener when one is set.
 */
package com.hikvision.park.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hikvision.common.util.AmountUtils;
import com.hikvision.park.jilin.R;

/**
 * A bar with the fee to pay and the pay button.
 */
public class FeeAndPayBtnFragment extends Fragment {

    private TextView feeTv;

    private int fee;

    private OnPayBtnClickListener onPayBtnClickListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fee_and_pay_btn, container, false);
        Bundle bundle = getArguments();
        Button payBtn = view.findViewById(R.id.pay_btn);
        // Without arguments, the title and button keep the layout's own texts.
        if (bundle != null) {
            ((TextView) view.findViewById(R.id.amount_title_tv))
                    .setText(bundle.getString("amount_title"));
            payBtn.setText(bundle.getString("button_text"));
        }
        // The listener is read at tap time, so it may be set before or after the view is built.
        payBtn.setOnClickListener(v -> {
            if (onPayBtnClickListener != null) {
                onPayBtnClickListener.onPayBtnClick();
            }
        });
        feeTv = view.findViewById(R.id.fee_tv);
        // Applies a fee set before the view existed; for example, setFee(1250) called early is
        // stored and shown here.
        setFee(fee);
        return view;
    }

    /**
     * Shows the fee in yuan; kept until the view exists.
     */
    public void setFee(int fen) {
        fee = fen;
        if (feeTv != null) {
            feeTv.setText(getString(R.string.rmb_sign_format, AmountUtils.fen2yuan(fen)));
        }
    }

    public void setOnPayBtnClickListener(OnPayBtnClickListener listener) {
        this.onPayBtnClickListener = listener;
    }

    public interface OnPayBtnClickListener {
        void onPayBtnClick();
    }
}
