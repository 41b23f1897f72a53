/*
 * Scales a byte count down by 1024 until it drops below 1024 or reaches GB, and pairs the text of
 * the scaled number with its unit. Whole bytes print with no decimals; larger units print with one
 * decimal.
 */
package lw.common.lib.util;

import java.util.Locale;

/**
 * Turns a byte count into a number and a unit (1024 steps).
 */
public class SizeFormatter {

    public enum Unit {
        B("B"), KB("KB"), MB("MB"), GB("GB");

        public final String mFullValue;

        Unit(String fullValue) {
            this.mFullValue = fullValue;
        }
    }

    public static class FileSize {
        public final String mSize;
        public final Unit mUnit;

        public FileSize(String size, Unit unit) {
            this.mSize = size;
            this.mUnit = unit;
        }

        @Override
        public String toString() {
            return mSize + mUnit.mFullValue;
        }
    }

    public static FileSize formatSize(long bytes) {
        // A negative count is treated as 0, so -5 formats as "0B".
        double size = Math.max(bytes, 0);
        Unit unit = Unit.B;
        // GB is the last unit, so 5 TB stops at GB and prints as "5120.0GB".
        while (size >= 1024 && unit != Unit.GB) {
            size /= 1024;
            // Each pass moves to the next enum constant, so Unit must stay ordered from B up to
            // GB.
            unit = Unit.values()[unit.ordinal() + 1];
        }
        // For example, 500 gives "500" with B, and 1536 divides once to 1.5 and gives "1.5" with
        // KB. Locale.US keeps the decimal point a dot on every device.
        String text = unit == Unit.B ? String.valueOf((long) size) : String.format(Locale.US, "%.1f", size);
        return new FileSize(text, unit);
    }
}
