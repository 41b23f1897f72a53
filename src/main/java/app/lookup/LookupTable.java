/*
 * A shared, mutable static map that starts out empty.
 */
package app.lookup;

import java.util.HashMap;
import java.util.Map;

public class LookupTable {

    // 包名 -> 应用名
    public static final Map<String, String> aliases = new HashMap<>();
}
