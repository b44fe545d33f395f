package com.calsazo.calsazo.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.calsazo.calsazo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * A click on a woven listener runs through the single-click aspect to the host's handler; a
 * repeat click on the same view within the interval is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleClickTest {
    private int confirms;

    @Test
    public void clickReachesHandlerOnceAndRepeatWithinIntervalIsDropped() {
        LogoutDialog dialog = new LogoutDialog(RuntimeEnvironment.getApplication(), new LogoutDialog.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                confirms++;
            }

            @Override
            public void onCancel() {
            }
        });
        View confirm = new View(RuntimeEnvironment.getApplication());
        confirm.setId(R.id.tv_update_prompt_confirm);

        dialog.onClick(confirm);
        dialog.onClick(confirm);
        assertEquals(1, confirms);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        dialog.onClick(confirm);
        assertEquals(2, confirms);
    }
}
