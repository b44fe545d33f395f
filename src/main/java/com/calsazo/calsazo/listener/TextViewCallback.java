/*
 * Callback that receives a TextView in order to act on it.
 */
package com.calsazo.calsazo.listener;

import android.widget.TextView;

public interface TextViewCallback {
    void apply(TextView textView);
}
