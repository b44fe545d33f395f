/*
 * Checks that the raw numeric ids in SubjectActivity's click-binding list match real views. Three
 * of them are compared with R.id constants, three must resolve to ImageViews, and one only has to
 * resolve to some view in the started screen.
 */
package com.calsazo.calsazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.calsazo.calsazo.view.activity.SubjectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ids the code writes as numbers are the views of the started screen that declares them.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void numbersInSubjectActivityClickListAreItsViews() {
        // Set up before the activity starts, since setup() runs the lifecycle in which the screen
        // binds the play service.
        PlayServiceHost.bind();
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        // @OnClick({2131296832, 2131296711, 2131296461, 2131296592, 2131296593, 2131296594, 2131296366})
        assertEquals(2131296832, R.id.ivSuspension);
        assertEquals(2131296461, R.id.containerView);
        assertEquals(2131296366, R.id.bottomGuide);
        // These three ids are checked only by the type of view found, not against named constants.
        for (int id : new int[] {2131296592, 2131296593, 2131296594}) {
            assertTrue(subject.findViewById(id) instanceof ImageView);
        }
        assertNotNull(subject.findViewById(2131296711));
    }
}
