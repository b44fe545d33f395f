package com.calsazo.calsazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ids the code writes as numbers are the views of the screen's layout, inflated as its base
 * class inflates it. Layouts need none of the app's start-up, so a plain Application hosts them.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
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

    /** The design library's views need an AppCompat theme, as the app's activities have. */
    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.support.v7.appcompat.R.style.Theme_AppCompat_Light));
    }
}
