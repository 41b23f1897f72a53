/*
 * Checks ConfirmDialog in delete mode inside a real DebugActivity. It covers the title and the
 * count text the dialog shows, and confirms that pressing agree calls onConfirm once and closes
 * the dialog.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.limitless.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lw.main.ui.activity.DebugActivity;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {
    /**
     * Counts onConfirm calls; it is a field so the anonymous listener can change it.
     */
    int confirms;

    @Test
    public void deleteModeShowsCountAndAgreeConfirms() {
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        ConfirmDialog dialog = new ConfirmDialog(activity, true);
        // The count is set before show and is expected in the delete_desc string formatted with
        // it, 3 here.
        dialog.setCountText(3);
        dialog.setListener(new ConfirmDialog.DialogListener() {
            @Override
            public void onConfirm() {
                confirms++;
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show();
        assertEquals(activity.getString(R.string.delete_confirm), dialog.titleView.getText().toString());
        assertEquals(activity.getString(R.string.delete_desc, 3), ((TextView) dialog.findViewById(R.id.tv_protocol_desc)).getText().toString());
        dialog.agreeButton.performClick();
        assertEquals(1, confirms);
        assertFalse(dialog.isShowing());
    }
}
