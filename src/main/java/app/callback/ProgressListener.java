/*
 * Declares three progress callbacks: percent with file results, bytes transferred against a total,
 * and completion.
 */
package app.callback;

import com.app.frame.base.FileInfoResult;

public interface ProgressListener {

    void onProgress(int percent, FileInfoResult files);

    void onTransferred(long byteSize, long totalSize);

    void onComplete(int length, FileInfoResult files);
}
