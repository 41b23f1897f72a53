/*
 * Exposes a fixed set of three header values to JavaScript in a WebView. The map is filled once
 * per instance in an instance-initialiser block. getHeader copies three entries into a Gson
 * JsonObject and returns its JSON text. If a lookup finds no entry, Gson's addProperty stores a
 * JSON null for that property.
 */
package f.n.a.u.bridge;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import app.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class HeaderBridge {
    public static final String headerKey = StringDecoder.decode("");
    public final Map<String, String> headers = new HashMap<String, String>() {
        {
            put(StringDecoder.decode(""), StringDecoder.decode(""));
            // The number is stored as its decimal text because the map holds only strings.
            put(StringDecoder.decode(""), String.valueOf(1436113061));
            put(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    };
    public Context context;
    public WebView webView;

    public HeaderBridge(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    // Called from page JavaScript; returns the header values as JSON.
    @JavascriptInterface
    public String getHeader() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(StringDecoder.decode(""), this.headers.get(StringDecoder.decode("")));
        jsonObject.addProperty(StringDecoder.decode(""), this.headers.get(StringDecoder.decode("")));
        jsonObject.addProperty(StringDecoder.decode(""), this.headers.get(StringDecoder.decode("")));
        return jsonObject.toString();
    }
}
