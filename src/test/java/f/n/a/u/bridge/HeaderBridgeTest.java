/*
 * Checks that HeaderBridge.getHeader turns its headers map into a JSON object string, and that a
 * value put straight into that map appears in the next call's output.
 */
package f.n.a.u.bridge;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.StringDecoder;

public class HeaderBridgeTest {
    // The header names are hidden strings (""), so the three entries share one key.
    @Test
    public void getHeaderReturnsItsHeaderValuesAsJson() {
        HeaderBridge bridge = new HeaderBridge(null, null);
        assertEquals("{\"\":\"\"}", bridge.getHeader());
        bridge.headers.put(StringDecoder.decode(""), "1436113061");
        assertEquals("{\"\":\"1436113061\"}", bridge.getHeader());
    }
}
