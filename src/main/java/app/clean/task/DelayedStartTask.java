/*
 * Runnable that clears the busy flag on the host's BoostViewModel and then picks a follow-up. If
 * the host's source equals a decoded string, it navigates through TaskNavigator; otherwise it asks
 * AdManager to try showing. Each branch logs first.
 */
package app.clean.task;

import app.device.Logger;
import app.StringDecoder;

import lw.wifi.main.screen.CleanTaskHost;
import lw.main.ui.activity.BoostViewModel;
import lw.wifi.main.screen.TaskNavigator;
import app.device.AdManager;

public class DelayedStartTask implements Runnable {
    public final CleanTaskHost host;

    public DelayedStartTask(CleanTaskHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        ((BoostViewModel) CleanTaskHost.getViewModel(host)).setBusy(false);
        if (StringDecoder.decode("").equals(CleanTaskHost.getSource(host))) {
            Logger.d(CleanTaskHost.LOG_TAG, StringDecoder.decode(""));
            TaskNavigator.getInstance().navigate(host, StringDecoder.decode(""));
        } else {
            Logger.d(CleanTaskHost.LOG_TAG, StringDecoder.decode(""));
            AdManager.getInstance().tryShow(StringDecoder.decode(""));
        }
    }
}
