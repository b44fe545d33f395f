/*
 * Starts the main screen against the rule's server and lets the home tab list load. It then
 * switches to the Mine tab and watches the activities it starts, until the login screen appears
 * with isDefault set.
 */
package com.calsazo.calsazo.presenter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calsazo.calsazo.PlayServiceHost;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.view.activity.LoginSelectActivity;
import com.calsazo.calsazo.view.activity.SubjectActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


/**
 * An expired session met on the main screen's Mine tab sends the user to login through the navigator.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    @Before
    public void setUp() {
        PlayServiceHost.bind();
    }


    /** The home tab's tab list loads first (its home page must exist before it is hidden). */
    private SubjectActivity openMineTab() throws Exception {
        // An empty object is enough for the tab list request to succeed.
        server.put("GET/core/app/readpage/tablist/get.json", "{}");
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        // Waits until the home list view exists; the Mine tab is clicked only after that, so the
        // home page is made before it is hidden.
        ApiServerRule.await(() -> subject.findViewById(R.id.mainFirstList) != null);
        subject.findViewById(R.id.fPerson).performClick();
        ShadowLooper.idleMainLooper();
        return subject;
    }

    @Test
    public void expiredSessionOnTheMineTabSendsTheUserToLogin() throws Exception {
        // Named .status instead of .json, this file sets the status the server answers the Mine
        // page's GET with, 401 here.
        server.put("GET/core/app/mypage/variables.status", "401");
        // A stored UserInfo with default fields stands for the signed-in user whose session the
        // 401 ends.
        AppPreferences.setUserInfo(new UserInfo());
        SubjectActivity subject = openMineTab();

        Intent[] login = new Intent[1];
        // Drains every started intent on each pass, since other screens may start first, and stops
        // once one targets LoginSelectActivity.
        ApiServerRule.await(() -> {
            Intent next;
            while ((next = shadowOf(subject).getNextStartedActivity()) != null) {
                if (LoginSelectActivity.class.getName().equals(next.getComponent().getClassName())) {
                    login[0] = next;
                }
            }
            return login[0] != null;
        });
        assertTrue(login[0].getBooleanExtra("isDefault", false));
    }
}
