/*
 * Feeds a list of residual scan results, with one row per result and, while footerVisible is true,
 * one extra load-more row at the end. getCount adds that row. getView treats the last position as
 * the footer and every other position as an index into items, where it binds the checkbox, name,
 * formatted size and path count. Tapping a checkbox writes the new state back into the result,
 * then tells the OnItemCheckedListener. Neither setItems nor hideFooter calls
 * notifyDataSetChanged. setItems keeps the caller's list itself.
 */
package clean.residual.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.limitless.wifi.R;

import clean.residual.model.ResidualScanResult;
import lw.common.lib.util.SizeFormatter;

import java.util.List;

/**
 * 残余清理列表适配器
 */
public class ResidualAdapter extends BaseAdapter {
    public Context context;
    public List<ResidualScanResult> items;
    public OnItemCheckedListener listener;
    public boolean footerVisible;

    public interface OnItemCheckedListener {
        void onItemChecked(int position, boolean isChecked);
    }

    public ResidualAdapter(Context context, OnItemCheckedListener listener) {
        this.context = context;
        this.listener = listener;
        // footerVisible starts as true, so a new adapter with no items still reports one row: the
        // load-more row.
        this.footerVisible = true;
    }

    public void setItems(List<ResidualScanResult> items) {
        this.items = items;
    }

    public void hideFooter() {
        this.footerVisible = false;
    }

    @Override
    public int getCount() {
        // the footer row is counted as one extra item while visible
        if (items == null) {
            return footerVisible ? 1 : 0;
        }
        // For example, 3 results with the footer give 4 rows: positions 0 to 2 are results and
        // position 3 is the footer. After hideFooter the count is 3.
        return items.size() + (footerVisible ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // Gives no data for any position. Rows are bound from items directly in getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row, not the result, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Any exception while binding is printed and swallowed. convertView is returned as it
        // stands, possibly only partly bound.
        try {
            ViewHolder holder;
            // A recycled row carries its ViewHolder in its tag, so findViewById runs once per
            // inflated row.
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.lwl_jaajj, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // 处理加载更多项
            if (footerVisible && position == getCount() - 1) {
                ViewHolder.getContent(holder).setVisibility(View.GONE);
                ViewHolder.getLoadMore(holder).setVisibility(View.VISIBLE);
                ViewHolder.getBottomLine(holder).setVisibility(View.GONE);
            } else {
                ResidualScanResult item = items.get(position);
                ViewHolder.getContent(holder).setVisibility(View.VISIBLE);
                ViewHolder.getLoadMore(holder).setVisibility(View.GONE);

                // A new listener is set on each bind because recycled rows change position; it
                // captures this call's position. Using a click listener rather than a
                // checked-change listener keeps the setChecked call below from firing the
                // callback.
                ViewHolder.getCheck(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CompoundButton cb = (CompoundButton) v;
                        // When onClick runs the CheckBox has already toggled, so isChecked gives
                        // the new state.
                        items.get(position).setSelect(cb.isChecked());
                        if (listener != null) {
                            listener.onItemChecked(position, cb.isChecked());
                        }
                    }
                });

                ViewHolder.getCheck(holder).setChecked(item.isSelect());
                ViewHolder.getName(holder).setText(item.getName());
                // The formatted byte size goes into the description. The size view shows the
                // number of paths instead.
                SizeFormatter.FileSize sizeInfo = SizeFormatter.formatSize(item.getSize());
                ViewHolder.getDesc(holder).setText(
                        context.getString(R.string.residual_item_desc, sizeInfo.toString()));
                ViewHolder.getSize(holder).setText(
                        context.getString(R.string.residual_item_num, item.getPaths().size()));

                // Hides the divider on the last row. With the footer visible, the last row is the
                // footer, so every result row keeps its divider.
                ViewHolder.getBottomLine(holder).setVisibility(
                        position == getCount() - 1 ? View.GONE : View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Caches one row's views. The static getters return its fields unchanged.
     */
    public static class ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView desc;
        public TextView size;
        public CheckBox check;
        public View content;
        public View loadMore;
        public View bottomLine;

        public ViewHolder(View root) {
            icon = root.findViewById(R.id.item_icon);
            name = root.findViewById(R.id.item_name);
            desc = root.findViewById(R.id.item_desc);
            size = root.findViewById(R.id.item_size);
            check = root.findViewById(R.id.item_check);
            content = root.findViewById(R.id.item_content);
            loadMore = root.findViewById(R.id.load_more);
            bottomLine = root.findViewById(R.id.bottom_line);
        }

        public static View getContent(ViewHolder holder) {
            return holder.content;
        }

        public static View getLoadMore(ViewHolder holder) {
            return holder.loadMore;
        }

        public static View getBottomLine(ViewHolder holder) {
            return holder.bottomLine;
        }

        public static CheckBox getCheck(ViewHolder holder) {
            return holder.check;
        }

        public static TextView getName(ViewHolder holder) {
            return holder.name;
        }

        public static TextView getDesc(ViewHolder holder) {
            return holder.desc;
        }

        public static TextView getSize(ViewHolder holder) {
            return holder.size;
        }
    }
}
