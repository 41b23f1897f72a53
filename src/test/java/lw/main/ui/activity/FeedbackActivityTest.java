/*
 * Checks FeedbackActivity's form. An empty content field and an empty contact field each show
 * their own toast. A filled form that fails to send shows the bad-network toast. Confirming the
 * feedback dialog clears the content input. Content is validated before contact, so the contact
 * prompt only appears once content is filled.
 */
package lw.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.limitless.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void emptyFieldsShowTheirToast() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        FeedbackViewHolder views = activity.getBinding();
        // Both fields are empty, but only the content prompt shows because content is checked
        // first.
        views.submitButton.performClick();
        assertEquals(activity.getString(R.string.feedback_prompt_content), ShadowToast.getTextOfLatestToast());
        views.contentInput.setText("Slow scan");
        views.submitButton.performClick();
        assertEquals(activity.getString(R.string.feedback_prompt_contact), ShadowToast.getTextOfLatestToast());
    }

    // The feedback URL is a hidden string, so sending ends in the error callback.
    @Test
    public void failedSendShowsNetworkToast() throws InterruptedException {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        FeedbackViewHolder views = activity.getBinding();
        views.contentInput.setText("Slow scan");
        views.contactInput.setText("me@example.org");
        views.submitButton.performClick();
        String expected = activity.getString(R.string.feedback_bad_network);
        // Sending finishes off the main thread and reports back later, so the test polls for up to
        // about 5 seconds (100 rounds of 50 ms), idling the main looper until the toast appears.
        for (int i = 0; i < 100 && !expected.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dismissingTheDialogClearsTheInput() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.getBinding().contentInput.setText("Slow scan");
        activity.feedbackDialog.show();
        activity.feedbackDialog.findViewById(R.id.btn_dialog_confirm).performClick();
        // The main looper is idled so any work posted by the confirm click has run before the
        // input is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", activity.getBinding().contentInput.getText().toString());
    }
}
