/*
 * Callback notified with a new int index when it changes.
 */
package app.ui.dialog.listener;

/**
 * 索引的Watch
 */
public interface IntListener {
    void onIndexChanged(int index) ;
}
