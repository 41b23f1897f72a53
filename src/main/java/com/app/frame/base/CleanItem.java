/*
 * Accumulates clean data and keeps running totals; a data's size counts toward curSize only if the
 * data is selected when it is added.
 */
package com.app.frame.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Files with their whole size and the size chosen: a section of a clean group.
 */
public class CleanItem {
    public final List<CleanData> cleanDataList = new ArrayList<>();
    public long totalSize;
    public long curSize;

    public void add(CleanData data) {
        cleanDataList.add(data);
        totalSize += data.getSize();
        // Selection is read only at this point, so adding sizes 5 and 3 with only the 3 selected
        // gives a total of 8 and a chosen size of 3 until setCurSize changes it.
        if (data.isSelect()) {
            curSize += data.getSize();
        }
    }

    public List<CleanData> getCleanDataList() {
        return cleanDataList;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getCurSize() {
        return curSize;
    }

    public void setCurSize(long curSize) {
        this.curSize = curSize;
    }
}
