package com.hikvision.park.recharge;

import com.cloud.api.bean.RechargePackage;

/**
 * recyclerView数据item封装bean
 *
 */
public class RechargePackageItem {
    /**
     * 充值包
     */
    public RechargePackage rechargePackage;

    /**
     * 该item是否选中
     */
    public boolean selected;

    /**
     * item类型：1 充值包，2 自定义金额，3 更多
     */
    public int itemType;
}
