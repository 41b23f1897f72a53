/*
 * Fills 0 to size-1 and shuffles them in place with a Fisher–Yates pass, so every order is equally
 * likely; a size of 0 gives an empty array.
 */
package app.device;

import java.util.Random;

public class ShuffleUtils {

    // 0 .. size-1 in a random order.
    public static int[] shuffledRange(int size) {
        int[] range = new int[size];
        for (int i = 0; i < size; i++) {
            range[i] = i;
        }
        Random random = new Random();
        for (int i = size - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int swap = range[i];
            range[i] = range[j];
            range[j] = swap;
        }
        return range;
    }
}
