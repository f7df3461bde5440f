/*
 * Splits Alipay's raw result string on ";" and keeps, for each known key, the text between "key={"
 * and the closing "}". A null string leaves all three fields null.
 */
package net.zalneno.debugcode.frame.util.alipay;

/**
 * 支付宝返回的结果串: resultStatus={..};memo={..};result={..}
 */
public class Result {
    public String resultStatus;
    public String result;
    public String memo;

    public Result(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus is tested before result because "resultStatus" also starts with
            // "result"; swapping the branches would put its value into result.
            if (part.startsWith("resultStatus")) {
                resultStatus = value(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = value(part, "result");
            } else if (part.startsWith("memo")) {
                memo = value(part, "memo");
            }
        }
    }

    private static String value(String part, String key) {
        // e.g. "memo={ok}" loses "memo={" to give "ok}", and then the trailing brace is dropped,
        // leaving "ok".
        String rest = part.substring(key.length() + "={".length());
        return rest.endsWith("}") ? rest.substring(0, rest.length() - 1) : rest;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
