/*
 * Dialog that asks for the password of a chosen Wi-Fi entry. bindViews finds the views, and
 * setupListeners, which needs them, fills in the name, the optional error hint, button clicks, an
 * eye-icon visibility toggle and a per-character input filter. Connecting checks the length, asks
 * WifiHelper to join with the typed password, reports the entry to the WifiSelectListener and
 * dismisses. show and dismiss post EventBus messages 2001 and 2002, so other code can track
 * whether the dialog is visible. Dismissing or touching the dialog hides the soft keyboard.
 */
package app.ui.dialog2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.limitless.wifi.R;

import app.StringDecoder;
import app.clean.WifiHelper;
import app.device.Logger;
import app.event.EventBus;
import app.event.EventMessage;
import app.model.IconItem;
import app.ui.dialog.listener.WifiSelectListener;

/**
 * WiFi密码弹窗
 */
public class WifiPasswordDialog extends BaseDialog implements View.OnClickListener {

    public TextView wifiNameView;
    public EditText passwordEdit;
    public TextView errorHintView;
    public Button cancelButton;
    public Button connectButton;

    public IconItem wifiInfo;
    /**
     * Snapshot of the whole text taken before each edit, used to restore it when a typed character
     * matches the blocked pattern.
     */
    public String password = "";
    /**
     * Set only by the four-argument constructor; when true, the wrong-password hint shows as soon
     * as listeners are set up.
     */
    public boolean showError = false;
    /**
     * True while the field masks characters; the touch handler flips it after each toggle.
     */
    public boolean passwordHidden = true;   // 暗文
    public WifiSelectListener selectListener;

    /**
     * Leaves showError false, so the error hint starts hidden.
     */
    public WifiPasswordDialog(@NonNull Context context, IconItem wifiInfo, WifiSelectListener selectListener) {
        super(context, R.style.CustomDialog);
        this.wifiInfo = wifiInfo;
        this.selectListener = selectListener;
    }

    public WifiPasswordDialog(@NonNull Context context, IconItem wifiInfo, boolean showError, WifiSelectListener selectListener) {
        super(context, R.style.CustomDialog);
        this.wifiInfo = wifiInfo;
        this.showError = showError;
        this.selectListener = selectListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lwl_jaadw;
    }

    @Override
    public void bindViews() {
        wifiNameView = findViewById(R.id.tv_wifi_name);
        passwordEdit = findViewById(R.id.et_pwd);
        errorHintView = findViewById(R.id.tv_error_hint);
        cancelButton = findViewById(R.id.btn_cancel);
        connectButton = findViewById(R.id.btn_connection);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setupListeners() {
        // wifiInfo must be non-null here because its title is read without a check.
        wifiNameView.setText(wifiInfo.getTitle());

        if (showError) {
            errorHintView.setText(context.getString(R.string.wifi_pwd_error));
            errorHintView.setVisibility(View.VISIBLE);
        }

        cancelButton.setOnClickListener(this);
        connectButton.setOnClickListener(this);

        // 监听右侧密码眼睛图标的点击事件
        passwordEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-side drawable; without one, touches
                // go to normal edit handling.
                if (passwordEdit.getCompoundDrawables()[2] != null) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // A touch counts as on the icon when its x lies past width minus icon
                        // width minus twice the end padding. For example, a width of 600, icon of
                        // 48 and padding of 12 put the cut-off at 600 - 48 - 24 = 528.
                        boolean isInnerWidth =
                                event.getX() > passwordEdit.getWidth() - passwordEdit.getCompoundDrawables()[2].getBounds().width() -
                                        context.getResources().getDimension(R.dimen.wifi_input_et_padding_end) * 2;
                        if (isInnerWidth) {
                            Logger.d(StringDecoder.decode(passwordHidden ? "" : ""));
                            // 切换密码暗密码
                            int ps = passwordEdit.getSelectionStart();
                            // Reads passwordHidden before it is flipped below: a hidden field
                            // switches to plain text with the matching icon, and the reverse for a
                            // visible one. The cursor saved just above is then put back.
                            passwordEdit.setTransformationMethod(passwordHidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                            passwordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, passwordHidden ? R.drawable.lwdb_zacmr : R.drawable.lwdb_zacmq, 0);
                            passwordEdit.setSelection(ps);
                            passwordHidden = !passwordHidden;
                            // Returning true consumes the tap, so the field does not also treat it
                            // as a normal touch.
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captures the full text before the change, not just the replaced span.
                password = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each character is tested alone against the decoded pattern; the first match
                // restores the pre-edit text and stops the scan.
                String regx = StringDecoder.decode("");
                for (int i = 0; i < s.toString().length(); i++) {
                    String s1 = String.valueOf(s.charAt(i));
                    if (s1.matches(regx)) {
                        // 有字符匹配时恢复为修改前的密码
                        passwordEdit.setText(password);
                        break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 更新 WiFi 信息并更新UI显示
     *
     * @param wifiInfo
     */
    public void updateWifi(IconItem wifiInfo) {
        // Reuses the dialog for another network: it clears any typed password, shows the new name,
        // then calls show, which posts 2001 again. The null checks let this run before the views
        // are bound.
        this.wifiInfo = wifiInfo;
        if (passwordEdit != null) {
            passwordEdit.setText("");
        }
        if(wifiNameView !=null){
            wifiNameView.setText(wifiInfo.getTitle());
        }
        show();
    }

    /**
     * 设置不可点击外部dismiss弹框
     */
    @Override
    public void onPrepare() {
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // Message 2001 is posted only after the base show has run.
        super.show();
        Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
        // 通知密码弹窗已显示
        EventBus.getInstance().post(new EventMessage(2001));
    }

    @Override
    public void dismiss() {
        // The keyboard tied to the password field's window is hidden before closing; afterwards
        // 2002 tells listeners the dialog closed.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(StringDecoder.decode(""));
        inputMethodManager.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
        super.dismiss();

        Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
        // 通知密码弹窗已关闭
        EventBus.getInstance().post(new EventMessage(2002));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            // cancel goes through dismiss, so the keyboard is hidden and 2002 posted here too.
            cancel();
        } else if (v.getId() == R.id.btn_connection) {
            connect();
        }
    }

    private void connect() {

        // Fewer than 8 characters stops here, showing the length hint and leaving the dialog open;
        // for example, 7 characters never reach WifiHelper.
        if (passwordEdit.getText().length() < 8) {
            errorHintView.setText(context.getString(R.string.wifi_pwd_length_error));
            errorHintView.setVisibility(View.VISIBLE);
            return;
        }


        // The entry's title is used as the network name, and the listener is told right after the
        // request is made.
        WifiHelper.getInstance(context).connectWithPassword(wifiInfo.getTitle(), passwordEdit.getText().toString());
        if (selectListener != null) {
            selectListener.onWifiSelected(wifiInfo);
        }
        dismiss();
    }

    public void cancel() {
        dismiss();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Any touch the dialog itself receives hides the keyboard before default handling.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(StringDecoder.decode(""));
        inputMethodManager.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
        return super.onTouchEvent(event);
    }
}
