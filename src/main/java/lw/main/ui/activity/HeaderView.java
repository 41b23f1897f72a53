/*
 * A title bar that inflates lwl_header into itself and exposes that layout's back and title text
 * views. setTitleAndBack sets the title text and the back click handler in one call.
 */
package lw.main.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.limitless.wifi.R;

/**
 * 标题栏：返回按钮与标题
 */
public class HeaderView extends LinearLayout {

    public TextView backView;
    public TextView titleView;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the header layout's views its children, which is why
        // findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.lwl_header, this, true);
        backView = findViewById(R.id.header_left);
        titleView = findViewById(R.id.header_title);
    }

    /**
     * The title is a string resource id, not text, and the given listener replaces any earlier
     * click handler on the back view.
     */
    public void setTitleAndBack(@StringRes int title, View.OnClickListener backListener) {
        titleView.setText(title);
        backView.setOnClickListener(backListener);
    }
}
