/*
 * PlayControlService subclass that keeps the Context it passes to the superclass constructor.
 */
package com.calsazo.calsazo.service;

import android.content.Context;

import com.calsazo.calsazo.aidl.PlayControlService;

public class PlayerBinder extends PlayControlService {
    private Context context;

    public PlayerBinder(Context context) {
        super(context);
        this.context = context;
    }
}
