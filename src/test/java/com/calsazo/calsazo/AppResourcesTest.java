package com.calsazo.calsazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.calsazo.calsazo.widget.AroundCircleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's resources: the theme, the text and art the launch path shows, a Lottie asset, and a
 * widget that reads its attributes by raw index.
 */
@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    @Test
    public void themeAndLaunchResourcesResolve() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TypedArray theme = new ContextThemeWrapper(app, R.style.AppTheme)
                .obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        assertEquals(app.getResources().getColor(R.color.colorPrimary), theme.getColor(0, 0));
        theme.recycle();
        assertEquals("首页", app.getString(R.string.tag_f1));
        assertEquals("1.5万次播放", app.getString(R.string.text_play_num_wan, 15000 / 10000F));
        assertNotNull(app.getResources().getDrawable(R.drawable.bg_yindaoye));
        LottieComposition composition = LottieCompositionFactory.fromAssetSync(app, "onestar.json").getValue();
        assertNotNull(composition);
        assertNotNull(app.getAssets().open("onestar/" + composition.getImages().get("image_0").getFileName()));
    }

    @Test
    public void aroundCircleViewReadsItsAttributesByIndex() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.border_width, "7px")
                .addAttribute(R.attr.border_color, "#FF0000")
                .addAttribute(R.attr.track_color, "#00FF00")
                .build();
        AroundCircleView view = new AroundCircleView(RuntimeEnvironment.getApplication(), attrs);
        assertEquals(7, view.getBorderWidth());
        assertEquals(0xFFFF0000, view.getBorderColor());
    }
}
