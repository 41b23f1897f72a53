/*
 * Holds fifteen string constants, each decoded by StringDecoder.decode once when the class
 * initializes. Because they are computed at runtime rather than written as literals, they are not
 * inlined into other classes and cannot be used as switch case labels.
 */
package app.lookup;

import app.StringDecoder;

public class TextConstants {

    /**
     * Reading any one of these fields triggers decoding of all fifteen.
     */
    public static final String textOne = StringDecoder.decode("");

    public static final String textTwo = StringDecoder.decode("");

    public static final String textThree = StringDecoder.decode("");

    public static final String textFour = StringDecoder.decode("");

    public static final String textFive = StringDecoder.decode("");

    public static final String textSix = StringDecoder.decode("");

    public static final String textSeven = StringDecoder.decode("");

    public static final String textEight = StringDecoder.decode("");

    public static final String textNine = StringDecoder.decode("");

    public static final String textTen = StringDecoder.decode("");

    public static final String textEleven = StringDecoder.decode("");

    public static final String textTwelve = StringDecoder.decode("");

    public static final String textThirteen = StringDecoder.decode("");

    public static final String textFourteen = StringDecoder.decode("");

    public static final String textFifteen = StringDecoder.decode("");

}
