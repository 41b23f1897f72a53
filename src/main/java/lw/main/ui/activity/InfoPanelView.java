/*
 * A LinearLayout with only the (Context, AttributeSet) constructor, which is the one a layout
 * inflater calls.
 */
package lw.main.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The junk page's panel of what was found; its views come from the layout.
 */
public class InfoPanelView extends LinearLayout {
    public InfoPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
