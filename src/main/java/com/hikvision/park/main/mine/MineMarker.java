/*
 * Empty interface with no members, implemented by MinePresenter.
 */
package com.hikvision.park.main.mine;

public interface MineMarker {}
