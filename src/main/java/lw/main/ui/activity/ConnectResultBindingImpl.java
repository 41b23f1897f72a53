/*
 * Maps eleven view ids of the connect result layout to slots 1 to 11, and passes the views found
 * there, cast to their types, to ConnectResultBinding's constructor. It declares no variables and
 * observes nothing, so every binding method is empty or returns false. Callers change the views
 * directly through the fields.
 */
package lw.main.ui.activity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limitless.wifi.R;

public class ConnectResultBindingImpl extends ConnectResultBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.iv_connect_left, 1);
        viewIdMap.put(R.id.iv_connect_right, 2);
        viewIdMap.put(R.id.iv_connect_center, 3);
        viewIdMap.put(R.id.tv_connect_title, 4);
        viewIdMap.put(R.id.tv_connect_subtitle, 5);
        viewIdMap.put(R.id.iv_connect_status, 6);
        viewIdMap.put(R.id.iv_connect_arrow, 7);
        viewIdMap.put(R.id.rl_connect_header, 8);
        viewIdMap.put(R.id.tv_connect_counter, 9);
        viewIdMap.put(R.id.tv_connect_action, 10);
        viewIdMap.put(R.id.ll_connect_content, 11);
    }

    public ConnectResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indexes 0 to 11, the highest number in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    public ConnectResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; each cast must match the type of the view with that slot's id in
        // the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.RelativeLayout) bindings[8]
                , (app.common.core.components.CounterTextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                );
        setRootTag(root);
        // Does nothing here, since invalidateAll is empty.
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
        // Every variable id is refused, because this binding has none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
