/*
 * Returns a uniformly random int within an inclusive range, drawn from one shared Random.
 */
package lw.common.lib.util;

import java.util.Random;

public class RandomUtils {
    public static final Random random = new Random();

    // A number from min to max, both included.
    public static int getRandom(int min, int max) {
        // nextInt(n) gives 0 to n-1, so with min 3 and max 5 it draws from 0 to 2 and returns 3, 4
        // or 5; max must be at least min, or nextInt gets a bound that is not positive and throws.
        return min + random.nextInt(max - min + 1);
    }
}
