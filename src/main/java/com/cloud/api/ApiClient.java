/*
 * Builds one MobileApi through Retrofit and exposes request methods that each return an RxJava
 * Observable of just the payload. Each call that needs the user reads the token through UserHelper
 * when the method is called, passes it with its arguments, and runs the reply through unwrap.
 * unwrap turns a non-zero errorCode into an ApiException on the error channel. getInstance is the
 * only way in and sets both the context and the first mobileApi; setBaseUrl can later rebuild
 * mobileApi for another server.
 */
package com.cloud.api;

import android.content.Context;
import android.text.TextUtils;

import com.cloud.api.bean.AppConfigInfo;
import com.cloud.api.bean.BalanceRechargeInfo;
import com.cloud.api.bean.OrderBean;
import com.cloud.api.bean.ParkingInfo;
import com.cloud.api.bean.PaymentCapacity;
import com.cloud.api.bean.VariousInfo;
import com.cloud.api.bean.VipLevelInfo;
import com.cloud.api.response.ApiResponse;
import com.cloud.api.response.ItemList;
import com.hikvision.park.common.config.AppConfig;
import com.hikvision.park.common.helper.UserHelper;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client of the cloud API: sends the user's token and unwraps each ApiResponse into its data.
 */
public class ApiClient {

    private static ApiClient instance;

    /**
     * Replaced on every getInstance call; token() reads the user token through it.
     */
    private Context context;

    /**
     * Rebuilt by each setBaseUrl call; requests created after that go to the new server.
     */
    private MobileApi mobileApi;

    private ApiClient() {
    }

    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient();
            instance.setBaseUrl(null);
        }
        // Runs on every call, not only the first, and keeps the application context so the
        // singleton holds no Activity.
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * A null or empty address means the default server.
     */
    public void setBaseUrl(String baseUrl) {
        mobileApi = new Retrofit.Builder()
                .baseUrl(TextUtils.isEmpty(baseUrl) ? AppConfig.API_BASE_URL : baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(MobileApi.class);
    }

    /**
     * Read per request rather than cached, so a changed token applies to the next call.
     */
    private String token() {
        return UserHelper.getInstance(context).getToken();
    }

    private static <T> Observable<T> unwrap(Observable<ApiResponse<T>> observable) {
        return observable.map(response -> {
            // Only 0 counts as success. Any other code fails the stream with the server's code and
            // message. With code 0 and null data, RxJava 2's map rejects the null and the stream
            // errors with a NullPointerException.
            if (response.getErrorCode() != 0) {
                throw new ApiException(response.getErrorCode(), response.getMessage());
            }
            return response.getData();
        });
    }

    public Observable<PaymentCapacity> getPaymentCapacity(long parkId, int orderType) {
        return unwrap(mobileApi.getPaymentCapacity(token(), parkId, orderType));
    }

    public Observable<VariousInfo> getUserVariousInfo() {
        return unwrap(mobileApi.getUserVariousInfo(token()));
    }

    public Observable<VipLevelInfo> getVipLevelInfo() {
        return unwrap(mobileApi.getVipLevelInfo(token()));
    }

    public Observable<BalanceRechargeInfo> getRechargePackageInfo() {
        return unwrap(mobileApi.getRechargePackageInfo(token()));
    }

    public Observable<List<ParkingInfo>> getBalancePayParks() {
        // The parks arrive wrapped in an ItemList, and the second map takes its list out. A null
        // list errors the same way null data does.
        return unwrap(mobileApi.getBalancePayParks(token())).map(ItemList::getList);
    }

    public Observable<OrderBean> createRechargeOrder(int amount, int payType) {
        return unwrap(mobileApi.createRechargeOrder(token(), amount, payType));
    }

    public Observable<AppConfigInfo> getAppConfigInfo() {
        // Passes null in place of the token, so this request does not read the user token.
        return unwrap(mobileApi.getAppConfigInfo(null));
    }

    /**
     * A non-zero errorCode from the server, with its message.
     */
    public static class ApiException extends RuntimeException {

        /**
         * Lets subscribers tell server rejections apart from network or parsing errors and branch
         * on the code.
         */
        private final int errorCode;

        public ApiException(int errorCode, String message) {
            super(message);
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}
