package com.calsazo.calsazo.service;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * Gets bind and unbind events for the play service connection.
 */
public interface PlayServiceListener {
    void onConnected(ComponentName name, IBinder service);

    void disConnected(ComponentName name);
}
