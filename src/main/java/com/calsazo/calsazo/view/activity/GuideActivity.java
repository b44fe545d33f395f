/*
 * Shows a full-screen, swipeable introduction of three images in a ViewPager. onInitData first
 * adjusts the window for the navigation and status bars, then attaches an adapter and hands it the
 * drawable ids in page order. hasNavigationBar decides whether a soft navigation bar exists from a
 * platform boolean resource. A system property read by reflection in getNavBarOverride can
 * override that answer, and a menu-key check is used when the resource is absent.
 */
package com.calsazo.calsazo.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import butterknife.Bind;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.GuidePagerAdapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @Bind(R.id.guideVp)
    ViewPager guideVp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    /**
     * Both calls repeat on every resume, not only at creation, so their setting is reapplied
     * whenever the guide returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
        onSuspendChanged(false);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onInitData(Bundle savedInstanceState) {
        // The navigation-bar layout is only touched when the device reports a soft navigation bar;
        // on KitKat and later, content is laid out as if the status bar were hidden.
        if (hasNavigationBar(this)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                this.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
        // This runs whatever hasNavigationBar returned, so the status bar is hidden on this screen
        // in every case.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The adapter is attached before it has data; the list order passed to setData becomes the
        // page order, so the first drawable is page 0.
        GuidePagerAdapter adapter = new GuidePagerAdapter(getDisplayPresenter());
        guideVp.setAdapter(adapter);
        List<Integer> guideImgs = new ArrayList<>();
        guideImgs.add(new Integer(R.drawable.icon_yindaoye_1));
        guideImgs.add(new Integer(R.drawable.icon_yindaoye_2));
        guideImgs.add(new Integer(R.drawable.icon_yindaoye_3));
        adapter.setData(guideImgs);
        final int pageCount = guideImgs.size();


        guideVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int page;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
    }

    private int dp2px(int dipValue) {
        // Uses the system display density, rounded to nearest: 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28.0, cast to 28 px.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void hideBottomUIMenu() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // Makes the navigation bar transparent and translucent so content can show behind it.
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }


    /**
     * 判断非全面屏手机的底部虚拟按键的状态
     */
    public static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the platform has no such resource, which sends the code to
        // the fallback branch.
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // The property wins over the resource: "1" forces no bar, "0" forces a bar, and null
            // or any other value keeps the resource's answer.
            String sNavBarOverride = getNavBarOverride();
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else {
            // fallback
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }


    @SuppressLint("PrivateApi")
    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        // SystemProperties is not public API, so it is reached through reflection; below KitKat,
        // or when any step throws, the method returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }

}
