/*
 * Reads a file's extension from its name alone.
 */
package common.util;

import java.io.File;

public class FileUtils {

    // The part of the name after its last dot, or "" when there is none.
    public static String getFileExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // For a.tar.gz this gives gz; a name ending in a dot gives "".
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
