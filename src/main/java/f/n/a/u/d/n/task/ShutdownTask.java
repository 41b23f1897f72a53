package f.n.a.u.d.n.task;

import app.StringDecoder;
import app.device.AdManager;

import lw.main.ui.activity.TaskController;
import lw.main.ui.activity.TaskControllerRef;
import lw.main.ui.activity.TaskWorker;

public class ShutdownTask implements Runnable {
    public final TaskControllerRef host;

    public ShutdownTask(TaskControllerRef host) {
        this.host = host;
    }

    @Override
    public void run() {
        TaskWorker taskWorker = (TaskWorker) TaskController.getWorker(this.host.controller);
        taskWorker.setActive(false);
        AdManager.preloadBanner(this.host.controller, StringDecoder.decode(""));
        TaskController.setStatus(this.host.controller, 4);
    }
}
