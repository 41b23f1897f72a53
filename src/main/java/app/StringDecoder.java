/*
 * Whatever literal a caller passes to decode is exactly the value it then uses as a key or extra
 * name.
 */
package app;

/**
 * The code hides its own strings behind this call; no decoding is done here, the argument is
 * handed back as it is.
 */
public class StringDecoder {

    public static String decode(String text) {
        return text;
    }
}
