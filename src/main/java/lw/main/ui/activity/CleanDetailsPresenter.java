/*
 * Loads the file group of one junk category from CleanManager through the current filter type, and
 * cleans the selected files of that category. load reads the category from the opening intent and
 * fetches the group. Changing the filter needs a reload call before getCleanGroup reflects it.
 * cleanSelected reloads after cleaning, so the group shows what is left.
 */
package lw.main.ui.activity;

import android.app.Application;
import android.content.Intent;

import com.limitless.wifi.R;

import org.jetbrains.annotations.NotNull;

import app.StringDecoder;
import com.app.frame.base.BaseViewModel;
import com.app.frame.base.CleanGroup;
import lw.cleaner.sdk.core.CleanManager;

/**
 * The clean items page's model: the files of the junk category that the page was opened for,
 * through the chosen filter.
 */
public class CleanDetailsPresenter extends BaseViewModel {
    /**
     * Both default to 0 until load or setFilterType sets them.
     */
    public int category;
    public int filterType;
    public CleanGroup cleanGroup;

    public CleanDetailsPresenter(@NotNull Application application) {
        super(application);
    }

    // The category comes as JunkFileViewModel.openDetailPage puts it.
    public void load(Intent intent) {
        // The extra's key comes from StringDecoder; if the intent lacks the extra, the category is
        // 0.
        category = intent.getIntExtra(StringDecoder.decode(""), 0);
        reload();
    }

    public void reload() {
        // Each call replaces the group with a fresh one from CleanManager; an earlier reference a
        // caller holds is not updated.
        cleanGroup = CleanManager.getInstance().getCleanGroup(category, filterType);
    }

    public CleanGroup getCleanGroup() {
        return cleanGroup;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        // Does not reload; a caller calls reload afterwards to fetch the group under the new
        // filter.
        this.filterType = filterType;
    }

    public String getFilterTitle(int position) {
        // The position indexes the clean_filter_titles array directly; one outside it throws
        // ArrayIndexOutOfBoundsException.
        return getApplication().getResources().getStringArray(R.array.clean_filter_titles)[position];
    }

    public void cleanSelected() {
        CleanManager.getInstance().cleanSelected(category, filterType);
        // Reloaded after the clean, so getCleanGroup returns the group without the files just
        // removed.
        reload();
    }
}
