/*
 * Empty presenter contract that ChoosePayMethodPresenter implements.
 */
package com.hikvision.park.choosepaymethod;

interface ChoosePayMethodPresenterApi {
}
