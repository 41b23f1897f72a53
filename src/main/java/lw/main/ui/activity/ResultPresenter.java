/*
 * A view model with no state or methods beyond what BaseViewModel provides.
 */
package lw.main.ui.activity;

import android.app.Application;

import androidx.annotation.NonNull;

import com.app.frame.base.BaseViewModel;

public class ResultPresenter extends BaseViewModel {

    public ResultPresenter(@NonNull Application application) {
        super(application);
    }
}
