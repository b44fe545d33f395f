/*
 * Checks that JPush custom messages broadcast while the main screen is open are stored as
 * LitePalNewsBean rows and counted as unread on the messages screen. openMainSignedIn binds the
 * play service host, answers the VIP package request, stores a member with id 42 and builds
 * SubjectActivity, whose receiver saves the messages. push sends one message of the notify kind.
 * Saving is polled through DataSupport before anything is read.
 */
package com.calsazo.calsazo.model.bean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calsazo.calsazo.PlayServiceHost;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.view.activity.MyMsgListActivity;
import com.calsazo.calsazo.view.activity.SubjectActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Pushed messages that the main screen saves through LitePal are counted as unread on the messages screen
 * the navigator opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LitePalNewsBeanTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    /** Sends a JPush custom message of the "notify" kind, as the push SDK broadcasts it. */
    private static void push(Application app, String title) {
        // setPackage limits delivery to this app's receivers; the notify content type is the kind
        // the main screen saves.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", "{\"title\":\"" + title + "\",\"body\":\"b\"}")
                .putExtra("cn.jpush.android.CONTENT_TYPE", "notify"));
    }

    /** Opens the main screen for a signed-in member, whose receiver saves pushed messages. */
    private SubjectActivity openMainSignedIn() throws Exception {
        PlayServiceHost.bind();
        server.put("GET/core/app/vipPackage/get.json", "{}");
        // Storing a member id is what makes the user count as signed in for the main screen.
        AppPreferences.setUserInfo(JsonUtil.fromJson("{\"memberId\":\"42\"}", UserInfo.class));
        return Robolectric.buildActivity(SubjectActivity.class).setup().get();
    }

    @Test
    public void pushedMessagesAreCountedOnTheMessagesScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SubjectActivity subject = openMainSignedIn();

        push(app, "first");
        push(app, "second");
        // Waits until a row with id 2 exists, that is, until the second pushed message has been
        // saved.
        ApiServerRule.await(() -> DataSupport.find(LitePalNewsBean.class, 2) != null);
        // Clearing earlier intents makes the next started activity the messages screen that
        // showGrid opens.
        shadowOf(subject).clearNextStartedActivities();
        subject.getDisplayPresenter().showGrid();
        MyMsgListActivity messages = Robolectric.buildActivity(MyMsgListActivity.class,
                shadowOf(subject).getNextStartedActivity()).setup().get();

        TextView unread = messages.findViewById(R.id.tvNotifyNum);
        assertEquals(View.VISIBLE, unread.getVisibility());
        // Two pushes give an unread count of "2".
        assertEquals("2", unread.getText().toString());
    }

    @Test
    public void pushedMessageWithExtrasIsSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        openMainSignedIn();

        // Same notify message as push, plus an EXTRA JSON that must not stop the row from being
        // saved.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", "{\"title\":\"t\",\"body\":\"b\"}")
                .putExtra("cn.jpush.android.EXTRA", "{\"bookId\":\"7\"}")
                .putExtra("cn.jpush.android.CONTENT_TYPE", "notify"));
        ApiServerRule.await(() -> !DataSupport.where("title = ?", "t").find(LitePalNewsBean.class).isEmpty());
        assertEquals(false, DataSupport.where("title = ?", "t").find(LitePalNewsBean.class).isEmpty());
    }
}
