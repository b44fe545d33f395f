/*
 * Checks that EventUtil.post routes a plain text to the status subscribers and a page-code text to
 * the page subscribers. The test registers itself on the default EventBus before each test and
 * leaves it after, and its two onEvent methods write each delivery into received as "status:…" or
 * "page:…".
 */
package com.calsazo.calsazo.util;

import static org.junit.Assert.assertEquals;

import com.calsazo.calsazo.model.bean.event.RefreshStandardPageEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Posting by text: page codes reach the page subscribers, any other text the status subscribers.
 */
@RunWith(RobolectricTestRunner.class)
public class EventUtilTest {

    /**
     * Deliveries in arrival order, so the single toString comparison checks both where each text
     * went and the order of the two posts.
     */
    private final List<String> received = new ArrayList<>();

    @Before
    public void register() {
        // Without registering, neither onEvent method is called; unregistering afterwards keeps
        // the shared default bus from holding on to this test instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(RefreshStatusEvent event) {
        received.add("status:" + event.status);
    }

    public void onEvent(RefreshStandardPageEvent event) {
        received.add("page:" + event.pageFlag);
    }

    @Test
    public void textIsRoutedByItsPrefix() {
        // A plain text is expected to arrive as a status event.
        EventUtil.post("login_success");
        EventUtil.post("pageCode_refresh_trainning_info");
        assertEquals("[status:login_success, page:pageCode_refresh_trainning_info]", received.toString());
    }
}
