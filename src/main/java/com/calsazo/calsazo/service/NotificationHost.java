/*
 * Show, cancel and permission check for the playback notification.
 */
package com.calsazo.calsazo.service;

public interface NotificationHost {

    void show();

    void cancel();

    boolean areNotificationsEnabled();

}
