/*
 * Gives typed access to the views of the activity_ac_makeup_difference layout: a back button, an
 * image, and a set of text views. bind checks the root's marker tag, and the inflate variants
 * reach the same constructor either directly or through DataBindingUtil. The constructor uses
 * mapBindings to collect the views listed in sViewsWithIds into an array and casts each slot into
 * its field. With no variables or observed fields, the dirty-flag methods track only whether a
 * pass is pending and never change a view.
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

public class ActivityAcMakeupDifferenceBinding extends ViewDataBinding {
    /**
     * Null since the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds slot numbers 1 to 11 for the listed ids; slot 0 is the root, which is why the
     * constructor requests 12 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView alreadyPay;
    public final TextView earnestAmount;
    public final TextView fdcj;
    public final ImageView ivImgCar;
    public final LinearLayout llBack;
    /**
     * Root LinearLayout, held privately only to clear its tag.
     */
    private final LinearLayout mboundView0;
    public final TextView tcfbje;
    public final TextView textView6;
    public final TextView tvChajia;
    public final TextView tvNowPay;
    public final TextView tvTitel1;
    public final TextView tvTitel2;
    /**
     * Every bit is set at the start, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ll_back, 1);
        sViewsWithIds.put(R.id.iv_img_car, 2);
        sViewsWithIds.put(R.id.tv_titel1, 3);
        sViewsWithIds.put(R.id.tv_titel2, 4);
        sViewsWithIds.put(R.id.tcfbje, 5);
        sViewsWithIds.put(R.id.alreadyPay, 6);
        sViewsWithIds.put(R.id.textView6, 7);
        sViewsWithIds.put(R.id.earnestAmount, 8);
        sViewsWithIds.put(R.id.fdcj, 9);
        sViewsWithIds.put(R.id.tv_chajia, 10);
        sViewsWithIds.put(R.id.tv_now_pay, 11);
    }

    /**
     * As a traced case, R.id.tv_now_pay maps to 11 above, so bindings[11] becomes tvNowPay. The
     * casts fail with ClassCastException if a view's class does not match.
     */
    public ActivityAcMakeupDifferenceBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds);
        this.alreadyPay = (TextView) bindings[6];
        this.earnestAmount = (TextView) bindings[8];
        this.fdcj = (TextView) bindings[9];
        this.ivImgCar = (ImageView) bindings[2];
        this.llBack = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker so the root holds no stale layout tag once setRootTag links it to this
        // binding.
        this.mboundView0.setTag(null);
        this.tcfbje = (TextView) bindings[5];
        this.textView6 = (TextView) bindings[7];
        this.tvChajia = (TextView) bindings[10];
        this.tvNowPay = (TextView) bindings[11];
        this.tvTitel1 = (TextView) bindings[3];
        this.tvTitel2 = (TextView) bindings[4];
        setRootTag(view);
        // Called only after all final fields are set, because requestRebind may lead to
        // executeBindings.
        this.invalidateAll();
    }

    public static ActivityAcMakeupDifferenceBinding bind(View view) {
        return ActivityAcMakeupDifferenceBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcMakeupDifferenceBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // Any tag other than this marker, including no tag at all, is rejected with a
        // RuntimeException that quotes the tag found.
        if (!"layout/activity_ac_makeup_difference_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new ActivityAcMakeupDifferenceBinding(dataBindingComponent, view);
    }

    public static ActivityAcMakeupDifferenceBinding inflate(LayoutInflater layoutInflater) {
        return ActivityAcMakeupDifferenceBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcMakeupDifferenceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return ActivityAcMakeupDifferenceBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcMakeupDifferenceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
        // The view is attached to viewGroup only if attachToRoot is true; the cast narrows the
        // ViewDataBinding that DataBindingUtil returns.
        return (ActivityAcMakeupDifferenceBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_ac_makeup_difference, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static ActivityAcMakeupDifferenceBinding inflate(LayoutInflater layoutInflater, DataBindingComponent dataBindingComponent) {
        // No parent is given, so the root's layout_ attributes are not applied; bind then verifies
        // the tag.
        return ActivityAcMakeupDifferenceBinding.bind(layoutInflater.inflate(R.layout.activity_ac_makeup_difference, null, false), dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step keeps a later invalidateAll from being
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Compares the flags with zero under the lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            long clean = 0;
            boolean pending = dirtyFlags != clean;
            return pending;
        }
    }

    /**
     * Sets the flag under the lock and asks for a rebind outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts no variable id and reports false for each.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
