/*
 * Singleton holding in-memory settings: renderer and DMS switches, the renderer name that
 * DLNAServerManager matches against friendly names, player classes and a render callback. Nothing
 * is persisted here. Only the slide interval is read from the default SharedPreferences. The
 * constructor is public, so any instance made outside getInstance keeps separate values.
 */
package com.pelnemex.dlnasdk.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.pelnemex.dlnasdk.callback.RenderPlayerCallback;
import com.pelnemex.dlnasdk.dmp.GPlayer;

/**
 * 设置
 */
public class SettingManager {
    private final String TAG = "SettingManager";
    private RenderPlayerCallback renderPlayerCallback;

    String deviceName;
    String renderName;
    /**
     * With these defaults, onServiceConnected registers only the renderer, and stopUpnpService()
     * does its work.
     */
    boolean isRenderOn=true;
    boolean isDmsOn=false;

    Class<?extends GPlayer> mVideoClass;
    Class<?extends GPlayer> mAudioClass;
    Class<Object> mImageClass;

    private static class Instance {
        public static final SettingManager INSTANCE = new SettingManager();
    }

    public static SettingManager getInstance() {
        return SettingManager.Instance.INSTANCE;
    }

    public SettingManager() {
        // Both names start equal. For example, Build.MODEL "ABC-1" gives "Apower[ABC-1]", and
        // setRenderName or setDeviceName can change either one alone.
        deviceName=renderName="Apower["+Build.MODEL+"]";
    }

    public RenderPlayerCallback getRenderPlayerCallback() {
        return renderPlayerCallback;
    }

    public void setRenderPlayerCallback(RenderPlayerCallback renderPlayerCallback) {
        this.renderPlayerCallback = renderPlayerCallback;
    }

    //获取幻灯片播放间隔时间
    public int getSlideTime(Context context) {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        // The value is stored as a string with default "5". Integer.valueOf throws
        // NumberFormatException if the stored text is not a whole number.
        return Integer.valueOf(preference.getString("image_slide_time", "5"));
    }

    public String getRenderName() {
        return renderName;
    }

    public void setRenderName(String renderName) {
        this.renderName = renderName;
    }

    public boolean getRenderOn() {
        return isRenderOn;
    }

    public void setRenderOn(boolean isOn) {
        this.isRenderOn = isOn;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean getDmsOn() {
        return isDmsOn;
    }

    public void setDmsOn(boolean isOn) {
        this.isDmsOn = isOn;
    }

    public Class<? extends GPlayer> getAudioClass() {
        return mAudioClass;
    }

    public void setAudioClass(Class<? extends GPlayer> mAudioClass) {
        this.mAudioClass = mAudioClass;
    }

    public Class<Object> getImageClass() {
        return mImageClass;
    }

    public void setImageClass(Class<Object> mImageClass) {
        this.mImageClass = mImageClass;
    }

    public Class<? extends GPlayer> getVideoClass() {
        return mVideoClass;
    }

    public void setVideoClass(Class<? extends GPlayer> mVideoClass) {
        this.mVideoClass = mVideoClass;
    }


}
