/*
 * Declares two callbacks: one receiving a ScanResult, one signalling completion with no data.
 */
package app.callback;

import app.clean.model.ScanResult;

public interface ResultListener {

    void onResult(ScanResult files);

    void onFinish();
}
