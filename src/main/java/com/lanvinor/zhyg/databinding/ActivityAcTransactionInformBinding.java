/*
 * Gives typed access to the views of the activity_ac_transaction_inform layout. The static
 * factories inflate the layout or take an existing root. The constructor walks that tree once and
 * stores each view listed in sViewsWithIds in a public final field. The layout has no binding
 * variables, so the rebind cycle (invalidateAll, then requestRebind, then executeBindings) only
 * sets and clears mDirtyFlags.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.view.weidget.SuperSwipeRefreshLayout;

public class ActivityAcTransactionInformBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 holds the root,
     * so these ids take slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout llBack;
    public final RelativeLayout llDelTranInfo;
    private final LinearLayout mboundView0;
    public final RecyclerView rcvBussInform;
    public final SuperSwipeRefreshLayout refreshTranInfo;
    public final TextView tvClear;
    /**
     * Starts at -1, every bit set, so the binding counts as pending from the moment it is created.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ll_back, 1);
        sViewsWithIds.put(R.id.ll_del_tran_info, 2);
        sViewsWithIds.put(R.id.tv_clear, 3);
        sViewsWithIds.put(R.id.refresh_tran_info, 4);
        sViewsWithIds.put(R.id.rcv_buss_inform, 5);
    }

    public ActivityAcTransactionInformBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 6 is the five id slots plus the root at slot 0. Each cast below must match the
        // view class the layout uses for that id, or a ClassCastException is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llBack = (LinearLayout) bindings[1];
        this.llDelTranInfo = (RelativeLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvBussInform = (RecyclerView) bindings[5];
        this.refreshTranInfo = (SuperSwipeRefreshLayout) bindings[4];
        this.tvClear = (TextView) bindings[3];
        // Attaches this binding to the root view so that it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means no executeBindings pass has run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected and false is returned.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the same lock as invalidateAll, so an
            // invalidation is either consumed here or left set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAcTransactionInformBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcTransactionInformBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAcTransactionInformBinding)DataBindingUtil.<ActivityAcTransactionInformBinding>inflate(inflater, com.lanvinor.zhyg.R.layout.activity_ac_transaction_inform, root, attachToRoot, bindingComponent);
    }

    public static ActivityAcTransactionInformBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcTransactionInformBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root's tag is checked before the
        // constructor runs.
        return bind(inflater.inflate(com.lanvinor.zhyg.R.layout.activity_ac_transaction_inform, null, false), bindingComponent);
    }

    public static ActivityAcTransactionInformBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcTransactionInformBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view, including one
        // with a null tag, is rejected with a RuntimeException.
        if (!"layout/activity_ac_transaction_inform_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAcTransactionInformBinding(bindingComponent, view);
    }
}
