/*
 * Copies the three known keys of an Alipay result map into fields and ignores any other keys; a
 * null map leaves all three fields null.
 */
package app.ui.payment;

import java.util.Map;

/**
 * Alipay PayTask.payV2 result: resultStatus, result and memo.
 */
public final class PayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // A key absent from the map leaves its field null.
        for (String key : rawResult.keySet()) {
            if ("resultStatus".equals(key)) {
                resultStatus = rawResult.get(key);
            } else if ("result".equals(key)) {
                result = rawResult.get(key);
            } else if ("memo".equals(key)) {
                memo = rawResult.get(key);
            }
        }
    }
}
