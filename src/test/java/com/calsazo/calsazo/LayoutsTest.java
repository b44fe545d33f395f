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
 * A screen's layout, inflated as its base class inflates it, holds every view that its ButterKnife
 * binders require, and the ids the code writes as numbers are those views.
 * Layouts need none of the app's start-up, so a plain Application hosts them.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    private static final String VIEWS = "src/main/java/com/calsazo/calsazo/view/";
    private static final Pattern REQUIRED = Pattern.compile("findRequiredView\\(\\s*(?:\\(Object\\)\\s*)?source\\s*,\\s*R\\.id\\.(\\w+)");

    /** The drag-sort quiz is the one main screen that no job test opens. */
    @Test
    public void dragSortQuizHoldsTheViewsItsBindersRequire() throws Exception {
        assertBinds(activity(R.layout.activity_question_drag_sort), "activity/BaseActivity", "activity/QuestionDragSortActivity");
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
