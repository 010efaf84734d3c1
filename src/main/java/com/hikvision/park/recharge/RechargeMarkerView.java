/*
 * Declares no methods; a marker-only interface.
 */
package com.hikvision.park.recharge;

interface RechargeMarkerView {

}
