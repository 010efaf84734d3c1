/*
 * Fetches a lot's payment capacity through apiClient, turns its comma-separated method string into
 * a PayCapacity and hands the result to the view. The last result is kept with its lot id and
 * order type so that loadCapacity can answer from memory.
 */
package com.hikvision.park.choosepaymethod;

import android.text.TextUtils;

import com.cloud.api.bean.PaymentCapacity;
import com.hikvision.park.common.base.BasePresenter;
import com.hikvision.park.common.module.bean.PayCapacity;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches the last converted capacity, so repeated loads for the same lot and order type skip the
 * network until it expires.
 */
public class ChoosePayMethodPresenter
        extends BasePresenter<ChoosePayMethodView> implements ChoosePayMethodPresenterApi {

    private PayCapacity capacity;

    private long capacityLotId;

    private int capacityOrderType;

    /**
     * Example: "3,1,," gives [3, 1] and copies the balance because 3 is present; without 3 the
     * balance stays unset. An empty string returns a PayCapacity with no method list set, and a
     * non-numeric piece throws NumberFormatException.
     */
    private PayCapacity convertCapacity(PaymentCapacity paymentCapacity) {
        PayCapacity capacity = new PayCapacity();
        String capacityString = paymentCapacity.getCapacity();
        if (TextUtils.isEmpty(capacityString)) {
            return capacity;
        }
        String[] methodArray = capacityString.split(",");
        List<Integer> methods = new ArrayList<>();
        for (String methodString : methodArray) {
            if (!TextUtils.isEmpty(methodString)) {
                int method = Integer.parseInt(methodString);
                methods.add(method);
                if (method == 3) {
                    capacity.setBalance(paymentCapacity.getBalance());
                }
            }
        }
        capacity.setPayMethods(methods);
        return capacity;
    }

    /**
     * A cache hit calls showPayMethods synchronously; otherwise the cache and its keys are
     * replaced only when the response arrives.
     */
    public void loadCapacity(long lotId, int orderType) {
        if (capacity != null && !capacity.isExpired() && lotId == capacityLotId
                && orderType == capacityOrderType) {
            getView().showPayMethods(capacity);
            return;
        }
        request(apiClient.getPaymentCapacity(lotId, orderType), paymentCapacity -> {
            this.capacity = convertCapacity(paymentCapacity);
            capacityLotId = lotId;
            capacityOrderType = orderType;
            getView().showPayMethods(this.capacity);
        });
    }

}
