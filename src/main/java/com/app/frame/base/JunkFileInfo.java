/*
 * Snapshots a file's path, length and modified time; a missing file gives 0 for both numbers.
 */
package com.app.frame.base;

import java.io.File;

/**
 * A junk file found by the scan: the clean data of one file.
 */
public class JunkFileInfo extends CleanData {
    public JunkFileInfo(File file) {
        super(file.getAbsolutePath(), file.length(), file.lastModified());
    }
}
