/*
 * Ties the activity_ac_sys_proclamation layout to an object that exposes its refreshSysPro
 * SuperSwipeRefreshLayout and rcvSysPro RecyclerView. The inflate and bind overloads reach the
 * constructor either through DataBindingUtil or through bind, which first checks the root view's
 * tag. The constructor maps the views, then calls invalidateAll; the rebind it requests runs
 * executeBindings, which only clears the dirty flag because setVariable and onFieldChange return
 * false for every input.
 */
package com.lanvinor.zhyg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.view.weidget.SuperSwipeRefreshLayout;

public class ActivityAcSysProclamationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps refresh_sys_pro to slot 1 and rcv_sys_pro to slot 2; slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    public final RecyclerView rcvSysPro;
    public final SuperSwipeRefreshLayout refreshSysPro;
    /**
     * Begins as -1 so a pending rebind is reported even before invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.refresh_sys_pro, 1);
        sViewsWithIds.put(R.id.rcv_sys_pro, 2);
    }

    public ActivityAcSysProclamationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 3 slots; changing an index in sViewsWithIds without changing the casts below would
        // cast the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        this.rcvSysPro = (RecyclerView) bindings[2];
        this.refreshSysPro = (SuperSwipeRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules executeBindings instead of running it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the same lock as the read makes hasPendingBindings return
            // false afterwards unless invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    public static ActivityAcSysProclamationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcSysProclamationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAcSysProclamationBinding) DataBindingUtil.<ActivityAcSysProclamationBinding>inflate(inflater, R.layout.activity_ac_sys_proclamation, root, attachToRoot, bindingComponent);
    }

    public static ActivityAcSysProclamationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcSysProclamationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then routes through bind so the tag check still
        // runs.
        return bind(inflater.inflate(R.layout.activity_ac_sys_proclamation, null, false), bindingComponent);
    }

    public static ActivityAcSysProclamationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcSysProclamationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or with a null tag, throws here.
        if (!"layout/activity_ac_sys_proclamation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAcSysProclamationBinding(bindingComponent, view);
    }
}
