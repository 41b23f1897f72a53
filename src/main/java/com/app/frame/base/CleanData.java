/*
 * One file entry: path, size and time are fixed when it is built, and select starts true, so every
 * new entry is chosen for cleaning until it is cleared.
 */
package com.app.frame.base;

/**
 * One file of a clean page, with its size, its time and whether it is chosen for cleaning.
 */
public class CleanData {
    public final String path;
    public final long size;
    public final long time;
    public boolean select = true;

    public CleanData(String path, long size, long time) {
        this.path = path;
        this.size = size;
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getTime() {
        return time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
