/*
 * Callback interface that receives a single integer progress value.
 */
package f.n.a.u.callback;

public interface ProgressListener {
    void onProgress(int progress);
}
