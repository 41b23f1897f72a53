/*
 * The About page's view model; it adds nothing to BaseViewModel beyond taking the Application.
 */
package lw.main.ui.activity;

import android.app.Application;

import androidx.annotation.NonNull;

import com.app.frame.base.BaseViewModel;

public class AboutPresenter extends BaseViewModel {

    public AboutPresenter(@NonNull Application application) {
        super(application);
    }
}
