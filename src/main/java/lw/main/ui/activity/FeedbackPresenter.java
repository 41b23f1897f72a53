/*
 * The feedback page's view model; it adds nothing beyond BaseViewModel.
 */
package lw.main.ui.activity;

import android.app.Application;

import androidx.annotation.NonNull;

import com.app.frame.base.BaseViewModel;

public class FeedbackPresenter extends BaseViewModel {

    public FeedbackPresenter(@NonNull Application application) {
        super(application);
    }
}
