/*
 * Holds four views found by id once, in the constructor: a message text, an exit button, an ad
 * container and an overlay view. It defines no variables and binds nothing to them.
 */
package lw.main.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.frame.binding.ViewsBinding;

import com.limitless.wifi.R;

public class SplashViewHolder extends ViewsBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final View exitButton;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final View adOverlay;

    public SplashViewHolder(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Each lookup must find its id in the inflated layout, since the fields are marked
        // non-null.
        messageText = root.findViewById(R.id.tv_message);
        exitButton = root.findViewById(R.id.btn_exit);
        adContainer = root.findViewById(R.id.ad_container);
        adOverlay = root.findViewById(R.id.ad_overlay);
    }
}
