/*
 * Flattens a CleanGroup into a list of rows in setCleanGroup: each section key is followed by its
 * CleanData files, with a parallel list recording each row's CleanItem. A GridLayoutManager gives
 * files one span each and gives headers and the optional footer a full row. Checking a file box
 * updates the file's selected flag and adds or subtracts its size from both the item's and the
 * group's current size, then tells the outer listener. A footer row exists only while hasSelection
 * is set.
 */
package lw.main.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.limitless.wifi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.cache.bitmap.ThumbnailLoader;
import app.device.DisplayUtils;
import com.app.frame.base.CleanData;
import com.app.frame.base.CleanGroup;
import com.app.frame.base.CleanItem;
import lw.common.lib.util.SizeFormatter;

/**
 * The grid of a clean group: a header for each section, then its files with their thumbnails and
 * check boxes; while something is chosen, a last row keeps room above the clean button.
 */
public class CleanItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view types returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FILE = 1;
    public static final int TYPE_FOOTER = 2;

    public interface OnSelectionChangeListener {
        // The title of the section of the key.
        String getTitleAt(int position);
    }

    public final Context context;
    /**
     * A format string that takes a file count and a formatted size, in that order.
     */
    public final int subTitleRes;
    public final OnSelectionChangeListener selectionListener;
    /**
     * Called after each user check change, once the sizes have been updated.
     */
    public final CompoundButton.OnCheckedChangeListener checkedListener;
    // A row is a section key (a header) or a file; rowItems holds the section of each row.
    public final List<Object> rows = new ArrayList<>();
    /**
     * Always the same length as rows, so the same index finds a row and its section.
     */
    public final List<CleanItem> rowItems = new ArrayList<>();
    public CleanGroup cleanGroup;
    /**
     * Adds one extra footer row after the last row while true.
     */
    public boolean hasSelection;

    public CleanItemAdapter(Context context, int subTitleRes, int type,
            OnSelectionChangeListener selectionListener,
            CompoundButton.OnCheckedChangeListener checkedListener) {
        this.context = context;
        this.subTitleRes = subTitleRes;
        this.selectionListener = selectionListener;
        this.checkedListener = checkedListener;
        // The context must be an Activity, or this cast throws ClassCastException.
        new ThumbnailLoader((Activity) context);
    }

    /**
     * For example, two sections keyed 3 (files f1 and f2) and 7 (file f3) give rows [3, f1, f2, 7,
     * f3] and rowItems [A, A, A, B, B]. Nothing is notified here, so a caller refreshes the list
     * after setting a group.
     */
    public void setCleanGroup(CleanGroup cleanGroup) {
        this.cleanGroup = cleanGroup;
        rows.clear();
        rowItems.clear();
        // SparseArray keeps its keys in ascending order, so sections appear by key.
        for (int i = 0; i < cleanGroup.getCleanItemSparseArray().size(); i++) {
            CleanItem item = cleanGroup.getCleanItemSparseArray().valueAt(i);
            rows.add(cleanGroup.getCleanItemSparseArray().keyAt(i));
            // The header row also gets its item, which keeps rowItems aligned with rows and lets
            // the header show the section's count and size.
            rowItems.add(item);
            for (CleanData data : item.getCleanDataList()) {
                rows.add(data);
                rowItems.add(item);
            }
        }
    }

    public boolean hasSelection() {
        return hasSelection;
    }

    public void setHasSelection(boolean hasSelection) {
        this.hasSelection = hasSelection;
        // The item count changes by the footer row, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size() + (hasSelection ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // This index exists only while hasSelection is true; otherwise every position is below
        // rows.size().
        if (position == rows.size()) {
            return TYPE_FOOTER;
        }
        // Header rows hold Integer section keys; anything that is not CleanData is treated as a
        // header.
        return rows.get(position) instanceof CleanData ? TYPE_FILE : TYPE_HEADER;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The RecyclerView must already have a GridLayoutManager, or the cast fails or the null
        // manager throws when the lookup is set.
        final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a span count of 3, files sit three to a row, while each header and the
                // footer fill a row alone.
                return getItemViewType(position) == TYPE_FILE ? 1 : manager.getSpanCount();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_FILE) {
            view = LayoutInflater.from(context).inflate(R.layout.lwl_clean_item, parent, false);
        } else {
            // Headers and the footer are plain TextViews; the footer is taller (72dp against 32dp)
            // to leave room above the clean button.
            view = new TextView(context);
            view.setMinimumHeight(DisplayUtils.dp2px(context, viewType == TYPE_FOOTER ? 72 : 32));
        }
        // ViewHolder is abstract, so an empty anonymous subclass is made.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_FOOTER) {
            return;
        }
        // Safe to index here because the footer, the only position at or past rows.size(), has
        // already returned.
        final CleanItem item = rowItems.get(position);
        if (viewType == TYPE_HEADER) {
            ((TextView) holder.itemView).setText(selectionListener.getTitleAt((Integer) rows.get(position))
                    + "  " + context.getString(subTitleRes, item.getCleanDataList().size(),
                    SizeFormatter.formatSize(item.getTotalSize()).toString()));
            return;
        }
        final CleanData data = (CleanData) rows.get(position);
        ThumbnailLoader.showThumbnail(new File(data.getPath()), (ImageView) holder.itemView.findViewById(R.id.item_image));
        CheckBox check = holder.itemView.findViewById(R.id.item_check);
        // The old listener of a recycled holder is cleared first; otherwise setChecked would fire
        // it and change the sizes of the file that holder showed before.
        check.setOnCheckedChangeListener(null);
        check.setChecked(data.isSelect());
        check.setOnCheckedChangeListener((button, isChecked) -> {
            data.setSelect(isChecked);
            // Checking a 2048-byte file adds 2048 to both the item's and the group's current size,
            // and unchecking it subtracts 2048. Only user toggles reach this code, so binding
            // never counts a file twice.
            long change = isChecked ? data.getSize() : -data.getSize();
            item.setCurSize(item.getCurSize() + change);
            cleanGroup.setCurSize(cleanGroup.getCurSize() + change);
            checkedListener.onCheckedChanged(button, isChecked);
        });
    }
}
