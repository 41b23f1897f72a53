/*
 * Runs when the filter popup closes and resets the activity's filter button.
 */
package f.n.a.j.b0.d;

import android.widget.PopupWindow;

import lw.main.ui.activity.CleanItemsActivity;

/**
 * Takes the open-menu arrow off the filter button when the menu closes.
 */
public class MoreMenuDismissListener implements PopupWindow.OnDismissListener {
    public final CleanItemsActivity activity;

    public MoreMenuDismissListener(CleanItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // The zeros clear all four drawables, start, top, end and bottom, not only the side the
        // arrow is on.
        activity.cleanAllButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }
}
