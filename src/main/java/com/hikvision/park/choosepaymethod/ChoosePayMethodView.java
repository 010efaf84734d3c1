/*
 * Callback through which the presenter delivers a loaded PayCapacity.
 */
package com.hikvision.park.choosepaymethod;

import com.hikvision.park.common.module.bean.PayCapacity;

interface ChoosePayMethodView {

    void showPayMethods(PayCapacity capacity);

}
