/*
 * Binds the activity_ac_service_card layout to an object that exposes its back row, its
 * SuperSwipeRefreshLayout and its RecyclerView. The static factories inflate the layout or accept
 * an existing view through bind, which checks the layout tag first. The constructor takes each
 * field from the slot array built by mapBindings and then schedules one rebind. The layout has no
 * variables or observed fields, so setVariable refuses every id and executeBindings only resets
 * the dirty flag.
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

public class ActivityAcServiceCardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view ids to slots 1 to 3 (back row, refresh layout, list), with slot 0 left for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout llBackServiceCard;
    private final LinearLayout mboundView0;
    public final RecyclerView rcvServiceCard;
    public final SuperSwipeRefreshLayout refreshServiceCard;
    /**
     * The value -1 has every bit set, so the binding is pending from the moment it is created.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ll_back_service_card, 1);
        sViewsWithIds.put(R.id.refresh_service_card, 2);
        sViewsWithIds.put(R.id.rcv_service_card, 3);
    }

    public ActivityAcServiceCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 4 slots. Each cast below must use the same slot number registered for that id in
        // the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llBackServiceCard = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root loses its layout tag here, after the tag has served to identify the layout.
        this.mboundView0.setTag(null);
        this.rcvServiceCard = (RecyclerView) bindings[3];
        this.refreshServiceCard = (SuperSwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // Schedules the first rebind once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A single bit is enough because the layout has no variables to track.
                mDirtyFlags = 0x1L;
        }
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
        // Every id is refused because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags together under the lock keeps an invalidateAll from
            // another thread from being missed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAcServiceCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcServiceCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAcServiceCardBinding) DataBindingUtil.<ActivityAcServiceCardBinding>inflate(inflater, R.layout.activity_ac_service_card, root, attachToRoot, bindingComponent);
    }

    public static ActivityAcServiceCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcServiceCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then sends the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_ac_service_card, null, false), bindingComponent);
    }

    public static ActivityAcServiceCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcServiceCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout, including one with a null tag, makes bind throw.
        if (!"layout/activity_ac_service_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAcServiceCardBinding(bindingComponent, view);
    }
}
