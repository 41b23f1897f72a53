/*
 * The Wi-Fi boost page's view model; it holds no state of its own beyond BaseViewModel.
 */
package lw.main.ui.activity;

import android.app.Application;

import androidx.annotation.NonNull;

import com.app.frame.base.BaseViewModel;

public class BoostPresenter extends BaseViewModel {

    public BoostPresenter(@NonNull Application application) {
        super(application);
    }
}
