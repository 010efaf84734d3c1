/*
 * Common parent of the view contracts here; it declares no methods.
 */
package com.hikvision.park.recharge;

interface MvpView {

}
