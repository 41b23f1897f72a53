/*
 * Binds the clean items page by mapping its nine view ids to the slots of a bindings array. The
 * second constructor then casts each slot to its typed field. The clean presenter can be set as a
 * variable, but it is only stored: no view is bound to it and no field is observed. Callers read
 * presenter and the view fields and update the views themselves.
 */
package lw.main.ui.activity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.limitless.wifi.BR;
import com.limitless.wifi.R;

/**
 * The binding of the clean items page (lwl_jaadd): its views and its presenter.
 */
public class CleanDetailsLayout extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.title_bar, 0);
        viewIdMap.put(R.id.select_all_box, 1);
        viewIdMap.put(R.id.item_list, 2);
        viewIdMap.put(R.id.footer_view, 3);
        viewIdMap.put(R.id.size_text, 4);
        viewIdMap.put(R.id.summary_layout, 5);
        viewIdMap.put(R.id.clean_all_button, 6);
        viewIdMap.put(R.id.empty_layout, 7);
        viewIdMap.put(R.id.content_layout, 8);
    }
    @NonNull
    public final HeaderView titleBar;
    @NonNull
    public final CheckBox selectAllBox;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final View footerView;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final RelativeLayout summaryLayout;
    @NonNull
    public final TextView cleanAllButton;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @Nullable
    public CleanDetailsPresenter presenter;

    public CleanDetailsLayout(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one for each entry in viewIdMap, and null because the layout has no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    public CleanDetailsLayout(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange is never reached through a registration.
        super(bindingComponent, root, 0);
        // Each cast must match the type of the view with that slot's id in the layout; a mismatch
        // throws ClassCastException when the binding is built.
        this.titleBar = (HeaderView) bindings[0];
        this.selectAllBox = (CheckBox) bindings[1];
        this.itemList = (RecyclerView) bindings[2];
        this.footerView = (View) bindings[3];
        this.sizeText = (TextView) bindings[4];
        this.summaryLayout = (RelativeLayout) bindings[5];
        this.cleanAllButton = (TextView) bindings[6];
        this.emptyLayout = (LinearLayout) bindings[7];
        this.contentLayout = (RelativeLayout) bindings[8];
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.cleanPresenter == variableId) {
            // Only stored for callers to read; no rebind follows, since executeBindings writes
            // nothing.
            presenter = (CleanDetailsPresenter) variable;
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
