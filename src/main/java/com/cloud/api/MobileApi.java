/*
 * Declares the HTTP contract between the app and its parking back end, through which the app's
 * features reach the server: accounts and login, licence plates, parking lots and berths, hourly
 * bookings and bag orders, payments and balance, coupons, feedback, smart locks and invoices.
 * Retrofit turns each method into a POST to a path relative to the configured base URL and sends
 * the arguments as form fields (one method is multipart). It decodes the reply into ApiResponse
 * wrapping a bean or an ItemList of beans. The interface holds no state, so every call that needs
 * a user carries the token. List screens page with lastId, pageSize and often requestType.
 */
package com.cloud.api;

import com.cloud.api.bean.AccountDeleteCheckList;
import com.cloud.api.bean.AdvertisingInfo;
import com.cloud.api.bean.AppConfigInfo;
import com.cloud.api.bean.AuthAccountInfo;
import com.cloud.api.bean.AutoDeductionState;
import com.cloud.api.bean.BagOrderCancelPreviewInfo;
import com.cloud.api.bean.BagOrderDetail;
import com.cloud.api.bean.BagOrderInfo;
import com.cloud.api.bean.BagPackage;
import com.cloud.api.bean.BagPlateInfo;
import com.cloud.api.bean.BalanceRechargeInfo;
import com.cloud.api.bean.BargainInfo;
import com.cloud.api.bean.BaseBean;
import com.cloud.api.bean.BasePackage;
import com.cloud.api.bean.Berth;
import com.cloud.api.bean.BerthBusiCapacity;
import com.cloud.api.bean.BerthState;
import com.cloud.api.bean.BillComplainInfo;
import com.cloud.api.bean.BookOrderCancelPreviewInfo;
import com.cloud.api.bean.BookOrderInfo;
import com.cloud.api.bean.ChooseCouponListInfo;
import com.cloud.api.bean.CityInfo;
import com.cloud.api.bean.Collection;
import com.cloud.api.bean.Coupon;
import com.cloud.api.bean.CustomerServiceInfo;
import com.cloud.api.bean.DeductionSortInfo;
import com.cloud.api.bean.Feedback;
import com.cloud.api.bean.FeedbackParkRecordList;
import com.cloud.api.bean.HikLock;
import com.cloud.api.bean.HikLockBeneficiaryShareInfo;
import com.cloud.api.bean.HikLockConfigureInfo;
import com.cloud.api.bean.HikLockShareCodeInfo;
import com.cloud.api.bean.InvoiceBagOrder;
import com.cloud.api.bean.InvoiceBookOrder;
import com.cloud.api.bean.InvoiceInfo;
import com.cloud.api.bean.InvoiceMerchantCouponOrder;
import com.cloud.api.bean.InvoiceParkBillOrder;
import com.cloud.api.bean.InvoiceURL;
import com.cloud.api.bean.LoginInfo;
import com.cloud.api.bean.MerchantCoupon;
import com.cloud.api.bean.MonitoredVehicleInfo;
import com.cloud.api.bean.NingGuoInvoiceDetailInfo;
import com.cloud.api.bean.NingGuoInvoiceOrder;
import com.cloud.api.bean.NingGuoInvoiceRecordInfo;
import com.cloud.api.bean.OrderBean;
import com.cloud.api.bean.OrderState;
import com.cloud.api.bean.ParkInResult;
import com.cloud.api.bean.ParkRecordInfo;
import com.cloud.api.bean.ParkingBookOrBagCapacity;
import com.cloud.api.bean.ParkingFloorInfo;
import com.cloud.api.bean.ParkingInfo;
import com.cloud.api.bean.PaymentCapacity;
import com.cloud.api.bean.PlateDeductionInfo;
import com.cloud.api.bean.PlateInfo;
import com.cloud.api.bean.QRCodeResultBean;
import com.cloud.api.bean.RegisteredBerthInfo;
import com.cloud.api.bean.RegisteredState;
import com.cloud.api.bean.UnusableMerchantCouponList;
import com.cloud.api.bean.VariousInfo;
import com.cloud.api.bean.VehicleInfo;
import com.cloud.api.bean.VipLevelInfo;
import com.cloud.api.bean.WithdrawableAmountInfo;
import com.cloud.api.bean.WxMiniProgramReqParam;
import com.cloud.api.bean.ZigbeeState;
import com.cloud.api.response.ApiResponse;
import com.cloud.api.response.ItemList;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface MobileApi {

    @FormUrlEncoded
    @POST("v1/mobile/getVerificationCode")
    Observable<ApiResponse<BaseBean>> getVerificationCode(@Field("phone") String phone);

    /**
     * The Java parameter is named verifyCode, but the field name on the wire comes from the
     * annotation, verificationCode. That is the same key that login, register and changePhone use.
     * If the parameter is renamed, the request does not change. If the annotation string is
     * changed, the server no longer receives the field under the name it reads. Nothing in this
     * interface forces this call to follow getVerificationCode. Any ordering between them is the
     * caller's job.
     */
    @FormUrlEncoded
    @POST("v1/mobile/submitVerificationCode")
    Observable<ApiResponse<BaseBean>> submitVerificationCode(@Field("phone") String phone,
                                                    @Field("verificationCode") String verifyCode);

    /**
     * signTrigger is a boxed Integer, so passing null drops the field from the form body entirely
     * instead of sending a zero or an empty value. For example, getCityList(null) posts a body
     * with no signTrigger key, while getCityList(0) posts signTrigger=0. The server may treat
     * these two requests differently. The reply is an ItemList of CityInfo, the same list wrapper
     * that every paged or multi-item endpoint in this interface uses.
     */
    @FormUrlEncoded
    @POST("v1/mobile/getCityList")
    Observable<ApiResponse<ItemList<CityInfo>>> getCityList(@Field("signTrigger") Integer signTrigger);

    /**
     * 注册移动设备
     *
     * @param deviceType （1：安卓，2：iOS，3：离线设备，4：离线设备）；
     */
    @FormUrlEncoded
    @POST("v1/mobile/registerMobileDevice")
    Observable<ApiResponse<BaseBean>> registerDevice(@Field("deviceType") Integer deviceType,
                                            @Field("deviceId") String deviceId,
                                            @Field("deviceName") String deviceName
    );

    /**
     * 登录
     *
     * @param loginChannel     登陆渠道 1: wechat,2: qq,3: alibaba,4: mobile
     * @param account          账号
     * @param password         登录密码，如果需要使用密码，通过公钥加密
     * @param passwordType     1：密码（与password参数同时传），2：验证码（与verificationCode参数同时传），3：第三方授权
     * @param verificationCode 验证码，如果需要使用验证码，通过公钥加密
     * @param authType         approvalType 1: wechat,2: qq,3: alibaba，只有登陆渠道为非手机号登录时才传递此参数
     * @param authId           第三方用户标识，只有登陆渠道为非手机号登录时才传递此参数
     * @param avatarUrl        第三方用户头像，只有登陆渠道为非手机号登录时才传递此参数
     * @param nickName         第三方用户昵称，只有登陆渠道为非手机号登录时才传递此参数
     * @param cityName         定位城市，只有登陆渠道为非手机号登录时才传递此参数
     * @param loginType        登陆类型 0:账号密码登陆，1:免密登录，2:微信授权登录，3:支付宝授权登录，4:一键登录
     * @param deviceType       设备类型（1：安卓，2：iOS，3：离线设备，4：离线设备）；
     * @param deviceId         设备标识
     */
    @FormUrlEncoded
    @POST("v1/mobile/login")
    Observable<ApiResponse<LoginInfo>> login(@Field("loginChannel") Integer loginChannel,
                                    @Field("account") String account,
                                    @Field("password") String password,
                                    @Field("passwordType") Integer passwordType,
                                    @Field("verificationCode") String verificationCode,
                                    @Field("authType") Integer authType,
                                    @Field("authId") String authId,
                                    @Field("avatarUrl") String avatarUrl,
                                    @Field("nickName") String nickName,
                                    @Field("cityName") String cityName,
                                    @Field("loginType") Integer loginType,
                                    @Field("deviceType") Integer deviceType,
                                    @Field("deviceId") String deviceId,
                                    @Field("deviceName") String deviceName
    );

    /**
     * This is one of many methods that identify the user by a token form field rather than an HTTP
     * header. That makes every authenticated call here depend on the caller supplying a current
     * token each time. The new phone travels in the phone field alongside a code in
     * verificationCode. The method only forwards values. It does not obtain or check the code
     * itself, so any requirement to fetch a code first has to be met by the calling code.
     */
    @FormUrlEncoded
    @POST("v1/mobile/changePhone")
    Observable<ApiResponse<BaseBean>> changePhone(@Field("token") String token,
                                         @Field("phone") String phone,
                                         @Field("verificationCode") String verificationCode
    );

    /**
     * 注册
     *
     * @param phone            手机号码
     * @param password         密码
     * @param verificationCode 验证码
     */
    @FormUrlEncoded
    @POST("v1/mobile/register")
    Observable<ApiResponse<BaseBean>> registerAccount(@Field("phone") String phone,
                                             @Field("password") String password,
                                             @Field("verificationCode") String verificationCode
    );


    /**
     * 判断帐号是否注册过
     *
     * @param account 帐号
     */
    @POST("v1/mobile/isAccountRegistered")
    @FormUrlEncoded
    Observable<ApiResponse<RegisteredState>> isAccountRegistered(@Field("account") String account);


    /**
     * 重置密码
     *
     * @param account         帐号
     * @param newPassword     新密码
     */
    @POST("v1/mobile/resetPassword")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> resetPassword(@Field("account") String account,
                                           @Field("newPassword") String newPassword
    );


    /**
     * 更改密码
     *
     * @param token            用户标识
     * @param originalPassword 原密码
     * @param newPassword      新密码
     */
    @POST("v1/mobile/changePassword")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> changePassword(@Field("token") String token,
                                            @Field("originalPassword") String originalPassword,
                                            @Field("newPassword") String newPassword
    );


    /**
     * This endpoint belongs to the v1/mobile/ocs/ group, which also includes
     * getNingGuoInvoiceableBillRecords, submitInvoice, resendNingGuoInvoice and
     * getNingGuoInvoiceRecords. Here invoiceId is a Long. The non-ocs getInvoiceDetail takes its
     * invoiceId as a String. Retrofit converts either one to text, so both produce the same form
     * syntax, but the two kinds of identifier should not be swapped between the groups. The result
     * type is NingGuoInvoiceDetailInfo, not the InvoiceInfo returned by the non-ocs detail calls.
     */
    @FormUrlEncoded
    @POST("v1/mobile/ocs/getInvoiceDetail")
    Observable<ApiResponse<NingGuoInvoiceDetailInfo>> getNingGuoInvoiceDetail(@Field("token") String token,
                                                                     @Field("invoiceId") Long invoiceId);


    /**
     * 查询一键绑定信息
     */
    @FormUrlEncoded
    @POST("v1/mobile/getAuthBindInfo")
    Observable<ApiResponse<ItemList<AuthAccountInfo>>> getAuthBindInfo(@Field("token") String token);


    /**
     * 修改一键绑定状态
     *
     * @param token     用户标识
     * @param approvalId 3方授权第三方id
     * @param approvalType 3方授权类型
     * @param isAuth 是否可以授权登录 0:否 1:是
     */
    @POST("v1/mobile/changeAuthBindState")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> changeAuthBindState(@Field("token") String token,
                                                 @Field("authId") String approvalId,
                                                 @Field("authType") Integer approvalType,
                                                 @Field("bindState") Integer isAuth);

    /**
     * 获取优惠券分页列表
     * @param token 用户标识
     */
    @POST("v1/mobile/getUserCouponList")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<Coupon>>> getUserCouponList(@Field("token") String token,
                                                       @Field("lastCode") String lastCode,
                                                       @Field("pageSize") Integer pageSize,
                                                       @Field("requestType") Integer requestType);


    /**
     * 获取用户泊位图
     *
     * @param token     用户标识
     * @param parkId    停车场id
     * @param berthType (0,1,2,3,4,5,6)	泊车状态 0:所有 1:空闲 2:占用3:被锁定
     */
    @POST("v1/mobile/getBerthInfo")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<ParkingFloorInfo>>> getBerthInfo(@Field("token") String token,
                                                            @Field("parkId") Long parkId,
                                                            @Field("berthType") Integer berthType,
                                                            @Field("plateColorList") List<String> plateColorList,
                                                            @Field("businessType") Integer businessType);

    /**
     * 更新头像
     */
    @Multipart
    @POST("v1/mobile/changeAvatar")
    Observable<ApiResponse<BaseBean>> uploadAvatar(@Part("token") RequestBody token,
                                                         @Part("ts") RequestBody ts,
                                                         @Part("sr") RequestBody sr,
                                                         @Part("sign") RequestBody sign,
                                                         @Part MultipartBody.Part avatarBody);

    /**
     * 修改用户信息
     *
     * @param token    用户标识
     * @param nickName 昵称
     * @param userName 用户名
     * @param birthday 生日
     * @param gender   性别 0:未知 1:男 2:女
     */
    @POST("v1/mobile/changeUserInfo")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> changeUserInfo(@Field("token") String token,
                                            @Field("nickName") String nickName,
                                            @Field("userName") String userName,
                                            @Field("birthday") String birthday,
                                            @Field("gender") Integer gender);

    /**
     * 修改用户车牌
     *
     * @param token      用户标识
     * @param plateId    车牌id(若无则为-1）
     * @param plateNo    车牌号
     * @param plateColor 车牌颜色
     * @param isDefault  是否设置为默认车牌 传0时会清除原默认车牌
     */
    @POST("v2/mobile/changeLicensePlate")
    @FormUrlEncoded
    Observable<ApiResponse<PlateInfo>> changeLicensePlate(@Field("token") String token,
                                                 @Field("plateId") Integer plateId,
                                                 @Field("plateNo") String plateNo,
                                                 @Field("plateColor") Integer plateColor,
                                                 @Field("isDefault") Integer isDefault
    );

    /**
     * 获取用户车牌信息
     *
     * @param token 用户标识
     */
    @POST("v2/mobile/getAllPlateInfo")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<PlateInfo>>> getAllPlateInfo(@Field("token") String token);

    /**
     * 获取车辆详情
     *
     * @param token   用户标识
     * @param plateId 车牌id
     */
    @POST("v1/mobile/getUserVehicleDetailInfo")
    @FormUrlEncoded
    Observable<ApiResponse<VehicleInfo>> getUserVehicleDetail(@Field("token") String token,
                                                     @Field("plateId") Integer plateId);

    /**
     * 获取监控车牌列表
     *
     * @param token 用户标识
     */
    @POST("v1/mobile/getMonitoredPlateList")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<MonitoredVehicleInfo>>> getMonitoredPlateList(@Field("token") String token,
                                                                         @Field("lastId") Integer lastId,
                                                                         @Field("lastPlateState") Integer lastPlateState,
                                                                         @Field("pageSize") Integer pageSize,
                                                                         @Field("requestType") Integer requestType,
                                                                         @Field("searchKey") String searchKey);

    /**
     * 取消监控
     *
     * @param token   用户标识
     * @param parkId  停车场id
     * @param plateNo 车牌号
     */
    @POST("v1/mobile/cancelMonitored")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> cancelMonitored(@Field("token") String token,
                                             @Field("parkId") Long parkId,
                                             @Field("plateNo") String plateNo);


    /**
     * 获取包月车牌列表
     */
    @POST("v1/mobile/getBagOrderPlateList")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<PlateInfo>>> getBagOrderPlateList(@Field("token") String token,
                                                             @Field("bagId") String bagId);

    /**
     * 获取用户车牌扣费信息(带默认车牌)
     *
     * @param token         用户标识
     * @param openId        用户标识
     * @param deductionType 扣费类型 1:微信 2:支付宝
     */
    @POST("v1/mobile/getAllPlateDeductionInfo")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<PlateDeductionInfo>>> getAllPlateDeductionInfo(@Field("token") String token,
                                                                           @Field("openId") String openId,
                                                                           @Field("deductionType") Integer deductionType);

    /**
     * 修改余额自动扣费状态
     *
     * @param token          用户标识
     * @param plateNo        车牌号
     * @param deductionState 扣费状态
     */
    @POST("v1/mobile/changeBalanceAutoDeductionState")
    @FormUrlEncoded
    Observable<ApiResponse<AutoDeductionState>> changeBalanceAutoDeductionState(@Field("token") String token,
                                                                       @Field("plateNo") String plateNo,
                                                                       @Field("deductionState") Integer deductionState);

    /**
     * 查询自定义扣费排序
     *
     * @param token   用户标识
     * @param plateId 车牌id
     */
    @POST("v1/mobile/getOrderedDeductionList")
    @FormUrlEncoded
    Observable<ApiResponse<DeductionSortInfo>> getOrderedDeductionList(@Field("token") String token,
                                                              @Field("plateId") Integer plateId);


    /**
     * 设置自定义扣费排序
     *
     * @param token    用户标识
     * @param plateId  车牌id
     * @param isActive 是否自定义扣费排序 0:否 1:是
     * @param order    扣费排序的json序列化后压缩地base64字符串
     */
    @POST("v1/mobile/setCustomDeductionOrder")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> setCustomDeductionOrder(@Field("token") String token,
                                                     @Field("plateId") Integer plateId,
                                                     @Field("isActive") Integer isActive,
                                                     @Field("order") String order);

    /**
     * 获取广告列表
     *
     * @param cityName 城市名称
     */
    @POST("v1/mobile/getAdvertisingList")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<AdvertisingInfo>>> getAdvertisingList(@Field("cityName") String cityName);

    /**
     * 查询停车详情
     *
     * @param token   用户标识
     * @param parkId  停车场id
     */
    @POST("v1/mobile/getParkingDetailInfo")
    @FormUrlEncoded
    Observable<ApiResponse<ParkingInfo>> getParkingDetail(@Field("token") String token,
                                                 @Field("parkId") Long parkId);

    /**
     * 查询关联停车场
     *
     * @param token    用户标识
     * @param parkId   停车场id
     * @param busiType 业务类型
     */
    @POST("v1/mobile/getAssociatedParkingList")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<ParkingInfo>>> getAssociatedParkingList(@Field("token") String token,
                                                                   @Field("parkId") Long parkId,
                                                                   @Field("busiType") Integer busiType);

    /**
     * 获取停车记录
     *
     * @param token       用户标识
     * @param requestType 0:刷新一页 1:加载下一页
     * @param lastId      上次请求停车记录id
     * @param pageSize    每页大小
     */
    @POST("v1/mobile/getParkRecordList")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<ParkRecordInfo>>> getParkRecordList(@Field("token") String token,
                                                               @Field("requestType") Integer requestType,
                                                               @Field("lastId") Integer lastId,
                                                               @Field("pageSize") Integer pageSize);

    /**
     * This method sends the same four fields, in the same order, as getParkRecordList: token,
     * requestType, lastId and pageSize. The differences are the path and the response wrapper,
     * FeedbackParkRecordList instead of ItemList. The paging values are therefore used the same
     * way. The caller passes the id of the last record already shown as lastId together with the
     * request type for a refresh or for the next page. The reply's wrapper type must match what
     * the server returns for this path, or decoding fails.
     */
    @POST("v1/mobile/getParkRecordListForFeedback")
    @FormUrlEncoded
    Observable<ApiResponse<FeedbackParkRecordList<ParkRecordInfo>>> getParkRecordListForFeedback(@Field("token") String token,
                                                                                      @Field("requestType") Integer requestType,
                                                                                      @Field("lastId") Integer lastId,
                                                                                      @Field("pageSize") Integer pageSize);

    /**
     * 获取停车记录详情
     *
     * @param token      用户标识
     * @param recordId   停车记录id
     * @param uniqueId   停车记录唯一业务id
     * @param parkId     停车场id
     * @param couponState 优惠券使用状态（0：不选择优惠券, 1：选择最优优惠券，2：选择别的优惠券），如未选择优惠券默认按照0处理
     * @param couponCode 优惠券编码，当优惠券使用状态为2时需传递此参数
     */
    @POST("v1/mobile/getParkRecordDetailInfo")
    @FormUrlEncoded
    Observable<ApiResponse<ParkRecordInfo>> getParkRecordDetail(@Field("token") String token,
                                                       @Field("recordId") Long recordId,
                                                       @Field("uniqueId") String uniqueId,
                                                       @Field("parkId") Long parkId,
                                                       @Field("couponState") Integer couponState,
                                                       @Field("couponCode") String couponCode,
                                                       @Field("payType") Integer payType);

    /**
     * 查询停车异常结算记录详情
     *
     * @param token 用户标识
     * @param uniqueId 停车记录唯一业务id
     * @param parkId 停车场id
     */
    @POST("v1/mobile/getBillComplainDetailInfo")
    @FormUrlEncoded
    Observable<ApiResponse<BillComplainInfo>> getBillComplainDetail(@Field("token") String token,
                                                                  @Field("uniqueId") String uniqueId,
                                                                  @Field("parkId") Long parkId);

    /**
     * 查询停车异常结算记录
     *
     * @param token 用户标识
     */
    @POST("v1/mobile/getBillComplainInfo")
    @FormUrlEncoded
    Observable<ApiResponse<BillComplainInfo>> getBillComplainInfo(@Field("token") String token,
                                                     @Field("uniqueId") String uniqueId,
                                                     @Field("parkId") Long parkId);

    /**
     * 提交停车异常结算
     *
     * @param token 用户标识
     * @param complainContent 停车异常结算信息
     */
    @POST("v1/mobile/submitBillComplain")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> submitBillComplain(@Field("token") String token,
                                                @Field("uniqueId") String uniqueId,
                                                @Field("parkId") Long parkId,
                                                @Field("complainType") Integer complainType,
                                                @Field("parkStartTime") String parkStartTime,
                                                @Field("parkEndTime") String parkEndTime,
                                                @Field("complainContent") String complainContent);


    /**
     * 获取停车异常结算使用优惠券
     *
     * @param token 用户标识
     * @param uniqueId 订单号
     * @param parkId 停车场id
     * @param busiType 业务类型
     */
    @POST("v1/mobile/getBillUsableCouponList")
    @FormUrlEncoded
    Observable<ApiResponse<ChooseCouponListInfo>> getBillUsableCouponList(@Field("token") String token,
                                                                 @Field("uniqueId") String uniqueId,
                                                                 @Field("parkId") Long parkId,
                                                                 @Field("busiType") Integer busiType,
                                                                 @Field("payType") Integer payType);
    /**
     * 创建停车异常结算支付订单
     *
     * @param token 用户标识
     * @param uniqueId 订单号
     * @param parkId 停车场id
     * @param payType 支付类型 1:支付宝 2:微信 3:余额
     * @param couponCode 优惠券代码
     * @param busiType 业务类型
     */
    @POST("v1/mobile/createBillPayOrder")
    @FormUrlEncoded
    Observable<ApiResponse<OrderBean>> createBillPayOrder(@Field("token") String token,
                                                 @Field("uniqueId") String uniqueId,
                                                 @Field("parkId") Long parkId,
                                                 @Field("payType") Integer payType,
                                                 @Field("couponCode") String couponCode,
                                                 @Field("busiType") Integer busiType);
    /**
     * 创建停车异常结算批量支付订单
     *
     * @param token 用户标识
     * @param arrearsIds 付费订单id列表
     * @param payType 支付类型 1:支付宝 2:微信 3:余额
     * @param couponCode 优惠券代码
     * @param busiType 业务类型
     */
    @POST("v1/mobile/createBatchBillPayOrder")
    @FormUrlEncoded
    Observable<ApiResponse<OrderBean>> createBatchBillPayOrder(@Field("token") String token,
                                                      @Field("arrearsIds") List<String> arrearsIds,
                                                      @Field("payType") Integer payType,
                                                      @Field("couponCode") String couponCode,
                                                      @Field("busiType") Integer busiType);

    /**
     * 提交反馈
     *
     * @param content  反馈内容
     */
    @POST("v1/mobile/feedback")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> submitFeedback(@Field("content") String content,
                                            @Field("advisor") Integer advisor,
                                            @Field("userId") Long userId
    );


    /**
     * 查询反馈详情
     *
     * @param recordId 反馈记录id
     */
    @POST("v1/mobile/getFeedBackRecordDetailInfo")
    @FormUrlEncoded
    Observable<ApiResponse<Feedback>> getFeedbackRecordDetail(@Field("token") String token,
                                                     @Field("recordId") Long recordId);

    /**
     * 查询反馈列表
     *
     * @param lastId 最后查询的反馈记录Id
     * @param pageSize 页面大小
     */
    @POST("v1/mobile/getFeedbackRecordList")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<Feedback>>> getFeedbackRecordList(@Field("token") String token,
                                                                   @Field("lastId") Long lastId,
                                                                   @Field("pageSize") Integer pageSize);

    /**
     * 提交商家反馈
     *
     * @param token        用户标识
     * @param feedbackType 反馈类型
     * @param feedbackId   反馈业务id
     * @param parkId       停车场id
     * @param content      反馈内容
     */
    @POST("v1/mobile/feedbackForBussiness")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> submitBusinessFeedback(@Field("token") String token,
                                                    @Field("feedbackType") Integer feedbackType,
                                                    @Field("feedbackId") String feedbackId,
                                                    @Field("parkId") Long parkId,
                                                    @Field("content") String content);


    /**
     * 获取Zigbee车锁状态
     *
     * @param token   用户标识
     * @param parkId  停车场id
     * @param berthNo 泊位号
     */
    @POST("v1/mobile/getZigbeeLockState")
    @FormUrlEncoded
    Observable<ApiResponse<ZigbeeState>> getZigbeeLockState(@Field("token") String token,
                                                   @Field("parkId") Long parkId,
                                                   @Field("berthNo") String berthNo);

    /**
     * 控制Zigbee车锁
     *
     * @param token   用户标识
     * @param parkId  停车场id
     * @param berthNo 泊位号
     * @param cmd     命令 0:升锁 1:降锁
     */
    @POST("v1/mobile/controlZigbeeLock")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> controlZigbeeLock(@Field("token") String token,
                                               @Field("parkId") Long parkId,
                                               @Field("berthNo") String berthNo,
                                               @Field("cmd") Integer cmd);

    /**
     * 获取指定停车场的支付能力
     *
     * @param token    用户标识
     * @param parkId   停车场id
     * @param orderType 0:小时预约 1:包月预约
     */
    @POST("v2/mobile/getPaymentCapacity")
    @FormUrlEncoded
    Observable<ApiResponse<PaymentCapacity>> getPaymentCapacity(@Field("token") String token,
                                                       @Field("parkId") Long parkId,
                                                       @Field("orderType") Integer orderType);

    /**
     * 获取余额充值金额列表
     *
     * @param token 用户标识
     */
    @POST("v1/mobile/getRechargePackageInfo")
    @FormUrlEncoded
    Observable<ApiResponse<BalanceRechargeInfo>> getRechargePackageInfo(@Field("token") String token);

    /**
     * 对余额进行第三方支付订单规则校验，获取订单号
     *
     * @param token   用户标识
     * @param amount  订单金额（分）
     * @param payType 1:支付宝 2:微信 3:余额
     */
    @POST("v1/mobile/rechargeOrder")
    @FormUrlEncoded
    Observable<ApiResponse<OrderBean>> createRechargeOrder(@Field("token") String token,
                                                  @Field("amount") Integer amount,
                                                  @Field("payType") Integer payType);

    /**
     * 获取可提现金额信息
     *
     * @param token 用户标识
     */
    @POST("v1/mobile/getWithdrawableAmountInfo")
    @FormUrlEncoded
    Observable<ApiResponse<WithdrawableAmountInfo>> getWithdrawableAmountInfo(@Field("token") String token);

    /**
     * 申请提现
     *
     * @param token    用户标识
     * @param amount   提现金额
     * @param account  提现账号
     * @param realName 真实姓名
     * @param password 密码
     */
    @POST("v1/mobile/requestWithdrawal")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> requestWithdrawal(@Field("token") String token,
                                               @Field("amount") Integer amount,
                                               @Field("account") String account,
                                               @Field("realName") String realName,
                                               @Field("password") String password,
                                               @Field("requestType") Integer requestType);

    /**
     * 查询订单是否生效
     *
     * @param token     用户标识
     * @param orderNo   订单号
     * @param orderType 订单类型
     */
    @POST("v1/mobile/isOrderEffect")
    @FormUrlEncoded
    Observable<ApiResponse<OrderState>> isOrderEffect(@Field("token") String token,
                                             @Field("orderNo") String orderNo,
                                             @Field("orderType") Integer orderType);


    /**
     * 获取取车停车信息
     *
     * @param token 用户标识
     */
    @POST("v1/mobile/hasRegisteredBerth")
    @FormUrlEncoded
    Observable<ApiResponse<RegisteredBerthInfo>> hasRegisteredBerth(@Field("token") String token);

    /**
     * 获取微信小程序预约参数
     *
     * @param token       用户标识
     * @param accessToken 微信授权token
     * @param openId      微信用户标识
     * @param plateNo     车牌号
     */
    @POST("v1/mobile/getWXCarServiceMiniProgramReqParams")
    @FormUrlEncoded
    Observable<ApiResponse<WxMiniProgramReqParam>> getWxMiniProgramParams(@Field("token") String token,
                                                                 @Field("accessToken") String accessToken,
                                                                 @Field("openId") String openId,
                                                                 @Field("plateNo") String plateNo);

    /**
     * 按泊位号获取泊位所在停车场列表
     *
     * @param token     用户标识
     * @param berthNo   泊位号
     * @param latitude  纬度
     * @param longitude 经度
     */
    @POST("v1/mobile/getParkingListByBerthNum")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<ParkingInfo>>> getParkingListByBerthNum(@Field("token") String token,
                                                                   @Field("berthNo") String berthNo,
                                                                   @Field("latitude") String latitude,
                                                                   @Field("longitude") String longitude);

    /**
     * 按泊位号登记泊位
     *
     * @param token     用户标识
     * @param berthNo   泊位号
     * @param plateNo   车牌号
     * @param plateColor 车牌颜色
     * @param parkId    停车场id
     * @param isForce    是否强制登记泊位
     */
    @POST("v1/mobile/registerBerthByLocate")
    @FormUrlEncoded
    Observable<ApiResponse<BerthState>> registerBerthByLocate(@Field("token") String token,
                                                     @Field("berthNo") String berthNo,
                                                     @Field("plateNo") String plateNo,
                                                     @Field("plateColor") Integer plateColor,
                                                     @Field("parkId") Long parkId,
                                                     @Field("isForce") Integer isForce);

    /**
     * 获取推荐泊位
     *
     * @param token      用户标识
     * @param parkId     停车场id
     * @param plateColorList 车牌颜色
     * @param businessType 业务类型
     */
    @POST("v1/mobile/getRecommendBerthInfo")
    @FormUrlEncoded
    Observable<ApiResponse<Berth>> getRecommendBerth(@Field("token") String token,
                                            @Field("parkId") Long parkId,
                                            @Field("plateColorList") List<String> plateColorList,
                                            @Field("businessType") Integer businessType);

    /**
     * This method names its business-type field busiType. The neighbouring getParkingBerthType and
     * getRecommendBerth use businessType for a similar value. The two spellings are different form
     * keys and must stay as they are, because the server reads fields by exact name. Unlike those
     * neighbours, this call sends no plateColorList, so the capacity it returns depends only on
     * the lot and the business type. The result is decoded into BerthBusiCapacity.
     */
    @POST("v1/mobile/getParkingBerthBusiCapacity")
    @FormUrlEncoded
    Observable<ApiResponse<BerthBusiCapacity>> getParkingBerthBusiCapacity(@Field("token") String token,
                                                          @Field("parkId") Long parkId,
                                                          @Field("busiType") Integer busiType);

    /**
     * 获取停车场泊位类型
     *
     * @param token          用户标识
     * @param parkId         停车场id
     * @param plateColorList 车牌颜色
     * @param businessType   业务类型
     */
    @POST("v1/mobile/getParkingBerthType")
    @FormUrlEncoded
    Observable<ApiResponse<ParkingBookOrBagCapacity>> getParkingBerthType(@Field("token") String token,
                                                                 @Field("parkId") Long parkId,
                                                                 @Field("plateColorList") List<String> plateColorList,
                                                                 @Field("businessType") Integer businessType);

    /**
     * 以车牌号登记泊位
     *
     * @param token     用户标识
     * @param berthNo   泊位号
     * @param plateNo   车牌号
     * @param plateColor 车牌颜色
     * @param parkId    机构id
     * @param alarmType 报警类型
     */
    @POST("v1/mobile/registerBerthByInput")
    @FormUrlEncoded
    Observable<ApiResponse<ParkInResult>> registerBerthByInput(@Field("token") String token,
                                                      @Field("parkId") Long parkId,
                                                      @Field("berthNo") String berthNo,
                                                      @Field("plateNo") String plateNo,
                                                      @Field("plateColor") Integer plateColor,
                                                      @Field("alarmType") Integer alarmType);

    /**
     * 取消小时停车预约订单
     *
     * @param token      用户标识
     * @param orderNo    订单id
     * @param cancelTime 取消时间（yyyyMMddHHmmss）
     */
    @POST("v1/mobile/cancelBookOrder")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> cancelBookOrder(@Field("token") String token,
                                             @Field("orderNo") String orderNo,
                                             @Field("cancelTime") String cancelTime);

    /**
     * 获取小时停车预约订单信息
     *
     * @param token   用户标识
     * @param orderNo 订单id
     */
    @POST("v1/mobile/getBookOrderDetailInfo")
    @FormUrlEncoded
    Observable<ApiResponse<BookOrderInfo>> getBookOrderDetail(@Field("token") String token,
                                                     @Field("orderNo") String orderNo);

    /**
     * 获取预约订单列表
     *
     * @param token       用户标识
     * @param lastId      最后查询的userId
     * @param pageSize    页面大小
     * @param requestType 1:正在进行中的 2:刷新 3:加载下一页 4:全部
     */
    @POST("v1/mobile/getBookOrderList")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<BookOrderInfo>>> getBookOrderList(@Field("token") String token,
                                                             @Field("lastId") Integer lastId,
                                                             @Field("pageSize") Integer pageSize,
                                                             @Field("requestType") Integer requestType);

    /**
     * 获取小时停车预约套餐
     *
     * @param token  用户标识
     * @param parkId 停车场id
     */
    @POST("v1/mobile/getBookPackageInfo")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<BasePackage>>> getBookPackageInfo(@Field("token") String token,
                                                             @Field("parkId") Long parkId);

    /**
     * 创建小时停车预约订单
     *
     * @param token    用户标识
     * @param parkId   停车场id
     * @param plateNo  车牌号
     * @param plateColor 车牌颜色
     * @param duration 预约时长（小时）
     * @param payType  支付类型 3:余额 6:微信公账号
     * @param berthType 泊位类型 1:普通 2:立体
     * @param berthNo   泊位号
     */
    @POST("v1/mobile/createBookOrder")
    @FormUrlEncoded
    Observable<ApiResponse<OrderBean>> createBookOrder(@Field("token") String token,
                                              @Field("parkId") Long parkId,
                                              @Field("plateNo") String plateNo,
                                              @Field("plateColor") Integer plateColor,
                                              @Field("duration") Integer duration,
                                              @Field("payType") Integer payType,
                                              @Field("berthType") Integer berthType,
                                              @Field("berthNo") String berthNo);

    /**
     * 获取小时停车预约取消预览
     *
     * @param token   用户标识
     * @param orderNo 订单id
     */
    @POST("v1/mobile/previewBookOrderCancelResult")
    @FormUrlEncoded
    Observable<ApiResponse<BookOrderCancelPreviewInfo>> previewBookOrderCancelResult(@Field("token") String token,
                                                                            @Field("orderNo") String orderNo);

    /**
     * 获取包月停车预约参数
     *
     * @param token       用户标识
     * @param parkId      停车场id
     * @param hasLock     停车场是否单车锁
     * @param plateNoList 车牌号列表
     * @param plateColorList 车牌颜色列表
     */
    @POST("v2/mobile/getBagPackageInfo")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<BagPackage>>> getBagPackageInfo(@Field("token") String token,
                                                                 @Field("bagId") String bagId,
                                                              @Field("parkId") Long parkId,
                                                              @Field("hasLock") Integer hasLock,
                                                              @Field("plateNoList") List<String> plateNoList,
                                                              @Field("plateColorList") List<String> plateColorList);

    /**
     * 获取包月停车预约取消预览
     *
     * @param token   用户标识
     * @param bagId   包月预约单id
     * @param parkId  停车场id
     */
    @POST("v1/mobile/previewBagOrderCancelResult")
    @FormUrlEncoded
    Observable<ApiResponse<BagOrderCancelPreviewInfo>> previewBagOrderCancelResult(@Field("token") String token,
                                                                          @Field("bagId") String bagId,
                                                                          @Field("parkId") Long parkId);

    /**
     * 获取包月停车预约订单列表
     *
     * @param token    用户标识
     * @param listType 0:正在进行中的 1:已过期的 2:所有
     */
    @POST("v2/mobile/getUserBagList")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<BagOrderInfo>>> getUserBagList(@Field("token") String token,
                                                          @Field("listType") Integer listType);

    /**
     * 获取预约单车牌列表
     * @param token 用户标识
     * @param parkId 停车场id
     */
    @POST("v1/mobile/getBagPlateSelectionList")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<BagPlateInfo>>> getBagPlateSelectionList(@Field("token") String token,
                                                                    @Field("parkId") Long parkId);

    /**
     * 添加预约单车牌
     * @param token 用户标识
     * @param bagId 预约单id
     * @param plateNoList 车牌号列表
     * @param plateColorList 车牌颜色列表
     */
    @POST("v1/mobile/addBagPlate")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> addBagPlate(
            @Field("token") String token,
            @Field("plateNoList") List<String> plateNoList,
            @Field("plateColorList") List<String> plateColorList,
            @Field("bagId") String bagId
    );

    /**
     * 删除预约单车牌
     * @param token 用户标识
     * @param bagId 预约单id
     * @param plateNoList 车牌号列表
     */
    @POST("v1/mobile/deleteBagPlate")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> deleteBagPlate(
            @Field("token") String token,
            @Field("plateNoList") List<String> plateNoList,
            @Field("bagId") String bagId
    );

    /**
     * 创建包月停车预约订单
     *
     * @param token      用户标识
     * @param parkId     停车场id
     * @param plateNoList    车牌号列表
     * @param plateColorList 车牌颜色列表
     * @param berthType  泊位类型 1:普通 2:立体
     * @param berthNo    泊位号
     * @param startTime  生效时间（yyyyMMddHHmmss）
     * @param pkgType    套餐类型 0：包天，1：包周，2：包月 4:包季 5:包年
     * @param pkgAmount  购买套餐数量
     * @param payType    支付类型 3:余额 2:微信 1:支付宝
     * @param bagId      用于续费
     */
    @POST("v1/mobile/createBagOrder")
    @FormUrlEncoded
    Observable<ApiResponse<OrderBean>> createBagOrder(@Field("token") String token,
                                             @Field("parkId") Long parkId,
                                             @Field("plateNoList") List<String> plateNoList,
                                             @Field("plateColorList") List<String> plateColorList,
                                             @Field("berthType") Integer berthType,
                                             @Field("berthNo") String berthNo,
                                             @Field("startTime") String startTime,
                                             @Field("pkgType") Integer pkgType,
                                             @Field("duration") Integer pkgAmount,
                                             @Field("payType") Integer payType,
                                             @Field("bagId") String bagId);

    /**
     * 取消包月停车预约订单
     *
     * @param token         用户标识
     * @param parkId        停车场id
     * @param bagId         预约单id
     * @param stopBagTime   停止包月时间（yyyyMMddHHmmss）
     */
    @POST("v1/mobile/cancelBagOrder")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> cancelBagOrder(@Field("token") String token,
                                            @Field("bagId") String bagId,
                                            @Field("parkId") Long parkId,
                                            @Field("cancelTime") String stopBagTime);

    /**
     * 获取包月停车预约订单信息
     *
     * @param token  用户标识
     * @param bagType 1:用于续费界面，2:用户续费取消界面
     * @param bagId  预约单id
     */
    @POST("v2/mobile/getUserBagDetailInfo")
    @FormUrlEncoded
    Observable<ApiResponse<BagOrderDetail>> getUserBagDetail(@Field("token") String token,
                                                    @Field("bagType") Integer bagType,
                                                    @Field("bagId") String bagId);


    /**
     * 获取停车场剩余车位数
     *
     * @param parkIds 停车场Id列表
     */
    @POST("v1/mobile/getLeftParkingSpaceNum")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<ParkingInfo>>> getLeftParkingSpaceNum(@Field("parkIds") String parkIds);


    /**
     * 获取应用配置信息
     */
    @POST("v1/mobile/getAppConfigInfo")
    @FormUrlEncoded
    Observable<ApiResponse<AppConfigInfo>> getAppConfigInfo(@Field("wingMan") String wingMan);

    /**
     * 获取客服信息
     */
    @POST("v1/mobile/getCustomerServiceInfo")
    @FormUrlEncoded
    Observable<ApiResponse<CustomerServiceInfo>> getCustomerServiceInfo(@Field("wingMan") String wingMan);


    /**
     * 获取用户各类信息
     *
     * @param token 用户标识
     */
    @POST("v1/mobile/getUserVariousInfo")
    @FormUrlEncoded
    Observable<ApiResponse<VariousInfo>> getUserVariousInfo(@Field("token") String token);

    /**
     * 查询搜索条件下的停车场
     *
     * @param cityName 城市名称
     * @param keyword 关键词
     * @param requestType 请求类型（1：附近，2:收藏，3:包月，4：搜索）
     * @param requestSize 请求数量
     */
    @POST("v1/mobile/searchParkingListByKeyword")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<ParkingInfo>>> searchParkingByKeyword(@Field("cityName") String cityName,
                                                          @Field("keyword") String keyword,
                                                          @Field("requestType") String requestType,
                                                          @Field("requestSize") Integer requestSize,
                                                          @Field("containsBerth") Integer containsBerth);


    /**
     * 查询附近停车场
     *
     * @param destLat 纬度
     * @param destLng 经度
     */
    @POST("v1/mobile/mapNearbySearch")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<ParkingInfo>>> searchNearbyParking(@Field("destLat") String destLat,
                                                              @Field("destLng") String destLng);
    /**
     * 查询附近停车场
     *
     * @param destLat 纬度
     * @param destLng 经度
     */
    @POST("v1/mobile/mapNearbySearchPro")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<ParkingInfo>>> searchNearbyParkingPro(@Field("destLat") String destLat,
                                                              @Field("destLng") String destLng,
                                                              @Field("radius") Integer radius,
                                                                 @Field("filter") String filter,
                                                                 @Field("requestSize") Integer requestSize,
                                                                 @Field("containsBerth") Integer containsBerth

    );

    /**
     * 解析二维码
     *
     * @param token 用户标识
     * @param qrCode 二维码
     */
    @POST("v1/mobile/extractQRCode")
    @FormUrlEncoded
    Observable<ApiResponse<QRCodeResultBean>> extractQrCode(@Field("token") String token,
                                                   @Field("qrCode") String qrCode);

    /**
     * 获取会员等级权益信息
     *
     * @param token 用户标识
     */
    @POST("v1/mobile/getLevelInterestInfo")
    @FormUrlEncoded
    Observable<ApiResponse<VipLevelInfo>> getVipLevelInfo(@Field("token") String token);

    /**
     * The Java parameter is named orderNo, but it is sent under the plural key orderNos as a
     * single String. Because it is a String, not a List, Retrofit writes it once, exactly as
     * given. If several orders need an invoice link, the caller must already have joined them into
     * one value. merchantId and groupIdStr are optional strings. When either one is null, Retrofit
     * leaves it out of the body. The response is an InvoiceURL bean.
     */
    @POST("v1/mobile/getInvoiceURL")
    @FormUrlEncoded
    Observable<ApiResponse<InvoiceURL>> getInvoiceUrl(@Field("token") String token,
                                             @Field("orderNos") String orderNo,
                                             @Field("orderType") Integer orderType,
                                             @Field("merchantId") String merchantId,
                                             @Field("groupIdStr") String groupIdStr);

    /**
     * 获取支持余额支付的停车场
     * @param token 用户标识
     */
    @POST("v1/mobile/getSupportBalancePayParks")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<ParkingInfo>>> getBalancePayParks(
            @Field("token") String token);

    /**
     * 推荐可预约的停车场
     *
     * @param token 用户标识
     */
    @POST("v1/mobile/getRecommendBookableParkingList")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<ParkingInfo>>> getRecommendBookableParkingList(@Field("token") String token);



    /**
     * 取消绑定车牌
     *
     * @param token 用户标识
     * @param plateIds 车牌Ids
     */
    @POST("v2/mobile/deleteLicensePlate")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> deleteLicensePlate(@Field("token") String token,
                                                @Field("plateIds") String plateIds);

    /**
     * 绑定车牌
     *
     * @param token 用户标识
     * @param plateNo 车牌号
     * @param plateColor 车牌颜色0：黄绿，1：蓝牌，2：黄牌
     */
    @POST("v2/mobile/bindLicensePlate")
    @FormUrlEncoded
    Observable<ApiResponse<PlateInfo>> bindLicensePlate(@Field("token") String token,
                                               @Field("plateNo") String plateNo,
                                               @Field("plateColor") Integer plateColor);

    /**
     * 账号注销检查项列表
     *
     * @param token 用户标识
     */
    @POST("v1/mobile/accountDeleteCheckList")
    @FormUrlEncoded
    Observable<ApiResponse<AccountDeleteCheckList>> getAccountDeleteCheckList(@Field("token") String token);

    /**
     * 注销账号
     *
     * @param token 用户标识
     */
    @POST("v1/mobile/deleteAccount")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> deleteAccount(@Field("token") String token);


    /**
     * 账号注销检查
     *
     * @param token 用户标识
     */
    @POST("v1/mobile/accountDeleteCheckResult")
    @FormUrlEncoded
    Observable<ApiResponse<AccountDeleteCheckList>> getAccountDeleteCheckResult(@Field("token") String token);

    /**
     * 获取用户锁列表
     *
     * @param token 用户标识
     * @param requestType 请求类型（0：个人锁，1：他人分享锁，2：全部）
     */
    @POST("v1/mobile/getUserLockList")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<HikLock>>> getUserLockList(@Field("token") String token,
                                                      @Field("requestType") String requestType);

    /**
     * 获取锁
     *
     * @param token 用户标识
     * @param code  防拆码
     */
    @POST("v1/mobile/getLockInfoByCode")
    @FormUrlEncoded
    Observable<ApiResponse<HikLock>> getLockInfoByCode(@Field("token") String token, @Field("code") String code);

    /**
     * 获取锁详情
     *
     * @param token 用户标识
     * @param lockCode  锁地址
     */
    @POST("v1/mobile/getLockDetailInfo")
    @FormUrlEncoded
    Observable<ApiResponse<HikLock>> getLockDetail(@Field("token") String token,
                                          @Field("lockCode") String lockCode);

    /**
     * 添加锁
     *
     * @param token 用户标识
     * @param lockAddr  锁地址
     * @param lockAlias 锁别名
     * @param lockCode 防拆码
     * @param roleType 所抢占账号属性：1：新建海康账号 2：选择公安账号  3：未选择账号
     */
    @POST("v1/mobile/addLock")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> addLock(@Field("token") String token,
                                                 @Field("lockCode") String lockCode,
                                                 @Field("roleType") Integer roleType,
                                                 @Field("lockAddr") String lockAddr,
                                                 @Field("lockAlias") String lockAlias);
    /**
     * 修改锁信息
     *
     * @param token 用户标识
     * @param lockAddr  锁地址
     * @param lockAlias 锁别名
     * @param lockCode 防拆码
     */
    @POST("v1/mobile/changeLockInfo")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> changeLockInfo(@Field("token") String token,
                                            @Field("lockCode") String lockCode,
                                            @Field("lockAlias") String lockAlias,
                                            @Field("lockAddr") String lockAddr);

    /**
     * 删除锁
     *
     * @param token 用户标识
     * @param lockCode 防拆码
     */
    @POST("v1/mobile/deleteLock")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> deleteLock(@Field("token") String token,
                                        @Field("lockCode") String lockCode);

    /**
     * 获取分享码
     *
     * @param token 用户标识
     * @param lockCode 防拆码
     * @param reset 0：不重置验证码  1：重置验证码
     */
    @POST("v1/mobile/getLockShareCode")
    @FormUrlEncoded
    Observable<ApiResponse<HikLockShareCodeInfo>> getLockShareCode(@Field("token") String token,
                                            @Field("lockCode") String lockCode,
                                            @Field("reset") Integer reset);

    /**
     * 获取锁共享配置
     *
     * @param token 用户标识
     * @param lockCode 防拆码
     */
    @POST("v1/mobile/getLockShareConfiguration")
    @FormUrlEncoded
    Observable<ApiResponse<HikLockConfigureInfo>> getLockShareConfiguration(@Field("token") String token,
                                                             @Field("lockCode") String lockCode);

    /**
     * 获取受益者分享信息
     *
     * @param token 用户标识
     * @param lockCode 防拆码
     */
    @POST("v1/mobile/getLockShareInfo")
    @FormUrlEncoded
    Observable<ApiResponse<HikLockBeneficiaryShareInfo>> getLockShareInfo(@Field("token") String token,
                                                                   @Field("lockCode") String lockCode);
    /**
     * 通过手机号添加锁受益者
     *
     * @param token 用户标识
     * @param phone 用户手机号
     * @param lockCode 防拆码
     */
    @POST("v1/mobile/addLockBeneficiaryByPhone")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> addLockBeneficiaryByPhone(@Field("token") String token,
                                         @Field("phone") String phone,
                                         @Field("lockCode") String lockCode);
    /**
     * 删除受益人
     *
     * @param token 用户标识
     * @param lockCode 防拆码
     * @param beneficinayId 受益者id
     */
    @POST("v1/mobile/deleteLockBeneficiary")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> deleteLockBeneficiary(@Field("token") String token,
                                                   @Field("lockCode") String lockCode,
                                                   @Field("beneficinayId") Integer beneficinayId);


    /**
     * 设置锁共享配置
     *
     * @param token 用户标识
     * @param lockCode 锁编码
     * @param shareLimit 取值范围:[0,255]  分享码限定次数
     * @param shareState 共享状态:1开启,2关闭,3冻结
     * @param endValidDate  有效期截止时间,格式: yyyyMMddHHmmss
     */
    @POST("v1/mobile/setLockShareConfiguration")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> setLockShareConfiguration(@Field("token") String token,
                                                       @Field("lockCode") String lockCode,
                                                      @Field("shareLimit") Integer shareLimit,
                                                      @Field("shareState") Integer shareState,
                                                      @Field("endValidDate") String endValidDate
                                                     );

    /**
     * 添加停车场到我的收藏
     *
     * @param token  用户标识
     * @param parkId 停车场id
     */
    @POST("v1/mobile/collectParkingLot")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> collectParkingLot(@Field("token") String token,
                                               @Field("parkId") Long parkId);

    /**
     * 获取收藏列表
     *
     * @param token    用户标识
     * @param lastId   最后查询的userId
     * @param pageSize 页面大小
     */
    @POST("v1/mobile/getParkingLotCollectionList")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<Collection>>> getParkingLotCollectionList(@Field("token") String token,
                                                                     @Field("lastId") Integer lastId,
                                                                     @Field("pageSize") Integer pageSize);

    /**
     * 停车场删除我的收藏
     *
     * @param token 用户标识
     */
    @POST("v1/mobile/deleteParkingLotCollection")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> deleteParkingLotCollection(@Field("token") String token,
                                                        @Field("parkIds") Long parkId);


    /**
     * 获取用户砍价列表
     *
     * @param token 用户标识
     */
    @POST("v1/mobile/getUserBargainList")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<BargainInfo>>> getUserBargainList(@Field("token") String token,
                                                             @Field("lastId") Integer lastId,
                                                             @Field("pageSize") Integer pageSize,
                                                             @Field("requestType") Integer requestType);

    /**
     * 创建优惠券订单
     *
     * @param token    用户标识
     * @param couponId 优惠券id
     * @param payType  支付类型
     */
    @POST("v1/mobile/createCouponOrder")
    @FormUrlEncoded
    Observable<ApiResponse<OrderBean>> createCouponOrder(@Field("token") String token,
                                                @Field("couponId") Integer couponId,
                                                @Field("payType") Integer payType);


    /**
     * The ocs invoice lists page with a Long lastId. The non-ocs invoice lists page with an
     * Integer lastId. Both are sent as decimal text, but a caller that stores ids in an Integer
     * and reuses them here, or the reverse, can overflow or fail to compile. Passing null as
     * lastId leaves the field out. What the server returns for a request without a cursor depends
     * on the server. Each page is an ItemList of NingGuoInvoiceOrder.
     */
    @POST("v1/mobile/ocs/getInvoiceableBillRecord")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<NingGuoInvoiceOrder>>> getNingGuoInvoiceableBillRecords(@Field("token") String token,
                                                                                   @Field("lastId") Long lastId,
                                                                                   @Field("pageSize") Integer pageSize);


    /**
     * This is the widest form in the interface, with fourteen fields. Retrofit writes them into
     * the body in parameter order, and any null value is left out. So optional details such as
     * taxpayerAddr, taxpayerAccount, remark or invoiceSubjectId can be skipped by passing null.
     * Here busiType is a String, while most other endpoints send their business type as an
     * Integer. busiTypeText travels beside it as a separate field. invoiceAmount is an Integer and
     * is passed to the server unchanged, with no rounding or unit conversion in this code.
     */
    @POST("v1/mobile/ocs/invoice")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> submitInvoice(@Field("token") String token,
                                           @Field("invoiceTitleType") Integer invoiceTitleType,
                                           @Field("invoiceAmount") Integer invoiceAmount,
                                           @Field("invoiceTitle") String invoiceTitle,
                                           @Field("taxpayerId") String taxpayerId,
                                           @Field("billNo") String billNo,
                                           @Field("busiType") String busiType,
                                           @Field("phone") String phone,
                                           @Field("taxpayerAddr") String taxpayerAddr,
                                           @Field("taxpayerAccount") String taxpayerAccount,
                                           @Field("remark") String remark,
                                           @Field("invoiceId") Long invoiceId,
                                           @Field("invoiceSubjectId") Long invoiceSubjectId,
                                           @Field("busiTypeText") String busiTypeText);


    /**
     * This is the ocs counterpart of resendInvoiceByEmail, but the two are not interchangeable.
     * This one posts to v1/mobile/ocs/resendInvoice with a phone field and a Long invoiceId. The
     * other posts to v1/mobile/resendInvoice with an eMail field and a String invoiceId. Sending
     * an id from one invoice group to the other path would reach a different handler. Only a
     * BaseBean comes back, so success shows only in the ApiResponse wrapper.
     */
    @POST("v1/mobile/ocs/resendInvoice")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> resendNingGuoInvoice(@Field("token") String token,
                                                  @Field("phone") String phone,
                                                  @Field("invoiceId") Long invoiceId);


    /**
     * This call pages the same way as getNingGuoInvoiceableBillRecords, using token, a Long lastId
     * and pageSize, and returns an ItemList of NingGuoInvoiceRecordInfo. A record's id taken from
     * this list is the Long invoiceId that getNingGuoInvoiceDetail and resendNingGuoInvoice
     * expect. All three share the ocs path prefix and the Long id type.
     */
    @POST("v1/mobile/ocs/getInvoiceRecords")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<NingGuoInvoiceRecordInfo>>> getNingGuoInvoiceRecords(@Field("token") String token,
                                                                                @Field("lastId") Long lastId,
                                                                                @Field("pageSize") Integer pageSize);

    /**
     * This method is identical in fields and result type to getUserInvoiceList. It sends token, an
     * Integer lastId and pageSize, and decodes an ItemList of InvoiceInfo. Only the path differs,
     * so which set of invoices comes back is decided by the server route alone. A shared parsing
     * or adapter layer can handle both lists, but the two paths must not be swapped.
     */
    @POST("v1/mobile/getMerchantInvoiceList")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<InvoiceInfo>>> getMerchantInvoiceList(@Field("token") String token,
                                                                 @Field("lastId") Integer lastId,
                                                                 @Field("pageSize") Integer pageSize);

    /**
     * This call pages like getMerchantInvoiceList. A null lastId is left out of the body, and an
     * ordinary value is sent as decimal text next to pageSize. Each InvoiceInfo in the reply can
     * then be opened with getInvoiceDetail, or with getInvoiceDetailByNo when an invoice number is
     * also known. Both of those detail calls take invoiceId as a String, so a numeric id must be
     * converted to text before it is passed.
     */
    @POST("v1/mobile/getUserInvoiceList")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<InvoiceInfo>>> getUserInvoiceList(@Field("token") String token,
                                                                 @Field("lastId") Integer lastId,
                                                                 @Field("pageSize") Integer pageSize);

    /**
     * This is the v1 detail lookup, keyed only by a String invoiceId. The v2 method that follows
     * posts to the same path name under v2 and adds invoiceNo. Both decode into InvoiceInfo, so
     * callers can switch between them without changing how they read the result. Because the field
     * is a String, an id taken from a Long-typed ocs record must be converted before use. Those
     * ids also belong to the ocs endpoints, not this one.
     */
    @POST("v1/mobile/getInvoiceDetailInfo")
    @FormUrlEncoded
    Observable<ApiResponse<InvoiceInfo>> getInvoiceDetail(@Field("token") String token,
                                                 @Field("invoiceId") String invoiceId);
    /**
     * This sends the same token and invoiceId as the v1 lookup, plus an invoiceNo field. Either
     * identifier may be null, and Retrofit then leaves that field out, so a caller can send only
     * the number, only the id, or both. What the server does with each combination is not set by
     * this code. The path's version prefix is the only thing that separates this call from
     * getInvoiceDetail.
     */
    @POST("v2/mobile/getInvoiceDetailInfo")
    @FormUrlEncoded
    Observable<ApiResponse<InvoiceInfo>> getInvoiceDetailByNo(@Field("token") String token,
                                                 @Field("invoiceId") String invoiceId,
                                                     @Field("invoiceNo") String invoiceNo);
    /**
     * The email address is sent under the form key eMail, spelled with exactly that mixed case.
     * Renaming the Java parameter emailAddress has no effect on the request, but changing the
     * annotation string would. invoiceId here is a String and matches the non-ocs invoice lists
     * and detail calls. The ocs resend method uses a phone field and a Long id at a different path
     * instead.
     */
    @POST("v1/mobile/resendInvoice")
    @FormUrlEncoded
    Observable<ApiResponse<BaseBean>> resendInvoiceByEmail(@Field("token") String token,
                                                  @Field("eMail") String emailAddress,
                                                  @Field("invoiceId") String invoiceId);

    /**
     * 获取停车场停车缴费订单列表
     *
     * @param token 用户标识
     * @param lastId 最后查询的userId
     * @param pageSize 页面大小
     */
    @POST("v1/mobile/getParkRecordListForInvoice")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<InvoiceParkBillOrder>>> getParkRecordListForInvoice(@Field("token") String token,
                                                                               @Field("lastId") Integer lastId,
                                                                               @Field("pageSize") Integer pageSize);

    /**
     * 获取优惠券列表
     *
     * @param token 用户标识
     */
    @POST("v1/mobile/getMerchantCouponBatchList")
    @FormUrlEncoded
    Observable<ApiResponse<UnusableMerchantCouponList<MerchantCoupon>>> getMerchantCouponBatchList(@Field("token") String token,
                                                                                          @Field("lastId") Integer lastId,
                                                                                          @Field("pageSize") Integer pageSize,
                                                                                          @Field("requestType") Integer requestType);

    /**
     * 获取商户优惠券发放信息
     *
     * @param token   用户标识
     * @param batchId 批次id
     */
    @POST("v1/mobile/getMerchantCouponIssueInfo")
    @FormUrlEncoded
    Observable<ApiResponse<MerchantCoupon>> getMerchantCouponIssueInfo(@Field("token") String token,
                                                              @Field("batchId") Integer batchId);

    /**
     * 获取商户优惠券剩余数量
     *
     * @param token   用户标识
     * @param batchId 批次id
     */
    @POST("v1/mobile/getMerchantCouponRemainingQty")
    @FormUrlEncoded
    Observable<ApiResponse<MerchantCoupon>> getMerchantCouponRemainingQty(@Field("token") String token,
                                                                 @Field("batchId") Integer batchId);

    /**
     * 获取商户优惠券可购买数量
     *
     * @param token   用户标识
     * @param batchId 批次id
     */
    @POST("v1/mobile/getMerchantCouponPurchaseableQty")
    @FormUrlEncoded
    Observable<ApiResponse<MerchantCoupon>> getMerchantCouponPurchaseableQty(@Field("token") String token,
                                                                    @Field("batchId") Integer batchId);

    /**
     * 获取可购买的商户优惠券列表
     *
     * @param token    用户标识
     * @param lastId   最后查询的记录id
     * @param pageSize 页面大小
     */
    @POST("v1/mobile/getMerchantCouponPurchaseableList")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<MerchantCoupon>>> getMerchantCouponPurchaseableList(@Field("token") String token,
                                                                               @Field("lastId") Integer lastId,
                                                                               @Field("pageSize") Integer pageSize);

    /**
     * 创建商户优惠券订单
     *
     * @param token   用户标识
     * @param batchId 批次id
     * @param count   购买数量
     * @param payType 支付类型
     */
    @POST("v1/mobile/createMerchantCouponOrder")
    @FormUrlEncoded
    Observable<ApiResponse<OrderBean>> createMerchantCouponOrder(@Field("token") String token,
                                                        @Field("batchId") Integer batchId,
                                                        @Field("count") Integer count,
                                                        @Field("payType") Integer payType);

    /**
     * 赠送商户优惠券
     *
     * @param token      用户标识
     * @param batchId    批次id
     * @param giveTarget 赠送对象
     * @param giveNumber 赠送数量
     * @param remark     备注
     */
    @POST("v1/mobile/giveCoupon")
    @FormUrlEncoded
    Observable<ApiResponse<MerchantCoupon>> giveCoupon(@Field("token") String token,
                                              @Field("batchId") Integer batchId,
                                              @Field("giveTarget") String giveTarget,
                                              @Field("giveNumber") Integer giveNumber,
                                              @Field("remark") String remark);

    /**
     * 获取优惠券订单列表
     *
     * @param token 用户标识
     * @param lastId 最后查询的userId
     * @param pageSize 页面大小
     */
    @POST("v1/mobile/getMerchantCouponOrderListForInvoice")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<InvoiceMerchantCouponOrder>>> getMerchantCouponOrderListForInvoice(@Field("token") String token,
                                                                                               @Field("lastId") Integer lastId,
                                                                                               @Field("pageSize") Integer pageSize);

    /**
     * 获取小时停车预约单用于发票申请
     *
     * @param token 用户标识
     * @param lastId 最后查询的userId
     * @param pageSize 页面大小
     */
    @POST("v1/mobile/getBookOrderListForInvoice")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<InvoiceBookOrder>>> getBookOrderListForInvoice(@Field("token") String token,
                                                                          @Field("lastId") Integer lastId,
                                                                          @Field("pageSize") Integer pageSize);


    /**
     * 获取包月停车预约单用于发票申请
     *
     * @param token 用户标识
     * @param lastId 最后查询的userId
     * @param pageSize 页面大小
     */
    @POST("v1/mobile/getBagOrderListForInvoice")
    @FormUrlEncoded
    Observable<ApiResponse<ItemList<InvoiceBagOrder>>> getBagOrderListForInvoice(@Field("token") String token,
                                                                        @Field("lastId") Integer lastId,
                                                                        @Field("pageSize") Integer pageSize);
}
