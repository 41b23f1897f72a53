/*
 * Keeps one final reference to a TaskController, set once in the constructor.
 */
package lw.main.ui.activity;

/**
 * Hands a task the page it runs for.
 */
public class TaskControllerRef {
    public final TaskController controller;

    public TaskControllerRef(TaskController controller) {
        this.controller = controller;
    }
}
