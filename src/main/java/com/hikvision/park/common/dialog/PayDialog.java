/*
 * Built through Builder, shown with showDialog, then run once. The pay button disables itself and
 * starts pay, which asks the server for a recharge order and hands its number to PaymentApp.
 * Success and failure both close the dialog and then call the listener. Destroying the dialog
 * disposes a pay that is still running.
 */
package com.hikvision.park.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.cloud.api.ApiClient;
import com.hikvision.common.util.AmountUtils;
import com.hikvision.park.common.data.bean.PayOrderInfo;
import com.hikvision.park.jilin.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import payment.PaymentApp;

/**
 * Shows the amount and the pay method. Pay creates the recharge order on the server, then hands
 * it to the payment app for that method.
 */
public class PayDialog extends BaseDialogFragment {

    private Context context;
    private PayOrderInfo orderInfo;
    private int payMethod;
    private OnPayResultListener onPayResultListener;
    private Disposable disposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // orderInfo must be set before the view is built, since its amount is read here. payMethod
        // 1 shows the alipay text, 2 the wxchat text, and any other code the balance text.
        View view = inflater.inflate(R.layout.dialog_pay, container, false);
        ((TextView) view.findViewById(R.id.pay_amount_tv)).setText(
                getString(R.string.rmb_sign_format, AmountUtils.fen2yuan(orderInfo.amount)));
        ((TextView) view.findViewById(R.id.pay_method_tv)).setText(payMethod == 1 ? R.string.alipay
                : payMethod == 2 ? R.string.wxchat : R.string.pay_method_balance);
        view.findViewById(R.id.pay_btn).setOnClickListener(v -> {
            // Disabled first so a second tap can't create a second order. It is never re-enabled,
            // since either outcome closes the dialog.
            v.setEnabled(false);
            pay();
        });
        return view;
    }

    private void pay() {
        disposable = ApiClient.getInstance(context)
                .createRechargeOrder(orderInfo.amount, payMethod)
                .map(order -> {
                    // Runs on the thread that delivers the order, not the main thread. A non-null
                    // return is an error text, thrown as an exception so that it reaches the error
                    // callback.
                    String error = PaymentApp.pay(payMethod, order.getOrderNo());
                    if (error != null) {
                        throw new IllegalStateException(error);
                    }
                    return order.getOrderNo();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderNo -> {
                    // dismissAllowingStateLoss is used because the result can arrive after the
                    // activity has saved its state, when a plain dismiss would throw.
                    dismissAllowingStateLoss();
                    if (onPayResultListener != null) {
                        onPayResultListener.onPaySuccess(orderNo);
                    }
                }, throwable -> {
                    dismissAllowingStateLoss();
                    if (onPayResultListener != null) {
                        // Server errors keep their code. Any other failure, such as an error text
                        // from PaymentApp, is reported with code -1 and the throwable's message.
                        onPayResultListener.onPayFailed(throwable instanceof ApiClient.ApiException
                                ? ((ApiClient.ApiException) throwable).getErrorCode() : -1,
                                throwable.getMessage());
                    }
                });
    }

    public void showDialog() {
        // The context given to Builder must be a FragmentActivity, or this cast fails.
        show(((FragmentActivity) context).getSupportFragmentManager(), "pay_dialog");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public interface OnPayResultListener {
        void onPayFailed(int errorCode, String errorMsg);

        void onPaySuccess(String orderNo);
    }

    /**
     * Fills the fields of one dialog instance. create returns that same instance, so each Builder
     * yields one dialog.
     */
    public static class Builder {

        private final PayDialog dialog = new PayDialog();

        public Builder(Context context) {
            dialog.context = context;
        }

        public Builder setOrderInfo(PayOrderInfo orderInfo) {
            dialog.orderInfo = orderInfo;
            return this;
        }

        public Builder setPayMethod(int payMethod) {
            dialog.payMethod = payMethod;
            return this;
        }

        public Builder setOnPayResultListener(OnPayResultListener listener) {
            dialog.onPayResultListener = listener;
            return this;
        }

        public PayDialog create() {
            return dialog;
        }
    }
}
