/*
 * Holds which of the details screen's two frames shows; CleanDetailsBinding observes both values.
 */
package lw.main.ui.activity;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.app.frame.base.BaseViewModel;

/**
 * WifiCleanDetailsActivity's view model: which of its two frames, content or result, shows.
 */
public class CleanDetailsViewModel extends BaseViewModel {
    /**
     * The content frame starts shown and the result frame hidden; a caller swaps them by setting
     * both.
     */
    public final ObservableInt contentVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt resultVisibility = new ObservableInt(View.GONE);

    public CleanDetailsViewModel(@NonNull Application application) {
        super(application);
    }
}
