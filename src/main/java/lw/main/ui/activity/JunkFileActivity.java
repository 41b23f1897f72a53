/*
 * Runs the junk scan for the view model's default categories and then shows the results.
 * loadCleanSizes reports back through this class as a ProgressListener: onTransferred updates the
 * size counted so far, and each onComplete counts one finished category. When the last category
 * finishes, the scan layout is swapped for the result list. showGroups reads every category's
 * CleanGroup from CleanManager into cleanGroups, which the adapter, selectAll and the totals all
 * share, so it must run after the adapter is set. An optional AnimationCallback taken from
 * RubbishManager is told when the scan starts, ends and the page finishes.
 */
package lw.main.ui.activity;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.limitless.wifi.BR;
import com.limitless.wifi.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.callback.ProgressListener;
import com.app.frame.base.BaseActivity;
import com.app.frame.base.CleanData;
import com.app.frame.base.CleanGroup;
import com.app.frame.base.FileInfoResult;
import com.app.frame.binding.DataBindingConfig;
import lw.cleaner.sdk.core.AnimationCallback;
import lw.cleaner.sdk.core.CleanManager;
import lw.cleaner.sdk.core.RubbishManager;
import lw.common.lib.util.SizeFormatter;

/**
 * The junk files page: scans the view model's categories while it counts their size, then lists
 * them with the files chosen; a category opens its clean items, the box chooses all files or none.
 */
public class JunkFileActivity extends BaseActivity<JunkFileBinding, JunkFileViewModel> implements ProgressListener {
    /**
     * Set in onPageCreated; null until then, which onResume checks.
     */
    public int[] categoryIds;
    /**
     * Number of categories whose scan has completed; it equals categoryIds.length once results are
     * shown.
     */
    public int scanned;
    /**
     * Keyed by category id and filled only by showGroups, so it is empty until the scan ends.
     */
    public final SparseArray<CleanGroup> cleanGroups = new SparseArray<>();
    /**
     * May be null, so every use is guarded.
     */
    public AnimationCallback callback;

    @NotNull
    @Override
    public DataBindingConfig createLayout() {
        return new DataBindingConfig(R.layout.lwl_jaafl, BR.mainViewModel);
    }

    @Override
    public void onPageCreated(@NotNull JunkFileBinding binding, @Nullable Bundle savedInstanceState) {
        binding.headerView.setTitleAndBack(R.string.junk_file_title, view -> finish());
        binding.itemList.setLayoutManager(new LinearLayoutManager(this));
        binding.selectCheckBox.setOnClickListener(view -> selectAll(binding.selectCheckBox.isChecked()));
        categoryIds = getPresenter().defaultCategoryIds;
        callback = RubbishManager.getInstance().animationCallback;
        if (callback != null) {
            callback.onAnimationStart();
        }
        // Starts the scan with this activity as the listener for progress and completion.
        getPresenter().loadCleanSizes(categoryIds, this);
    }

    @Override
    public void onProgress(int percent, FileInfoResult files) {
    }

    @Override
    public void onTransferred(long byteSize, long totalSize) {
        // Shows the running total as a formatted size.
        getBinding().titleText.setText(SizeFormatter.formatSize(byteSize).toString());
    }

    @Override
    public void onComplete(int category, FileInfoResult files) {
        // Waits for every category. For example, with three ids the first two calls raise scanned
        // to 1 and 2 and return, and the third raises it to 3 and shows the results.
        if (++scanned < categoryIds.length) {
            return;
        }
        getBinding().scanLayout.setVisibility(View.GONE);
        getBinding().resultLayout.setVisibility(View.VISIBLE);
        // The adapter must exist before showGroups, which calls notifyDataSetChanged on it.
        getBinding().itemList.setAdapter(new CategoryAdapter());
        showGroups();
        if (callback != null) {
            callback.onAnimationEnd();
            callback.onShowResultFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the groups only after the scan is done, so that selections changed on the detail
        // page show up when the user comes back.
        if (categoryIds != null && scanned == categoryIds.length) {
            showGroups();
        }
    }

    // The categories as their last scan and the clean items page left them.
    public void showGroups() {
        long total = 0;
        int files = 0;
        for (int id : categoryIds) {
            // Fetched anew each time, so each call reflects the current state of the groups.
            CleanGroup group = CleanManager.getInstance().getCleanGroup(id, 0);
            cleanGroups.put(id, group);
            total += group.getTotalSize();
            files += group.getCleanDataList().size();
        }
        int selected = getPresenter().countSelectedItems(categoryIds, cleanGroups);
        getBinding().subtitleText.setText(SizeFormatter.formatSize(total).toString());
        getBinding().footerText.setText(getString(R.string.junk_selected, selected));
        // The box is checked exactly when every file is selected. For example, 4 of 5 files leaves
        // it unchecked; a result with no files checks it, since 0 equals 0.
        getBinding().selectCheckBox.setChecked(selected == files);
        getBinding().itemList.getAdapter().notifyDataSetChanged();
    }

    // Chooses every file of every category, or none.
    public void selectAll(boolean select) {
        // Walks only the groups loaded by showGroups, then calls showGroups again so the totals
        // and the box follow the new selection.
        for (int i = 0; i < cleanGroups.size(); i++) {
            for (CleanData data : cleanGroups.valueAt(i).getCleanDataList()) {
                data.setSelect(select);
            }
        }
        showGroups();
    }

    @Override
    public void finish() {
        // Notifies the callback before the activity actually closes.
        if (callback != null) {
            callback.onActivityFinish();
        }
        super.finish();
    }

    /**
     * One text row per category, in categoryIds order, showing its file count and size from
     * cleanGroups.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The position indexes categoryIds, and the id then keys cleanGroups, which showGroups
            // filled before the adapter was notified.
            final int category = categoryIds[position];
            CleanGroup group = cleanGroups.get(category);
            ((TextView) holder.itemView).setText(getString(R.string.junk_group_item,
                    group.getCleanDataList().size(), SizeFormatter.formatSize(group.getTotalSize()).toString()));
            // Passes both the row position and the category id to the detail page.
            holder.itemView.setOnClickListener(view ->
                    getPresenter().openDetailPage(JunkFileActivity.this, position, category));
        }

        @Override
        public int getItemCount() {
            return categoryIds.length;
        }
    }
}
