package app.lookup;

import app.StringDecoder;

public class TextLists {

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


}
