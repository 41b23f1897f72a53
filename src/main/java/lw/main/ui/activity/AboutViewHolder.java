/*
 * Holds the About page's title bar and its share and version buttons, each found once by id in the
 * root view.
 */
package lw.main.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.frame.binding.ViewsBinding;

import com.limitless.wifi.R;

public class AboutViewHolder extends ViewsBinding {
    @NonNull
    public final HeaderView titleBar;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final TextView versionButton;

    public AboutViewHolder(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The @NonNull fields hold only if the inflated layout contains all three ids;
        // findViewById returns null for a missing one.
        titleBar = root.findViewById(R.id.title_bar);
        shareButton = root.findViewById(R.id.about_share);
        versionButton = root.findViewById(R.id.about_version);
    }
}
