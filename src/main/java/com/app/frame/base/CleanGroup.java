/*
 * Collects clean data into one list with whole and chosen sizes, and also into per-key sections
 * that keep their own totals.
 */
package com.app.frame.base;

import android.util.SparseArray;

/**
 * The files of one junk category, also in sections by key, with their whole size and the size chosen.
 */
public class CleanGroup extends CleanItem {
    public final SparseArray<CleanItem> cleanItemSparseArray = new SparseArray<>();

    public void add(int key, CleanData data) {
        CleanItem item = cleanItemSparseArray.get(key);
        if (item == null) {
            item = new CleanItem();
            cleanItemSparseArray.put(key, item);
        }
        item.add(data);
        // The data is also added to the group itself, so the group's totals equal the sum of its
        // sections' totals.
        add(data);
    }

    public SparseArray<CleanItem> getCleanItemSparseArray() {
        return cleanItemSparseArray;
    }
}
