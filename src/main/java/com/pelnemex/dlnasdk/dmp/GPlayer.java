package com.pelnemex.dlnasdk.dmp;

import android.app.Activity;

/**
 * Base of the screens the receiver plays cast media in; SettingManager names one per media type.
 */
public class GPlayer extends Activity {
}
