/*
 * Sends real requests through the NetworkMgr singleton to the rule's local server and records
 * every callback. The tests cover a body of the wrong shape, a path with no data file, and a POST
 * whose form and headers the server writes to its log. Each test waits on the error list, which
 * the shared listener fills.
 */
package com.calsazo.calsazo.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calsazo.calsazo.request.AdvertisementRequest;
import com.calsazo.calsazo.request.BombResultRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * NetworkMgr against the stand-in API server: what it sends for a request's $$Info, and how it
 * reports a body it cannot read and a server error.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkMgrTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    /**
     * The listener adds to both lists on every callback, so one index pairs a result with its
     * error, and waiting on errors also waits for a success.
     */
    private final List<Object> data = new ArrayList<>();
    private final List<NetworkMgr.Error> errors = new ArrayList<>();

    private final NetworkMgr.OnNetworkResponseListener<Object> listener = (result, error) -> {
        data.add(result);
        errors.add(error);
    };

    @Test
    public void bodyThatIsNotTheBeanGivesJsonParseError() throws Exception {
        // A JSON array where the advert bean needs an object, so parsing fails.
        server.put("GET/core/app/openscreen/get.json", "[\"not\",\"an\",\"advert\"]");

        NetworkMgr.getInstance().sendRequest(new AdvertisementRequest(), listener);
        ApiServerRule.await(() -> !errors.isEmpty());

        // A failed parse passes a null result along with the error.
        assertNull(data.get(0));
        assertEquals("JSON数据解析失败", errors.get(0).getErrorMessage());
    }

    @Test
    public void pathWithoutDataGivesTheServersErrorMessage() throws Exception {
        // No file is put, so the server answers 404 with its own message, and NetworkMgr hands
        // that message on as the error message.
        NetworkMgr.getInstance().sendRequest(new AdvertisementRequest(), listener);
        ApiServerRule.await(() -> !errors.isEmpty());

        assertEquals(404, errors.get(0).errorInfo.code);
        assertEquals("No data for GET /core/app/openscreen/get", errors.get(0).getErrorMessage());
    }

    @Test
    public void postSendsFormAndHeadersAsTheInfoSetsThem() throws Exception {
        server.put("POST/core/app/bomb/screen/action.json", "{\"code\":0}");
        // The assertions expect bombId and action in the form, and token and timeStamp as headers.
        BombResultRequest request = new BombResultRequest();
        request.bombId = "9";
        request.action = 2;
        request.token = "tk";
        request.timeStamp = "123";

        NetworkMgr.getInstance().sendRequest(request, listener);
        ApiServerRule.await(() -> !errors.isEmpty());

        String line = server.log().trim();
        // Cuts the form part out of the logged line, which reads method, path, query={...},
        // form={...}, headers=..., so the checks on it ignore the headers.
        String form = line.substring(line.indexOf("form={"), line.indexOf("} headers="));
        assertTrue(line, line.startsWith("POST /core/app/bomb/screen/action query={}"));
        assertTrue(form, form.contains("bombId=9") && form.contains("action=2") && !form.contains("deviceId"));
        assertTrue(line, line.contains("Token=[tk]") && line.contains("Timestamp=[123]") && !line.contains("Sign="));
        assertTrue(line, line.contains("Accesskey=[android]"));
        // The untyped result is a map in which the JSON 0 comes back as the double 0.0.
        assertEquals(0.0, ((java.util.Map<?, ?>) data.get(0)).get("code"));
    }
}
