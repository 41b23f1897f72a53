/*
 * Callback taking an int index; ResultItemFactory passes lambdas that ignore it.
 */
package app.clean.result.model;

/**
 * 索引器
 */
public interface IndexListener {
    void onIndexSelected(int index);
}
