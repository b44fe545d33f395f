package com.calsazo.calsazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screens' layouts, inflated as their base classes inflate them, hold every view that the
 * screens' ButterKnife binders require, and the ids the code writes as numbers are those views.
 * Layouts need none of the app's start-up, so a plain Application hosts them.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    private static final String VIEWS = "src/main/java/com/calsazo/calsazo/view/";
    private static final Pattern REQUIRED = Pattern.compile("findRequiredView\\(\\s*(?:\\(Object\\)\\s*)?source\\s*,\\s*R\\.id\\.(\\w+)");

    @Test
    public void mainScreensHoldTheViewsTheirBindersRequire() throws Exception {
        assertBinds(activity(R.layout.activity_splash), "activity/BaseActivity", "activity/SplashActivity");
        assertBinds(activity(R.layout.activity_subject_three), "activity/BaseActivity", "activity/SubjectActivity");
        assertBinds(activity(R.layout.activity_bookdetails_layout_constraint), "activity/BaseActivity", "activity/BookDetailActivity");
        assertBinds(activity(R.layout.activity_audio_common), "activity/BaseActivity", "activity/Audio/AudioCommonActivity");
        assertBinds(fragment(R.layout.fragment_main_behavior), "fragment/BaseFragment", "fragment/main/MainFragment");
        assertBinds(fragment(R.layout.fragment_main_second_study), "fragment/BaseFragment", "fragment/main/MainSecondFragment");
        assertBinds(fragment(R.layout.fragment_personal_list_constraint_new), "fragment/BaseFragment", "fragment/NewMineFragment");
        assertBinds(activity(R.layout.activity_question_drag_sort), "activity/BaseActivity", "activity/QuestionDragSortActivity");
        assertBinds(activity(R.layout.activity_gx_course_detail_blur), "activity/BaseActivity", "activity/poem/GXCourseDetailActivity");
        assertBinds(activity(R.layout.activity_dubplayer), "activity/BaseActivity", "activity/dub/DubPlayerActivity");
        assertBinds(activity(R.layout.activity_login_select_auto), "activity/BaseActivity", "activity/LoginSelectActivity");
        assertBinds(activity(R.layout.activity_pay_vip), "activity/BaseActivity", "activity/PayVipActivity");
    }

    @Test
    public void numbersInSubjectActivityClickListAreItsViews() {
        View root = activity(R.layout.activity_subject_three);
        // @OnClick({2131296832, 2131296711, 2131296461, 2131296592, 2131296593, 2131296594, 2131296366})
        assertEquals(2131296832, R.id.ivSuspension);
        assertEquals(2131296461, R.id.containerView);
        assertEquals(2131296366, R.id.bottomGuide);
        for (int id : new int[] {2131296592, 2131296593, 2131296594}) {
            assertTrue(root.findViewById(id) instanceof ImageView);
        }
        assertNotNull(root.findViewById(2131296711));
    }

    /** BaseActivity.setContentView: activity_base, the screen's layout inside its content view. */
    private View activity(int layout) {
        View base = inflater().inflate(R.layout.activity_base, null);
        inflater().inflate(layout, (ViewGroup) base.findViewById(R.id.content), true);
        return base;
    }

    /** BaseFragment.onCreateView: fragment_base, the screen's layout inside fragment_content. */
    private View fragment(int layout) {
        View base = inflater().inflate(R.layout.fragment_base, null);
        inflater().inflate(layout, (ViewGroup) base.findViewById(R.id.fragment_content), true);
        return base;
    }

    private void assertBinds(View root, String... binders) throws Exception {
        for (String binder : binders) {
            String source = new String(Files.readAllBytes(Paths.get(VIEWS + binder + "$$ViewBinder.java")), StandardCharsets.UTF_8);
            Matcher matcher = REQUIRED.matcher(source);
            int count = 0;
            while (matcher.find()) {
                int id = R.id.class.getField(matcher.group(1)).getInt(null);
                assertNotNull(binder + " needs " + matcher.group(1), root.findViewById(id));
                count++;
            }
            assertTrue(binder, count > 0);
        }
    }

    /** The design library's views need an AppCompat theme, as the app's activities have. */
    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.support.v7.appcompat.R.style.Theme_AppCompat_Light));
    }
}
