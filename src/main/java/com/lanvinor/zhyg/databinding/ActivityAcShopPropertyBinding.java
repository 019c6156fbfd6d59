/*
 * Ties the activity_ac_shop_property layout to an object that exposes its llQy and llGr
 * LinearLayouts. The static inflate and bind overloads lead either into DataBindingUtil or into
 * bind, which checks the root tag before constructing; overloads given no component pass
 * DataBindingUtil's default one. The constructor fills the view slots and calls invalidateAll,
 * whose rebind request later runs executeBindings to clear the dirty flag.
 */
package com.lanvinor.zhyg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanvinor.zhyg.R;

public class ActivityAcShopPropertyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id-bearing view its slot in the bindings array: ll_qy is 1 and ll_gr is 2, with
     * slot 0 left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout llGr;
    public final LinearLayout llQy;
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll lowers it to 1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ll_qy, 1);
        sViewsWithIds.put(R.id.ll_gr, 2);
    }

    public ActivityAcShopPropertyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the views under root into 3 slots at the indexes from sViewsWithIds, so the
        // casts below rely on those numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llGr = (LinearLayout) bindings[2];
        this.llQy = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Any nonzero value, including the initial -1, counts as pending.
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
            // Reading and zeroing happen in one lock, so an invalidateAll cannot slip in between
            // them and be lost.
            mDirtyFlags = 0;
        }
    }

    public static ActivityAcShopPropertyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcShopPropertyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAcShopPropertyBinding) DataBindingUtil.<ActivityAcShopPropertyBinding>inflate(inflater, R.layout.activity_ac_shop_property, root, attachToRoot, bindingComponent);
    }

    public static ActivityAcShopPropertyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcShopPropertyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_ac_shop_property, null, false), bindingComponent);
    }

    public static ActivityAcShopPropertyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcShopPropertyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view, or one with a null tag,
        // throws with that tag in the message.
        if (!"layout/activity_ac_shop_property_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAcShopPropertyBinding(bindingComponent, view);
    }
}
