/*
 * Holds one flag, active, which callers set through setActive.
 */
package lw.main.ui.activity;

/**
 * The worker of a TaskController: whether its task is active.
 */
public class TaskWorker {
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
