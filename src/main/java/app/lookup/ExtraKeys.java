/*
 * Holds three string constants, each decoded once when the class initializes.
 */
package app.lookup;

import app.StringDecoder;

public class ExtraKeys {

    public static final String stringConst01 = StringDecoder.decode("");
    public static final String stringConst02 = StringDecoder.decode("");
    public static final String stringConst03 = StringDecoder.decode("");
}
