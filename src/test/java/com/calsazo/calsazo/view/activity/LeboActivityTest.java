/*
 * Drives casting from the course video screen to the device picker. It takes the binder of a real
 * AndroidUpnpServiceImpl and hands it to bindService, stubs the last-unit video call, opens the
 * video screen and waits for it to load, then taps the cast text. The picker is built from the
 * intent the video screen started for a result; a renderer is added to the service registry only
 * after the picker is set up, and the test checks the row that appears, the result code and the
 * stored device name.
 */
package com.calsazo.calsazo.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.util.AppPreferences;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;

/**
 * The course video screen's cast button opens the device picker, which lists a receiver found
 * after it opened and hands back the one picked.
 */
@RunWith(RobolectricTestRunner.class)
public class LeboActivityTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    @Test
    public void castButtonOpensThePickerWhichListsAndReturnsTheFoundReceiver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not bind services by itself; registering this binder for the component
        // gives it to every bindService call for that service, and the test keeps it to add
        // devices later.
        IBinder binder = Robolectric.buildService(AndroidUpnpServiceImpl.class).create().get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AndroidUpnpServiceImpl.class), binder);
        // The answer's unitId "5" matches the unit in "data" and the "unitId" extra below.
        server.put("GET/core/guoxue/end/last/unit/video.json", "{\"unitId\":\"5\",\"videoUrl\":\"http://127.0.0.1/5.mp4\"}");
        SkuVideoDetailActivity video = Robolectric.buildActivity(SkuVideoDetailActivity.class,
                new Intent(app, SkuVideoDetailActivity.class).putExtra("data", "{\"units\":[{\"unitId\":5}]}")
                        .putExtra("unitId", "5").putExtra("courseId", "1")).setup().get();
        // The preview hiding is taken as the sign that the video answer has arrived and been
        // applied.
        ApiServerRule.await(() -> video.getVideoPlayer().getRl_perview().getVisibility() == View.GONE);

        video.getLeboView().getmLeBoText().performClick();
        // The picker is started for a result, and its intent is reused below so the picker gets
        // exactly the extras the video screen sent.
        ShadowActivity.IntentForResult picker = shadowOf(video).getNextStartedActivityForResult();
        // The default is true, so false means the video screen set "isConnected" to false itself.
        assertFalse(picker.intent.getBooleanExtra("isConnected", true));
        LeboActivity lebo = Robolectric.buildActivity(LeboActivity.class, picker.intent).setup().get();
        // Lets the picker finish setting up, including its service binding, so the device added
        // next is one found after it opened.
        ShadowLooper.idleMainLooper();
        ((AndroidUpnpService) binder).getRegistry().addDevice(new RemoteDevice(
                new DeviceType("schemas-upnp-org", "MediaRenderer", 1), new DeviceDetails("Living room TV"),
                new Service(new UDAServiceType("AVTransport"), URI.create("http://127.0.0.1:9/avt"), "Play")));
        // Runs the main-thread work posted when the registry gained the device, so the list can
        // hear of it.
        ShadowLooper.idleMainLooper();

        RecyclerView list = lebo.findViewById(R.id.rv_device_list);
        // Another idle so the RecyclerView lays out its new row before getChildAt(0) is read.
        ShadowLooper.idleMainLooper();
        View row = list.getChildAt(0);
        assertEquals("Living room TV", ((TextView) row.findViewById(R.id.tv_device_name)).getText().toString());
        row.performClick();
        // Picking a row is expected to set RESULT_OK on the picker.
        assertEquals(Activity.RESULT_OK, shadowOf(lebo).getResultCode());
        // The picked device is also expected to be saved in AppPreferences under its friendly
        // name.
        assertEquals("Living room TV", AppPreferences.getLeLinkDeviceInfo().getName());
    }
}
