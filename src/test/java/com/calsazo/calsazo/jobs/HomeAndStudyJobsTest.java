package com.calsazo.calsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.service.PlayService;
import com.calsazo.calsazo.view.activity.SubjectActivity;
import com.calsazo.calsazo.view.fragment.main.MainFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs of the main screen's Home tab (group C) and of the Study tab and personal library (group D),
 * each started from its real caller with the server data its screen needs.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAndStudyJobsTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("com.calsazo.calsazo.permission.ACCESS_PLAY_SERVICE");
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class),
                service.onBind(new Intent(app, PlayService.class)));
    }

    /** Opens the main screen and waits for the Home tab's tab list (the home page must exist first). */
    private SubjectActivity openMain(String tabList) throws Exception {
        server.put("GET/core/app/readpage/tablist/get.json", tabList);
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        MainFragment home = (MainFragment) subject.getSupportFragmentManager().findFragmentById(R.id.subject_content);
        ApiServerRule.await(() -> !home.getPagerFragmentManager().getFragments().isEmpty());
        return subject;
    }

    @Test
    public void homeTabShowsTheServerTabsAfterItsOwnHomeTab() throws Exception {
        SubjectActivity subject = openMain("{\"tabList\":[{\"tabId\":\"t1\",\"tagName\":\"Poems\",\"pageType\":1},"
                + "{\"tabId\":\"t2\",\"tagName\":\"Gone\",\"pageType\":9}]}");
        TabLayout tabs = subject.findViewById(R.id.tabIndicators);

        assertEquals(2, tabs.getTabCount());
        assertEquals("首页", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tvTab)).getText().toString());
        assertEquals("Poems", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tvTab)).getText().toString());
    }
}
