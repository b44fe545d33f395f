package com.calsazo.calsazo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;

import com.calsazo.calsazo.model.bean.QuestionsListBean;
import com.calsazo.calsazo.service.PlayService;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.QuestionHolder;
import com.calsazo.calsazo.view.activity.Audio.AudioCommonActivity;
import com.calsazo.calsazo.view.activity.BookDetailActivity;
import com.calsazo.calsazo.view.activity.DownLoadActivity;
import com.calsazo.calsazo.view.activity.LoginSelectActivity;
import com.calsazo.calsazo.view.activity.PayVipActivity;
import com.calsazo.calsazo.view.activity.QuestionSelectActivity;
import com.calsazo.calsazo.view.activity.SettingsActivity;
import com.calsazo.calsazo.view.activity.dub.DubHomeViewpageActivity;
import com.calsazo.calsazo.view.activity.poem.GXCourseDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opens one main screen of each area in turn: each inflates its layout and binds its views. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void eachAreasMainScreenInflatesAndBindsItsViews() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("com.calsazo.calsazo.permission.ACCESS_PLAY_SERVICE");
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class),
                service.onBind(new Intent(app, PlayService.class)));

        QuestionHolder.getInstance().setQuestions(JsonUtil.fromJson("{\"questions\":[{\"questionId\":\"1\","
                + "\"text\":\"1+1\",\"optionType\":1,\"selectOptions\":[{\"optionNo\":1,\"text\":\"2\",\"right\":true},"
                + "{\"optionNo\":2,\"text\":\"3\"}]}]}", QuestionsListBean.class), "book", false, null);
        Intent[] intents = {
                new Intent(app, BookDetailActivity.class).putExtra("bookId", 1),
                new Intent(app, AudioCommonActivity.class).putExtra("data", "{\"mainId\":\"1\",\"audioName\":\"歌\"}"),
                new Intent(app, QuestionSelectActivity.class),
                new Intent(app, GXCourseDetailActivity.class).putExtra("data", "{\"courseId\":1,\"name\":\"诗\"}"),
                new Intent(app, DubHomeViewpageActivity.class),
                new Intent(app, LoginSelectActivity.class),
                new Intent(app, PayVipActivity.class).putExtra("pkgId", "1"),
                new Intent(app, SettingsActivity.class),
                new Intent(app, DownLoadActivity.class),
        };
        for (Intent intent : intents) {
            System.out.println("screen: " + intent.getComponent().getShortClassName());
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount() > 0);
        }
    }
}
