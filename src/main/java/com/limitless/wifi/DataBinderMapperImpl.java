/*
 * Maps each layout id to a constructor for its binding class, so a single-root inflation of one of
 * these layouts gets that binding, while any other layout gets null. BR ids are turned back into
 * names from BR's own fields. The mapper also lists the library's base adapters mapper as a
 * dependency, so the bindings from that mapper are found too.
 */
package com.limitless.wifi;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import lw.main.ui.activity.CleanDetailsLayout;
import lw.main.ui.activity.BoostViews;
import lw.main.ui.activity.CleanDetailsBinding;
import lw.main.ui.activity.ConnectResultBindingImpl;
import lw.main.ui.activity.JunkFileBindingImpl;
import lw.main.ui.activity.ResultAnimBinding;
import lw.main.ui.activity.WifiBoostBindingImpl;
import lw.main.ui.activity.WifiDetectionBindingImpl;

/**
 * Written by hand as the data binding compiler generates it: which binding class DataBindingUtil
 * makes for each layout inflated through data binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Matches the (component, root) constructor that each binding class has, so a constructor
     * reference can fill it.
     */
    interface BindingFactory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    // Layout id -> the binding made from its root view.
    static final SparseArray<BindingFactory> BINDINGS = new SparseArray<>();

    static {
        // A layout missing from this table is not bound by this mapper, so each new layout with a
        // binding needs its own line here.
        BINDINGS.put(R.layout.lwl_wifi_boost, WifiBoostBindingImpl::new);
        BINDINGS.put(R.layout.lwl_jadcy, ConnectResultBindingImpl::new);
        BINDINGS.put(R.layout.lwl_jaafl, JunkFileBindingImpl::new);
        BINDINGS.put(R.layout.lwl_jaafr, WifiDetectionBindingImpl::new);
        BINDINGS.put(R.layout.lwl_jaacl, CleanDetailsBinding::new);
        BINDINGS.put(R.layout.lwl_jaafk, BoostViews::new);
        BINDINGS.put(R.layout.lwl_jaaev, ResultAnimBinding::new);
        BINDINGS.put(R.layout.lwl_jaadd, CleanDetailsLayout::new);
        BINDINGS.put(R.layout.lwl_jaacf, lw.main.ui.activity.AboutViewHolder::new);
        BINDINGS.put(R.layout.lwl_jaacq, lw.main.ui.activity.FeedbackViewHolder::new);
        BINDINGS.put(R.layout.lwl_jaada, lw.main.ui.activity.RepairViewHolder::new);
        BINDINGS.put(R.layout.lwl_jaach, lw.main.ui.activity.SplashViewHolder::new);
    }

    static final SparseArray<String> BR_NAMES = new SparseArray<>();

    static {
        // getFields lists only public fields, and all of them here are static ints, so
        // getInt(null) reads them with no instance; if two fields shared one value, whichever came
        // last would be kept.
        for (java.lang.reflect.Field field : BR.class.getFields()) {
            try {
                BR_NAMES.put(field.getInt(null), field.getName());
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BindingFactory factory = BINDINGS.get(layoutId);
        return factory == null ? null : factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root layouts are not mapped, so this always answers null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 is returned for every tag, so no layout is found by tag here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BR_NAMES.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
