/*
 * Exposes the views of the activity_ac_cash_account layout as typed fields: a DetialGallery at the
 * top, a RecyclerView inside a SuperSwipeRefreshLayout, a background image, and a screen panel
 * with all, income and expend rows. An instance is built either by inflating the layout through
 * the static inflate overloads or by bind on a root whose tag names this layout. The constructor
 * fills an 11-slot array from the view tree in one pass and casts each slot into a field. Without
 * variables or observables, the object only tracks through mDirtyFlags whether a binding pass is
 * pending.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.view.weidget.DetialGallery;
import com.lanvinor.zhyg.view.weidget.SuperSwipeRefreshLayout;

public class ActivityAcCashAccountBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives mapBindings the slot for each view id. Index 0 is left for the root, so, for example,
     * R.id.gallery_cash fills slot 1, which becomes galleryCash.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final DetialGallery galleryCash;
    public final ImageView ivBg;
    public final LinearLayout llAll;
    public final LinearLayout llBack;
    public final LinearLayout llCashAccountScreen;
    public final LinearLayout llExpend;
    public final LinearLayout llIncome;
    /**
     * All bits set (-1) marks the new object as dirty. Afterwards only invalidateAll (to 1) and
     * executeBindings (to 0) change it.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    public final RecyclerView rcvCashAccountDown;
    public final SuperSwipeRefreshLayout refreshCashAccount;
    public final RelativeLayout rlScreen;

    static {
        sViewsWithIds.put(R.id.gallery_cash, 1);
        sViewsWithIds.put(R.id.refresh_cash_account, 2);
        sViewsWithIds.put(R.id.rcv_cash_account_down, 3);
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.ll_back, 5);
        sViewsWithIds.put(R.id.rl_screen, 6);
        sViewsWithIds.put(R.id.ll_cash_account_screen, 7);
        sViewsWithIds.put(R.id.ll_all, 8);
        sViewsWithIds.put(R.id.ll_income, 9);
        sViewsWithIds.put(R.id.ll_expend, 10);
    }

    public ActivityAcCashAccountBinding(DataBindingComponent bindingComponent, View root) {
        // The final 0 means no observed local fields are registered, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0);
        // Eleven slots: ten from sViewsWithIds plus the root. A cast below fails with
        // ClassCastException if the layout declares a different view class for that id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.galleryCash = (DetialGallery) bindings[1];
        this.ivBg = (ImageView) bindings[4];
        this.llAll = (LinearLayout) bindings[8];
        this.llBack = (LinearLayout) bindings[5];
        this.llCashAccountScreen = (LinearLayout) bindings[7];
        this.llExpend = (LinearLayout) bindings[10];
        this.llIncome = (LinearLayout) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag has served its purpose once mapping is done, so it is cleared.
        this.mboundView0.setTag(null);
        this.rcvCashAccountDown = (RecyclerView) bindings[3];
        this.refreshCashAccount = (SuperSwipeRefreshLayout) bindings[2];
        this.rlScreen = (RelativeLayout) bindings[6];
        setRootTag(root);
        // Marks everything dirty and requests a rebind so the initial pass runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True until executeBindings resets the flags, and again after any later invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Rejects every variable id with false since the layout has no variables to assign.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // The layout has no bound variables, so only the dirty flags are cleared.
    protected void executeBindings() {
        // The lock is the same one used in invalidateAll, so a reset here cannot interleave with a
        // flag update there.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityAcCashAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcCashAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate into the given parent and attach it or not according to
        // attachToRoot; the result is cast to this class.
        return (ActivityAcCashAccountBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ac_cash_account, root, attachToRoot, bindingComponent);
    }

    public static ActivityAcCashAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcCashAccountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Uses a null parent and no attachment, then calls bind so the tag is still verified.
        return bind(inflater.inflate(R.layout.activity_ac_cash_account, null, false), bindingComponent);
    }

    public static ActivityAcCashAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcCashAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout, including one with a null tag, is refused with a
        // RuntimeException that reports the tag it carried.
        if ("layout/activity_ac_cash_account_0".equals(view.getTag())) {
            return new ActivityAcCashAccountBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
