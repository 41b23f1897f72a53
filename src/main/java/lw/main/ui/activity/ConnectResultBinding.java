/*
 * Abstract data-binding class that holds typed references to the views of the lwl_jadcy layout and
 * offers static factories that create it. Each inflate and bind variant without a component
 * argument forwards to its deprecated counterpart with DataBindingUtil's default component. Those
 * counterparts call ViewDataBinding's inflateInternal or bind with the same layout id. The view
 * fields are final and set once in the constructor, so a subclass must locate every view before
 * calling it.
 */
package lw.main.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.limitless.wifi.R;

import app.common.core.components.CounterTextView;

public abstract class ConnectResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView centerIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final CounterTextView counterText;
    @NonNull

    public final TextView actionText;

    public void pauseLongA() {
        for (int i = 0; i < 45; i++) {
        }
    }
    public void pauseLongB() {
        for (int i = 0; i < 6; i++) {
        }
    }
    public void pauseLongC() {
        for (int i = 0; i < 58; i++) {
        }
    }
    public void pauseLongD() {
        for (int i = 0; i < 56; i++) {
        }
    }
    public void pauseLongE() {
        for (int i = 0; i < 67; i++) {
        }
    }
    public void pauseLongF() {
        for (int i = 0; i < 78; i++) {
        }
    }
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Receives the binding component, root view and count of observed local fields and passes them
     * to ViewDataBinding. The view arguments must come in exactly this order, because each one is
     * stored by position and nothing here checks them against the non-null annotations.
     */
    public ConnectResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon,
                                   ImageView rightIcon, ImageView centerIcon, TextView titleText,
                                   TextView subtitleText, ImageView statusIcon, ImageView arrowIcon, RelativeLayout headerLayout,
                                   CounterTextView counterText, TextView actionText, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.centerIcon = centerIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusIcon = statusIcon;
        this.arrowIcon = arrowIcon;
        this.headerLayout = headerLayout;
        this.counterText = counterText;

        this.actionText = actionText;
        this.contentLayout = contentLayout;
    }

    @NonNull

    public static ConnectResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static ConnectResultBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // Passes null as parent and false for attachToRoot, so the caller must add the returned
        // root to a view hierarchy itself.
        return ViewDataBinding.<ConnectResultBinding>inflateInternal(inflater, R.layout.lwl_jadcy, null, false, component);
    }

    public static ConnectResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConnectResultBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that was already inflated from lwl_jadcy, and casts the result of the
        // generic bind to this type.
        return (ConnectResultBinding)bind(component, view, R.layout.lwl_jadcy);
    }

    @NonNull

    public static ConnectResultBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the parent and attach flag unchanged and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static ConnectResultBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the same layout id as the other factories, so every variant yields a binding for
        // one layout; root and attachToRoot are handed to the inflater as given.
        return ViewDataBinding.<ConnectResultBinding>inflateInternal(inflater, R.layout.lwl_jadcy, root, attachToRoot, component);
    }
}
