// Stands in for the com.cn.picker wheel-picker library (a repackaged Android-PickerView, not served
// by any registry): the time wheels' change listener, obfuscated as c.
package com.cn.picker.listener;

/** Told whenever a time wheel changes. */
public interface c {
    void a();
}
