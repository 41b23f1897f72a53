/*
 * Runnable that works on the controller held by the given reference, in this order: it deactivates
 * the controller's worker, preloads an ad slot through AdManager.preloadBanner, then sets the
 * controller's status to 4.
 */
package f.n.a.u.d.n.task;

import app.StringDecoder;
import app.device.AdManager;

import lw.main.ui.activity.TaskController;
import lw.main.ui.activity.TaskControllerRef;

public class ShutdownTask implements Runnable {
    public final TaskControllerRef host;

    public ShutdownTask(TaskControllerRef host) {
        this.host = host;
    }

    @Override
    public void run() {
        TaskController.getWorker(this.host.controller).setActive(false);
        AdManager.preloadBanner(this.host.controller, StringDecoder.decode(""));
        TaskController.setStatus(this.host.controller, 4);
    }
}
