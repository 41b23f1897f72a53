/*
 * Three string constants, each made once by StringDecoder when the class is initialized.
 */
package clean.residual.model;

import app.StringDecoder;

public class Keys {
    public static final String KEY_PRIMARY = StringDecoder.decode("");
    public static final String KEY_SECONDARY = StringDecoder.decode("");
    public static final String KEY_TERTIARY = StringDecoder.decode("");
}
