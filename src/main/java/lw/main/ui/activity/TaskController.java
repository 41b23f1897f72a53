/*
 * An activity that owns one TaskWorker for its whole lifetime and an integer status. Static
 * accessors let other classes reach the worker and set the status.
 */
package lw.main.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A page that runs its task through a worker and keeps the task's status (4: shut down).
 */
public class TaskController extends AppCompatActivity {
    public final TaskWorker worker = new TaskWorker();
    public int status;

    public static TaskWorker getWorker(TaskController controller) {
        return controller.worker;
    }

    public static void setStatus(TaskController controller, int status) {
        controller.status = status;
    }
}
