package lw.main.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.limitless.wifi.R;

import f.app.core.StringDecoder;
import app.api.ConfigService;
import f.app.core.ui.dialog.FeedbackDialog;
import app.device.Logger;
import f.b.a.a.e.b.d_2;
import f.j.a.m_2;
import f.l.a.d.a;

import n.b.a.e_2;

import org.json.JSONException;
import org.json.JSONObject;

@d_2(path = "/wifi/main/personal/feedback")
public class FeedbackActivity extends BaseBindingActivity<FeedbackViewHolder, FeedbackPresenter>
        implements View.OnClickListener {

    public final static String KEY_CONTENT= StringDecoder.decode("");
    public final static String KEY_CONTACT=StringDecoder.decode("");
    public FeedbackDialog feedbackDialog;


    @Override
    @n.b.a.d_2
    public a createLayout() {
        return new a(R.layout.lwl_jaacq, 23);
    }

    @Override
    public void onPageCreated(@NonNull @n.b.a.d_2 final FeedbackViewHolder viewHolder, @e_2 Bundle savedInstanceState) {
        viewHolder.titleBar.setTitleAndBack(R.string.feedback_title, this);
        feedbackDialog = new FeedbackDialog(this);
        feedbackDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                viewHolder.contentInput.setText("");
            }
        });
    }

    @Override
    public void onViewInflated(@NonNull @n.b.a.d_2 final FeedbackViewHolder viewHolder) {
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
        imm.hideSoftInputFromWindow(getBinding().contentInput.getWindowToken(),0);
        imm.hideSoftInputFromWindow(getBinding().contentInput.getWindowToken(),0);
        return super.onTouchEvent(event);
    }



    private void submitFeedback(final FeedbackViewHolder viewHolder) {
        if (TextUtils.isEmpty(viewHolder.contentInput.getText())) {
            m_2.b(R.string.feedback_prompt_content);
        } else if (TextUtils.isEmpty(viewHolder.contactInput.getText())) {
            m_2.b(R.string.feedback_prompt_contact);
        } else {
            // 提交反馈数据
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(KEY_CONTENT, viewHolder.contentInput.getText().toString());
                jsonObject.put(KEY_CONTACT, viewHolder.contactInput.getText().toString());

                Logger.log(StringDecoder.decode("") + jsonObject.toString());

                ConfigService.getInstance().sendEvent(this, jsonObject.toString(), new p.b.a.b.b.d_2<Boolean>() {
                    @Override
                    public void a(final int code, final String msg, final Boolean success) {
                        if (success) {
                            getFeedbackDialog(FeedbackActivity.this).show();
                        } else {
                            m_2.b(R.string.feedback_bad_network);
                        }
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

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
