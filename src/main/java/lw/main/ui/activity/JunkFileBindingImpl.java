/*
 * Implements JunkFileBinding by finding its seventeen views once, through the data binding
 * library's mapBindings, and handing them to the base constructor. It binds no expressions:
 * invalidateAll and executeBindings do nothing, there are no observed fields, and the only
 * variable it accepts, mainViewModel, is simply stored. If a view id is added, removed or
 * renumbered, the map, the array size and the constructor's casts must all change together.
 */
package lw.main.ui.activity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limitless.wifi.R;

public class JunkFileBindingImpl extends JunkFileBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 17 are used, and the
     * constructor reads them by these same numbers.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.junk_ad_view, 1);
        viewIdMap.put(R.id.junk_container_layout, 2);
        viewIdMap.put(R.id.junk_icon_image, 3);
        viewIdMap.put(R.id.junk_scan_layout, 4);
        viewIdMap.put(R.id.junk_title_text, 5);
        viewIdMap.put(R.id.junk_result_layout, 6);
        viewIdMap.put(R.id.junk_header_view, 7);
        viewIdMap.put(R.id.junk_select_check_box, 8);
        viewIdMap.put(R.id.junk_subtitle_text, 9);
        viewIdMap.put(R.id.junk_info_panel, 10);
        viewIdMap.put(R.id.junk_desc_text, 11);
        viewIdMap.put(R.id.junk_loading_anim, 12);
        viewIdMap.put(R.id.junk_success_anim, 13);
        viewIdMap.put(R.id.junk_item_list, 14);
        viewIdMap.put(R.id.junk_bottom_layout, 15);
        viewIdMap.put(R.id.junk_counter_text, 16);
        viewIdMap.put(R.id.junk_footer_text, 17);
    }

    public JunkFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 18 slots, one more than the highest index in viewIdMap, so slot 17 fits. A null
        // includedLayouts means no included layout is bound separately.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap));
    }

    public JunkFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields and then the views in the order of JunkFileBinding's
        // constructor parameters. Each cast must match the view's type in the layout, or the cast
        // fails at construction.
        super(bindingComponent, root, 0
                , (com.app.frame.base.AdContainerView) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[6]
                , (lw.main.ui.activity.HeaderView) bindings[7]
                , (android.widget.CheckBox) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (lw.main.ui.activity.InfoPanelView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (com.airbnb.lottie.LottieAnimationView) bindings[12]
                , (com.airbnb.lottie.LottieAnimationView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (app.common.core.components.CounterTextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                );
        setRootTag(root);
        // With the empty invalidateAll below, this call leaves nothing to rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.mainViewModel is accepted. Any other id returns false, telling the caller the
        // variable is not part of this layout.
        if (com.limitless.wifi.BR.mainViewModel == variableId) {
            setMainViewModel((JunkFileViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMainViewModel(@Nullable JunkFileViewModel viewModel) {
        // Stores the model without requesting a rebind, since executeBindings has nothing to
        // update.
        this.mainViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
