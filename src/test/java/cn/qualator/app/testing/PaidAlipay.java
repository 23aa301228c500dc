package cn.qualator.app.testing;

import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Alipay as it answers once the user has paid (resultStatus 9000), for the tests that need a paid answer:
 * {@code @Config(shadows = PaidAlipay.class)}. The Alipay stand-in itself always answers unpaid.
 */
@Implements(PayTask.class)
public class PaidAlipay {

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
        return result;
    }
}
