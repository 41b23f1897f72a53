/*
 * Single-method callback with no arguments and no result.
 */
package app.device;

public interface Callback {
    void call();
}
