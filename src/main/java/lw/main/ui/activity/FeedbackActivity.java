/*
 * Collects a feedback message and a contact value, checks that both are filled in, and sends them
 * as a JSON string through ConfigService.sendEvent. A successful result shows the FeedbackDialog
 * built in onPageCreated, and dismissing that dialog clears the message input. A failed result
 * shows a network toast instead. Touches that reach the activity hide the soft keyboard, and the
 * title bar's back control closes the page through onClick.
 */
package lw.main.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.limitless.wifi.BR;
import com.limitless.wifi.R;

import app.StringDecoder;
import app.api.ConfigService;
import f.app.core.ui.dialog.FeedbackDialog;
import app.device.Logger;
import com.alibaba.android.arouter.facade.annotation.Route;
import app.common.ui.ToastUtils;
import com.app.frame.base.BaseActivity;
import com.app.frame.binding.DataBindingConfig;

import org.jetbrains.annotations.Nullable;

import org.json.JSONException;
import org.json.JSONObject;
import org.jetbrains.annotations.NotNull;
import core.net.callback.ResponseCallback;

@Route(path = "/wifi/main/personal/feedback")
public class FeedbackActivity extends BaseActivity<FeedbackViewHolder, FeedbackPresenter>
        implements View.OnClickListener {

    /**
     * JSON keys under which the message and the contact are stored in the submitted object.
     */
    public final static String KEY_CONTENT= StringDecoder.decode("");
    public final static String KEY_CONTACT=StringDecoder.decode("");
    /**
     * Created once in onPageCreated and reused for every successful submission, so onPageCreated
     * must have run before a submit result arrives.
     */
    public FeedbackDialog feedbackDialog;


    @Override
    @NotNull
    public DataBindingConfig createLayout() {
        return new DataBindingConfig(R.layout.lwl_jaacq, BR.presenter);
    }

    @Override
    public void onPageCreated(@NonNull @NotNull final FeedbackViewHolder viewHolder, @Nullable Bundle savedInstanceState) {
        // The activity itself is the back listener; onClick finishes only when the clicked view
        // has the header_left id.
        viewHolder.titleBar.setTitleAndBack(R.string.feedback_title, this);
        feedbackDialog = new FeedbackDialog(this);
        feedbackDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only the message is cleared; the contact stays filled in for a later submission.
                viewHolder.contentInput.setText("");
            }
        });
    }

    @Override
    public void onViewInflated(@NonNull @NotNull final FeedbackViewHolder viewHolder) {
        super.onViewInflated(viewHolder);
        viewHolder.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback(viewHolder);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_left) {
            finish();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(StringDecoder.decode(""));
        // Hiding uses the content input's window token, so any keyboard open on this window is
        // closed; the event still goes on to the default handling.
        imm.hideSoftInputFromWindow(getBinding().contentInput.getWindowToken(),0);
        imm.hideSoftInputFromWindow(getBinding().contentInput.getWindowToken(),0);
        return super.onTouchEvent(event);
    }



    private void submitFeedback(final FeedbackViewHolder viewHolder) {
        // Checks run in order, so with both fields empty only the content prompt is shown and
        // nothing is sent.
        if (TextUtils.isEmpty(viewHolder.contentInput.getText())) {
            ToastUtils.showToast(R.string.feedback_prompt_content);
        } else if (TextUtils.isEmpty(viewHolder.contactInput.getText())) {
            ToastUtils.showToast(R.string.feedback_prompt_contact);
        } else {
            // 提交反馈数据
            JSONObject jsonObject = new JSONObject();
            // A JSONException from put ends the submit without any message to the user.
            try {
                jsonObject.put(KEY_CONTENT, viewHolder.contentInput.getText().toString());
                jsonObject.put(KEY_CONTACT, viewHolder.contactInput.getText().toString());

                Logger.log(StringDecoder.decode("") + jsonObject.toString());

                ConfigService.getInstance().sendEvent(this, jsonObject.toString(), new ResponseCallback<Boolean>() {
                    @Override
                    public void onResult(final int code, final String msg, final Boolean success) {
                        // success is unboxed here, so the callback must pass a non-null Boolean.
                        if (success) {
                            getFeedbackDialog(FeedbackActivity.this).show();
                        } else {
                            ToastUtils.showToast(R.string.feedback_bad_network);
                        }
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Static accessor used from the anonymous callback; it returns whatever onPageCreated stored,
     * or null if that has not run.
     */
    public static FeedbackDialog getFeedbackDialog(FeedbackActivity activity) {
        return activity.feedbackDialog;
    }

    public void idleSpin49() {
        for (int i = 0; i < 49; i++) {}
    }

    public void idleSpin5() {
        for (int i = 0; i < 5; i++) {}
    }

    public void idleSpin97() {
        for (int i = 0; i < 97; i++) {}
    }

    public void idleSpin31() {
        for (int i = 0; i < 31; i++) {}
    }
}
