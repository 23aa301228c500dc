// Stand-in for the Alipay SDK (com.alipay.sdk): no Alipay here, so a payment answers unpaid unless a test sets the result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** Test hook (no such call in the SDK): the resultStatus the next payments answer ("9000" = paid); null resets. */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        String status = testResultStatus;
        if (status == null) {
            result.put("resultStatus", "4000");
            result.put("memo", "支付宝未安装");
            result.put("result", "");
        } else {
            result.put("resultStatus", status);
            result.put("memo", "");
            result.put("result", "9000".equals(status) ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}" : "");
        }
        return result;
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = payV2(orderInfo, showPayLoading);
        return "resultStatus={" + result.get("resultStatus") + "};memo={" + result.get("memo") + "};result={" + result.get("result") + "}";
    }

    public String getVersion() {
        return "15.8.40";
    }
}
