/*
 * Carries one category's scan result as three fixed references: the category id, the files found,
 * and the group built from them.
 */
package com.app.frame.base;

import java.util.List;

/**
 * What the scan of one junk category found: its files and, once built, their clean group.
 */
public class FileInfoResult {
    public final int category;
    public final List<JunkFileInfo> fileInfos;
    public final CleanGroup cleanGroup;

    public FileInfoResult(int category, List<JunkFileInfo> fileInfos, CleanGroup cleanGroup) {
        this.category = category;
        this.fileInfos = fileInfos;
        this.cleanGroup = cleanGroup;
    }
}
