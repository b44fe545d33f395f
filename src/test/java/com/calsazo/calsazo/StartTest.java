/*
 * Drives the launch flow end to end under Robolectric. launcherIntent resolves the manifest's
 * launch activity, open builds a screen through its full lifecycle and prints its name, and each
 * test reads the next started intent from the previous screen's shadow to open the following
 * screen. The main looper is idled for fixed spans so that posted and delayed work runs between
 * steps. One test follows consent through to the tabbed main screen, and the other refuses twice.
 */
package com.calsazo.calsazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.calsazo.calsazo.service.PlayService;
import com.calsazo.calsazo.view.activity.AnimationActivity;
import com.calsazo.calsazo.view.activity.SplashActivity;
import com.calsazo.calsazo.view.activity.SubjectActivity;
import com.calsazo.calsazo.view.fragment.main.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android would: the manifest's launcher activity with the manifest's
 * Application, then follows each screen it starts and prints it. `mvn -q test -Dtest=StartTest`
 * is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Robolectric hands a bound service's binder only when told: the main screen binds PlayService.
     * A screen started without a manifest entry throws, as on Android.
     */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        PlayServiceHost.bind();
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so the returned screen
     * is on display; the printed name shows the order in which screens were reached.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("screen: " + activity.getClass().getSimpleName());
        return activity;
    }

    private static Intent launcherIntent() {
        // Asking the package manager instead of naming SplashActivity directly proves the
        // manifest's launcher entry; a null intent would mean no launcher activity is declared.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return launch;
    }

    @Test
    public void agreeingLeadsThroughTheDailyAnimationToTheThreeTabs() {
        SplashActivity splash = open(SplashActivity.class, launcherIntent());
        // The consent dialog is expected to be showing once setup ends; if no dialog was shown,
        // getLatestDialog gives null and isShowing throws.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tvOk).performClick();
        // One second of looper time lets work posted after agreeing run before the started intent
        // is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AnimationActivity.class.getName(), next.getComponent().getClassName());
        AnimationActivity animation = open(AnimationActivity.class, next);
        // The test relies on the animation screen starting the main screen within two seconds;
        // otherwise main is null and reading its component throws.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        Intent main = shadowOf(animation).getNextStartedActivity();
        assertEquals(SubjectActivity.class.getName(), main.getComponent().getClassName());
        SubjectActivity subject = open(SubjectActivity.class, main);
        // Idling without a span runs only the tasks already due, which lets the first fragment
        // transaction commit.
        ShadowLooper.idleMainLooper();
        assertNotNull(subject.findViewById(R.id.fHome));
        assertNotNull(subject.findViewById(R.id.fParentClass));
        assertNotNull(subject.findViewById(R.id.fPerson));
        // The three tab views show that the bottom bar was built, and the content container must
        // hold MainFragment as the first tab.
        assertTrue(subject.getSupportFragmentManager().findFragmentById(R.id.subject_content) instanceof MainFragment);
    }

    @Test
    public void refusingTwiceShowsTheFinalPromptThenExits() {
        SplashActivity splash = open(SplashActivity.class, launcherIntent());
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView cancel = consent.findViewById(R.id.tvCancel);
        // The first tap keeps the dialog open and relabels the cancel button; only the second tap
        // dismisses the dialog and finishes the splash screen.
        cancel.performClick();
        assertTrue(consent.isShowing());
        assertEquals("不同意并退出", cancel.getText().toString());
        cancel.performClick();
        assertFalse(consent.isShowing());
        assertTrue(splash.isFinishing());
    }
}
