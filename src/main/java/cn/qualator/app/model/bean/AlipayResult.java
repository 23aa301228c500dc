/*
 * Picks the two values it needs out of the raw string map a payment call returns and ignores the
 * rest.
 */
package cn.qualator.app.model.bean;

import java.util.Map;

/**
 * 支付宝 payV2 返回的结果，resultStatus 为 "9000" 表示支付成功
 */
public class AlipayResult {
    private String resultStatus;
    private String result;

    public AlipayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, so callers get no status rather than an exception.
        if (rawResult == null) {
            return;
        }
        // Any other key is skipped, and a key that is absent leaves its field null.
        for (String key : rawResult.keySet()) {
            if ("resultStatus".equals(key)) {
                resultStatus = rawResult.get(key);
            } else if ("result".equals(key)) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
