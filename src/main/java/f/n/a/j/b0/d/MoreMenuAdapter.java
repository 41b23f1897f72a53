/*
 * Feeds the filter popup with plain text rows. The count comes from the filter title array and
 * each title comes from the activity. The bold row follows activity.menuState, which
 * MoreMenuItemClickListener sets when a filter is picked.
 */
package f.n.a.j.b0.d;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.limitless.wifi.R;

import app.device.DisplayUtils;
import lw.main.ui.activity.CleanItemsActivity;

/**
 * The clean items page's filter menu: one row for each filter, the chosen one in bold.
 */
public class MoreMenuAdapter extends BaseAdapter {
    public final CleanItemsActivity activity;

    public MoreMenuAdapter(CleanItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // getTitleAt must answer every index below this count.
        return activity.getResources().getStringArray(R.array.clean_filter_titles).length;
    }

    @Override
    public Object getItem(int position) {
        return activity.getTitleAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only TextViews are made here, so a recycled row can be cast back to one.
        TextView row = convertView == null ? new TextView(activity) : (TextView) convertView;
        int padding = DisplayUtils.dp2px(activity, 12);
        row.setPadding(padding, padding, padding, padding);
        row.setText(activity.getTitleAt(position));
        // NORMAL is set as well, because a recycled row may still be bold from an earlier
        // position.
        row.setTypeface(null, position == activity.menuState ? Typeface.BOLD : Typeface.NORMAL);
        return row;
    }
}
