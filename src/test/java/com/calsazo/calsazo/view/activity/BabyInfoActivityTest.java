/*
 * Opens the baby info page with a member JSON in "data", against the ApiServerRule stub that
 * answers the modify call with code 0. It taps the boy option and Next, waits for the page to
 * finish, then reads the logged request to check the chosen gender and the loaded birthday went
 * out.
 */
package com.calsazo.calsazo.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.network.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The baby's gender and birth date page shows the loaded birthday on its wheels and sends the
 * chosen gender with it, then closes.
 */
@RunWith(RobolectricTestRunner.class)
public class BabyInfoActivityTest {

    /**
     * Gives canned answers keyed "METHOD/path.json" and logs the requests the app makes; a new
     * rule is made for each test.
     */
    @Rule
    public ApiServerRule server = new ApiServerRule();

    @Test
    public void nextSendsTheChosenGenderWithTheLoadedBirthday() throws Exception {
        server.put("POST/core/member/userInfo/modify.json", "{\"code\":0}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BabyInfoActivity.class)
                .putExtra("data", "{\"name\":\"Lily\",\"gender\":2,\"babies\":[{\"birthday\":\"2015-06-01\",\"gender\":2}]}");
        BabyInfoActivity page = Robolectric.buildActivity(BabyInfoActivity.class, intent).setup().get();
        assertEquals("设置基本信息（1/2)", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());

        page.findViewById(R.id.rlBoy).performClick();
        // Runs the work the click posted to the main thread before Next is tapped.
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.tvNext).performClick();
        // The request runs off the main thread, so the test polls until the page is finishing.
        ApiServerRule.await(page::isFinishing);

        assertTrue(page.isFinishing());
        String sent = server.log();
        // The log is the assertion message, so a failure shows what was sent: gender as a form
        // field and the birthday inside a JSON value.
        assertTrue(sent, sent.contains("gender=1"));
        assertTrue(sent, sent.contains("\"birthday\":\"2015-06-01\""));
    }
}
