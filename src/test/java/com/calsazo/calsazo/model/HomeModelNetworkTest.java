/*
 * Checks HomeModel requests end to end through NetworkMgr against answers set on the
 * ApiServerRule. One callback records both successes and ErrorInfo failures in the same results
 * list, so each test waits for the first entry and casts it to the type it expects. The overload
 * that takes a code and a message records nothing. StatusEvents is registered on the default
 * EventBus to capture the status posted on a 401.
 */
package com.calsazo.calsazo.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.network.NetworkMgr;

import de.greenrobot.event.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * HomeModel's requests through NetworkMgr to the stand-in API server and back into the beans.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeModelNetworkTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    private final List<Object> results = new ArrayList<>();

    private final ResultCallback<Object> callback = new ResultCallback<Object>() {
        @Override
        public void onSuccess(Object result) {
            results.add(result);
        }

        @Override
        public void onFailure(int code, String msg) {
        }

        @Override
        public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
            results.add(errorInfo);
        }
    };

    /** Collects the status events the app posts. */
    public static class StatusEvents {
        public final List<String> statuses = new ArrayList<>();

        /**
         * EventBus 2 finds subscriber methods named onEvent by reflection when the object is
         * registered.
         */
        public void onEvent(RefreshStatusEvent event) {
            statuses.add(event.status);
        }
    }

    @Test
    public void unauthorizedWithoutBodyFailsWith401AndPostsLogout() throws Exception {
        // A .status key answers the request with that HTTP status instead of a JSON body.
        server.put("GET/core/app/openscreen/get.status", "401");
        StatusEvents events = new StatusEvents();
        EventBus.getDefault().register(events);
        try {
            new HomeModel().getAdvertisementUrl(callback);
            ApiServerRule.await(() -> !results.isEmpty());
        } finally {
            // Unregistering in finally keeps the subscriber off the shared default bus even when
            // await fails.
            EventBus.getDefault().unregister(events);
        }

        NetworkMgr.ErrorInfo errorInfo = (NetworkMgr.ErrorInfo) results.get(0);
        assertEquals(401, errorInfo.code);
        assertEquals(NetworkMgr.Error.MSG_UNLOGIN, errorInfo.message);
        assertEquals("personal_logout", events.statuses.get(0));
    }

    @Test
    public void memberSummaryFillsUserInfo() throws Exception {
        server.put("GET/core/member/summery/get.json", "{\"memberId\":\"m1\",\"name\":\"Lily\",\"vip\":false,"
                + "\"loginBabyId\":\"b2\",\"babies\":[{\"babyId\":\"b2\",\"name\":\"Tom\",\"gender\":1}]}");

        new HomeModel().getNewUserInfo(callback);
        ApiServerRule.await(() -> !results.isEmpty());

        UserInfo userInfo = (UserInfo) results.get(0);
        assertEquals("Lily", userInfo.getName());
        assertFalse(userInfo.isVip());
        // The logged-in baby id and the first baby's id are both "b2" in the answer.
        assertEquals(userInfo.getLoginBabyId(), userInfo.getBabies().get(0).getBabyId());
        assertEquals("Tom", userInfo.getBabies().get(0).getName());
    }
}
