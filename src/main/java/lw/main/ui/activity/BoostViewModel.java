/*
 * Keeps the boost page's title and one visibility value per part as observables, so bound views
 * update when a value is set. Only setBusy changes two of them together; the rest are set directly
 * by whoever holds the model.
 */
package lw.main.ui.activity;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableInt;

import com.app.frame.base.BaseViewModel;
import com.app.frame.base.ObservableString;

import org.jetbrains.annotations.NotNull;

/**
 * The Wi-Fi boost page: its title and which of its parts show.
 */
public class BoostViewModel extends BaseViewModel {

    /**
     * Starts empty until a caller sets it.
     */
    public ObservableString<String> title = new ObservableString<>("");

    /**
     * At start only the waiting part shows; every other part starts GONE.
     */
    public ObservableInt waitingVisibility = new ObservableInt(View.VISIBLE);

    public ObservableInt optimalVisibility = new ObservableInt(View.GONE);

    public ObservableInt resultVisibility = new ObservableInt(View.GONE);

    public ObservableInt completeVisibility = new ObservableInt(View.GONE);

    public ObservableInt wlanLayoutVisibility = new ObservableInt(View.GONE);

    public ObservableInt wlanTextVisibility = new ObservableInt(View.GONE);

    /**
     * Only setBusy updates this together with the two visibilities it drives, so a direct write
     * leaves the views out of step.
     */
    public boolean busy;

    public BoostViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * Busy shows the waiting part and hides the complete part, and not busy does the reverse. The
     * optimal, result and WLAN parts stay as they are.
     */
    public void setBusy(boolean busy) {
        this.busy = busy;
        waitingVisibility.set(busy ? View.VISIBLE : View.GONE);
        completeVisibility.set(busy ? View.GONE : View.VISIBLE);
    }
}
