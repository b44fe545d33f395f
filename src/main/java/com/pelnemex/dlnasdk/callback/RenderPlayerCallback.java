package com.pelnemex.dlnasdk.callback;

/**
 * Hears the receiver's player; SettingManager keeps the one the app sets.
 */
public interface RenderPlayerCallback {
}
