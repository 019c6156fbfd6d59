/*
 * Exposes fifteen views of the activity_ac_pay_success layout as public typed fields, plus the
 * private root. A static id-to-slot table tells the library where to place each view found while
 * walking the inflated tree. The constructor copies the slots into the fields and then marks the
 * binding dirty. The static factories either inflate the layout or validate an existing view's tag
 * before building the binding. No variables or observed fields exist, so setVariable and
 * onFieldChange always return false, and executeBindings only clears the dirty flags.
 */
package com.lanvinor.zhyg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;

public class ActivityAcPaySuccessBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included sub-layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 15 are taken by the ids below. Any id missing from this table is skipped by
     * mapBindings, and its field would be null.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.ll_back_success, 1);
        sViewsWithIds.put(R.id.tv_details, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_bug_car_state, 4);
        sViewsWithIds.put(R.id.iv_car_pay_success_pic, 5);
        sViewsWithIds.put(R.id.tv_pay_success_title1, 6);
        sViewsWithIds.put(R.id.tv_pay_success_title2, 7);
        sViewsWithIds.put(R.id.tv_price_details, 8);
        sViewsWithIds.put(R.id.wc_layout, 9);
        sViewsWithIds.put(R.id.textView5, 10);
        sViewsWithIds.put(R.id.tv_details_zk, 11);
        sViewsWithIds.put(R.id.tv_pzgcdj, 12);
        sViewsWithIds.put(R.id.tv_sfje, 13);
        sViewsWithIds.put(R.id.refundTextView, 14);
        sViewsWithIds.put(R.id.earnestBalance, 15);
    }
    
    /**
     * Each public view field is final and set once in the constructor from the slot its id was
     * given in sViewsWithIds.
     */
    public final TextView earnestBalance;
    public final ImageView ivBugCarState;
    public final ImageView ivCarPaySuccessPic;
    public final LinearLayout llBackSuccess;
    public final TextView refundTextView;
    public final TextView textView5;
    public final TextView tvDetails;
    public final TextView tvDetailsZk;
    public final TextView tvPaySuccessTitle1;
    public final TextView tvPaySuccessTitle2;
    public final TextView tvPriceDetails;
    public final TextView tvPzgcdj;
    public final TextView tvSfje;
    public final TextView tvTitle;
    public final LinearLayout wcLayout;
    // views
    private final LinearLayout mboundView0;

    public ActivityAcPaySuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 16 is one more than the highest slot, 15 for earnestBalance, so index 0 can hold the
        // root.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Assignments go by field name, not slot order. Each index must still equal the one mapped
        // for that id, e.g. earnestBalance at 15 and llBackSuccess at 1.
        this.earnestBalance = (TextView) bindings[15];
        this.ivBugCarState = (ImageView) bindings[4];
        this.ivCarPaySuccessPic = (ImageView) bindings[5];
        this.llBackSuccess = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag was only needed for the check in bind, so it is cleared here.
        this.mboundView0.setTag(null);
        this.refundTextView = (TextView) bindings[14];
        this.textView5 = (TextView) bindings[10];
        this.tvDetails = (TextView) bindings[2];
        this.tvDetailsZk = (TextView) bindings[11];
        this.tvPaySuccessTitle1 = (TextView) bindings[6];
        this.tvPaySuccessTitle2 = (TextView) bindings[7];
        this.tvPriceDetails = (TextView) bindings[8];
        this.tvPzgcdj = (TextView) bindings[12];
        this.tvSfje = (TextView) bindings[13];
        this.tvTitle = (TextView) bindings[3];
        this.wcLayout = (LinearLayout) bindings[9];
        // Attaches this binding to the root so the library can map the view back to it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and requests a rebind, so
        // hasPendingBindings is true until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized on this binding, the same monitor that hasPendingBindings and
        // executeBindings use.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Hands the rebind to the library's scheduler instead of binding synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock, so a concurrent clear in executeBindings cannot be seen
            // half done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No layout variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // After this block mDirtyFlags is 0 and hasPendingBindings returns false. No view is
        // touched because nothing is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAcPaySuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcPaySuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate into the given parent, attaching only when attachToRoot is
        // true, and cast the result to this type.
        return (ActivityAcPaySuccessBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ac_pay_success, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityAcPaySuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcPaySuccessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passing null and false inflates a detached root, which then goes through the same tag
        // check as any other view.
        return bind(inflater.inflate(R.layout.activity_ac_pay_success, null, false), bindingComponent);
    }

    public static ActivityAcPaySuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcPaySuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag ends in _0, the tag for this layout's root. A root from another layout,
        // or one with no tag, makes this throw before any field is set.
        if (!"layout/activity_ac_pay_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAcPaySuccessBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
