/*
 * Holds eight integer codes from 10001 to 10009. The sequence skips 10005, so codeFive is 10006
 * and each later code is shifted up by one.
 */
package app.lookup;

public class CodeConstants {

    public static final int codeOne = 10001;

    public static final int codeTwo = 10002;

    public static final int codeThree = 10003;

    public static final int codeFour = 10004;

    public static final int codeFive = 10006;

    public static final int codeSix = 10007;

    public static final int codeSeven = 10008;

    public static final int codeEight = 10009;

}
