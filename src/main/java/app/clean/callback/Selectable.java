/*
 * Single-method contract reporting whether an implementing object is enabled.
 */
package app.clean.callback;

public interface Selectable {
    boolean isEnabled();
}
