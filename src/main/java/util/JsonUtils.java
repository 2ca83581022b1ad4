package util;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * JSON helpers for the task queue.
 */
public class JsonUtils {

    /**
     * True when both are null, or both hold the same keys with equal values (nested objects
     * compared the same way, whatever the key order).
     */
    public static boolean isEqual(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        // Equal counts, plus every key of a having an equal value in b, means both hold the same
        // key set.
        if (a.length() != b.length()) {
            return false;
        }
        for (Iterator<String> keys = a.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object x = a.opt(key);
            Object y = b.opt(key);
            if (x instanceof JSONObject && y instanceof JSONObject) {
                if (!isEqual((JSONObject) x, (JSONObject) y)) {
                    return false;
                }
            } else if (x == null || y == null || !x.toString().equals(y.toString())) {
                return false;
            }
        }
        return true;
    }
}
