/*
 * Callback receiving a changed int value, passed as min.
 */
package app.ui.dialog.listener;

public interface IntCallback {
     void onValueChanged(int min);
}
