/*
 * Finds the files of one category on shared storage and reports them as it goes. load walks the
 * whole storage tree on a single worker thread and keeps the files whose kind matches the
 * category. Each match is posted to the observer on the main thread with the running total,
 * followed by the full list, the total and finish. Loads run one after another on that thread, and
 * fileInfos is written only on the main thread.
 */
package com.app.frame.base;

import android.os.Environment;
import android.util.SparseArray;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.cache.bitmap.ThumbnailLoader;

/**
 * Scans the shared storage for the files of a junk category, off the main thread, and tells its
 * observer on the main thread. Keeps what each category's last scan found.
 */
public class CleanDataLoader {
    // The categories of each file kind, in ThumbnailLoader's order: the junk page's ids and their alternates.
    public static final int[][] KIND_CATEGORIES = {{6, 17}, {7, 18}, {9, 19}, {11, 20}};

    /**
     * With a single thread, two loads never walk storage at the same time; a second load waits
     * until the first is done.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final SparseArray<List<JunkFileInfo>> fileInfos = new SparseArray<>();

    public interface FileObserver {
        void onFileInfoLoading(int category, long size);

        void onFileInfo(int category, JunkFileInfo fileInfo);

        void onFileInfoList(int category, List<JunkFileInfo> fileInfos, long size);

        void onFinish();
    }

    public void load(final int category, final FileObserver observer) {
        executor.execute(() -> {
            List<File> files = new ArrayList<>();
            // Every file is listed before any filtering, so each load costs a full walk of storage
            // whatever the category.
            collect(Environment.getExternalStorageDirectory(), files);
            final List<JunkFileInfo> found = new ArrayList<>();
            long total = 0;
            for (File file : files) {
                if (!isOfCategory(file, category)) {
                    continue;
                }
                final JunkFileInfo info = new JunkFileInfo(file);
                found.add(info);
                total += info.getSize();
                // The running total is copied into a final local for the posted lambda: files of
                // 10 and 5 bytes post 10, then 15.
                final long loaded = total;
                ThreadUtils.postUiThread(() -> {
                    observer.onFileInfoLoading(category, loaded);
                    observer.onFileInfo(category, info);
                });
            }
            final long size = total;
            ThreadUtils.postUiThread(() -> {
                // The list is stored just before the observer hears about it, so main-thread code
                // sees it as soon as onFileInfoList arrives; a later load of the same category
                // replaces it.
                fileInfos.put(category, found);
                observer.onFileInfoList(category, found, size);
                observer.onFinish();
            });
        });
    }

    public static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        // listFiles returns null for an unreadable path or one that is not a directory, which
        // quietly ends that branch.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else {
                out.add(child);
            }
        }
    }

    // A file is of the first kind that it matches; the category says which kind it takes.
    public static boolean isOfCategory(File file, int category) {
        // The kinds are tried in order and the first match wins. For category 19, which belongs to
        // kind 2, a file that also matches the first extension list is kind 0 and is excluded. A
        // category in none of the pairs matches no file.
        int kind;
        if (ThumbnailLoader.matchesFirstExtensions(file)) {
            kind = 0;
        } else if (ThumbnailLoader.matchesSingleExtension(file)) {
            kind = 1;
        } else if (ThumbnailLoader.matchesSecondExtensions(file)) {
            kind = 2;
        } else if (ThumbnailLoader.isOnSdcard(file)) {
            kind = 3;
        } else {
            return false;
        }
        for (int id : KIND_CATEGORIES[kind]) {
            if (id == category) {
                return true;
            }
        }
        return false;
    }
}
