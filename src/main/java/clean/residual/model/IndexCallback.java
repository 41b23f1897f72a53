/*
 * Single-method callback that passes an integer index to its listener.
 */
package clean.residual.model;

public interface IndexCallback {
    void onIndexChanged(int index);
}
