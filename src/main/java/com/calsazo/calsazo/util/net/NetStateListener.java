package com.calsazo.calsazo.util.net;

/**
 * Told by NetStateChangeReceiver when the device has switched to mobile data, so a player can warn
 * before spending the user's data.
 */
public interface NetStateListener {

    /**
     * Only the switch to mobile data is reported through this interface.
     */
    void onNetMobileConnected();
}
