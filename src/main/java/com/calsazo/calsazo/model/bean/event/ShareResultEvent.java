/*
 * Bundles requestCode and resultCode, both -1 by default, with an Intent that starts null.
 */
package com.calsazo.calsazo.model.bean.event;

import android.content.Intent;

/**
 * Description:微信分享回调结果
 */
public class ShareResultEvent extends BaseEvent {
    public int requestCode = -1;
    public int resultCode = -1;
    public Intent data;
}
