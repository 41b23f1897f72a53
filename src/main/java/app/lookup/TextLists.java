/*
 * Groups decoded strings into three fixed arrays of five, two and three entries. It also lists the
 * two external-storage permissions the junk scan requires.
 */
package app.lookup;

import android.Manifest;

import app.StringDecoder;

public class TextLists {

    /**
     * The array references are final, but any caller can still reassign their elements.
     */
    public static final String[] listOne = {
            StringDecoder.decode(""),

            StringDecoder.decode(""),

            StringDecoder.decode(""),

            StringDecoder.decode(""),

            StringDecoder.decode("")
    };

    public static final String[] listTwo = {
            StringDecoder.decode(""),

            StringDecoder.decode("")
    };

    public static final String[] listThree = {
            StringDecoder.decode(""),

            StringDecoder.decode(""),

            StringDecoder.decode("")
    };


    // What the junk scan needs before a clean page may take over
    public static final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
