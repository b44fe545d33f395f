package com.calsazo.calsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.service.PlayService;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.view.activity.SubjectActivity;
import com.calsazo.calsazo.view.fragment.main.MainFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Mine tab jobs: the hub card and the pages its entries open, each started from the tab as the user taps it.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("com.calsazo.calsazo.permission.ACCESS_PLAY_SERVICE");
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class),
                service.onBind(new Intent(app, PlayService.class)));
        server.put("GET/core/app/readpage/tablist/get.json", "{}");
        server.put("GET/core/app/mypage/variables.json", "{\"promoterIndexUrl\":\"https://127.0.0.1/p\","
                + "\"hasBranchManage\":true,\"unreadCouponCount\":2}");
        AppPreferences.setUserInfo(JsonUtil.fromJson("{\"memberId\":\"42\",\"name\":\"Ann\",\"phone\":\"13800001234\","
                + "\"vip\":true,\"vipExpireDate\":\"2027-01-01\"}", UserInfo.class));
    }

    /** Opens the main screen, waits for the home tab, then taps the Mine tab. */
    private SubjectActivity openMineTab() throws Exception {
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        MainFragment home = (MainFragment) subject.getSupportFragmentManager().findFragmentById(R.id.subject_content);
        ApiServerRule.await(() -> !home.getPagerFragmentManager().getFragments().isEmpty());
        subject.findViewById(R.id.fPerson).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(subject).clearNextStartedActivities();
        return subject;
    }

    /** Opens the screen the main screen started last, as Android would. */
    private static <T extends android.app.Activity> T next(SubjectActivity subject, Class<T> screen) {
        Intent intent = shadowOf(subject).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void hubShowsTheVipCardAndTheEntriesTheServerTurnsOn() throws Exception {
        SubjectActivity subject = openMineTab();
        ApiServerRule.await(() -> subject.findViewById(R.id.itemReader).getVisibility() == View.VISIBLE);

        assertEquals("Ann", ((TextView) subject.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("立即续费", ((TextView) subject.findViewById(R.id.tvVipStatus)).getText().toString());
        assertEquals("会员有效期至2027-01-01", ((TextView) subject.findViewById(R.id.tvVipDate)).getText().toString());
        assertEquals(View.VISIBLE, subject.findViewById(R.id.ivVip).getVisibility());
        assertEquals(View.VISIBLE, subject.findViewById(R.id.itemControl).getVisibility());
        assertEquals(View.VISIBLE, subject.findViewById(R.id.itemCouponRedPoint).getVisibility());
        assertEquals(View.GONE, subject.findViewById(R.id.itemMyStudyPlan).getVisibility());
    }
}
