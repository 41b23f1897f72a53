/*
 * Holds index constants 0 through 8 and seventeen labels, each built by StringDecoder.decode when
 * the class first loads. Two lookups map an index to text: one decodes on every call, the other
 * returns a stored label.
 */
package app.lookup;

import app.StringDecoder;

public class LabelTable {

    /**
     * The index values are compile-time constants, which is what lets the switches below use them
     * as case labels.
     */
    public static final int indexZero = 0;

    public static final int indexOne = 1;

    public static final int indexTwo = 2;

    public static final int indexThree = 3;

    public static final int indexFour = 4;

    public static final int indexFive = 5;

    public static final int indexSix = 6;

    public static final int indexSeven = 7;

    public static final int indexEight = 8;

    /**
     * The labels are static finals, so decoding runs once during class initialization. An
     * exception there would stop the class from loading at all.
     */
    public static final String labelOne = StringDecoder.decode("");

    public static final String labelTwo = StringDecoder.decode("");

    public static final String labelThree = StringDecoder.decode("");

    public static final String labelFour = StringDecoder.decode("");

    public static final String labelFive = StringDecoder.decode("");

    public static final String labelSix = StringDecoder.decode("");

    public static final String labelSeven = StringDecoder.decode("");

    public static final String labelEight = StringDecoder.decode("");

    public static final String labelNine = StringDecoder.decode("");

    public static final String labelTen = StringDecoder.decode("");

    public static final String labelEleven = StringDecoder.decode("");

    public static final String labelTwelve = StringDecoder.decode("");

    public static final String labelThirteen = StringDecoder.decode("");

    public static final String labelFourteen = StringDecoder.decode("");

    public static final String labelFifteen = StringDecoder.decode("");

    public static final String labelSixteen = StringDecoder.decode("");

    public static final String labelSeventeen = StringDecoder.decode("");

    /**
     * Only indexes 0 and 1 yield decoded text, and it is decoded again on each call rather than
     * cached in a field. Any other value returns an empty string.
     */
    public static String textForIndex(int which) {
        switch (which) {
            case indexZero:
                return StringDecoder.decode("");
            case indexOne:
                return StringDecoder.decode("");
            default:
                return "";
        }
    }

    /**
     * Maps indexes 1 to 5 to stored labels in a non-sequential pattern; for example, 5 gives
     * labelSix and 2 gives labelEleven. Index 0, indexes 6 to 8 and any unlisted value all fall
     * through to labelTwo.
     */
    public static String labelForIndex(int which) {
        switch (which) {
            case indexFive: return labelSix;
            case indexFour: return labelFour;
            case indexTwo: return labelEleven;
            case indexOne: return labelNine;
            case indexThree: return labelTen;
            default: return labelTwo;
        }
    }
}
