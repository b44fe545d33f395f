package com.calsazo.calsazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/**
 * Reading Alipay's answer the way the pay screens do: resultStatus decides, memo explains.
 */
public class PayResultTest {

    @Test
    public void paidAnswer() {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "9000");
        answer.put("result", "{\"alipay_trade_app_pay_response\":{}}");
        answer.put("memo", "");
        PayResult payResult = new PayResult(answer);
        payResult.parseResult();
        assertEquals("9000", payResult.getResultStatus());
        assertEquals("", payResult.getMemo());
    }

    @Test
    public void noAnswer() {
        PayResult payResult = new PayResult(null);
        payResult.parseResult();
        assertNull(payResult.getResultStatus());
        assertNull(payResult.getMemo());
    }
}
