/*
 * Holds a decoded separator constant and one static, mutable string map reachable from anywhere.
 */
package app.lookup;

import app.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class PrefsStore {

    public static final String separator = StringDecoder.decode("");

    public static Map<String, String> values = new HashMap<>();

}
