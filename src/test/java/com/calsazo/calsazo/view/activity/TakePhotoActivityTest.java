/*
 * Opens the take-photo page with a JSON in "data" that already has a photo, and checks it starts
 * on the share row with the photo shown and the camera area hidden. Tapping reset is expected to
 * swap that back to the camera area and hide the share row and the photo.
 */
package com.calsazo.calsazo.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.calsazo.calsazo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The take-photo page opens a photo already made on its share row, and reset takes it back to the
 * camera.
 */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoActivityTest {

    @Test
    public void madePhotoOpensOnShareAndResetGoesBackToTheCamera() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakePhotoActivity.class)
                .putExtra("data", "{\"templateId\":\"t1\",\"photoId\":\"p1\",\"photoUrl\":\"http://127.0.0.1/p1.jpg\","
                        + "\"templateUrl\":\"http://127.0.0.1/t1.png\"}");
        TakePhotoActivity page = Robolectric.buildActivity(TakePhotoActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.llShare).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rlReSet).getVisibility());
        // rlDefault is the camera area, hidden while a made photo is shown.
        assertEquals(View.GONE, page.findViewById(R.id.rlDefault).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ivPhoto).getVisibility());

        page.findViewById(R.id.rlReSet).performClick();
        // Runs the view changes the reset click posted before the visibilities are read.
        ShadowLooper.idleMainLooper();

        // After reset only the camera area shows; the share row and the photo are hidden again.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rlDefault).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.llShare).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ivPhoto).getVisibility());
    }
}
