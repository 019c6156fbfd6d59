/*
 * Holds typed references to the views of the activity_ac__live__integral layout: a scroll view, a
 * recycler view, divider views, and several linear layouts and text views. Every static bind and
 * inflate entry point ends in the constructor. The constructor asks mapBindings to walk the view
 * tree and place each view whose id is listed in sViewsWithIds into a fixed slot, then copies each
 * slot into a public final field. The class binds no variables and observes no fields, so
 * invalidateAll, hasPendingBindings and executeBindings only set, report and clear a pending flag
 * and write nothing to any view.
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
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.view.weidget.MyScrollView;

public class ActivityAcLiveIntegralBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns. Slot 0 is taken by the
     * root view, so the ids below are numbered 1 to 19 and the constructor asks for an array of
     * 20.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView bonusPoints;
    public final LinearLayout firstLayout;
    public final View firstLine;
    public final RelativeLayout firstRelativeLayout;
    public final ImageView ivBg;
    public final LinearLayout llAll;
    public final LinearLayout llBack;
    public final LinearLayout llCashAccountScreen;
    public final LinearLayout llExpend;
    public final LinearLayout llIncome;
    /**
     * The layout's root, kept privately so its marker tag can be cleared during construction.
     */
    private final RelativeLayout mboundView0;
    public final TextView myAllMoney;
    public final RecyclerView rcvCashAccountDown;
    public final RelativeLayout rlScreen;
    public final MyScrollView scrollViewCash;
    public final View secondLine;
    public final TextView text1;
    public final TextView textView;
    public final View thirdLine;
    public final LinearLayout withdrawalsLayout;
    /**
     * Starts at -1, with every bit set, so a new binding reports pending work until
     * executeBindings first clears it; afterwards only 0 and 1 are written.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.scrollView_cash, 1);
        sViewsWithIds.put(R.id.rcv_cash_account_down, 2);
        sViewsWithIds.put(R.id.second_line, 3);
        sViewsWithIds.put(R.id.withdrawals_layout, 4);
        sViewsWithIds.put(R.id.third_line, 5);
        sViewsWithIds.put(R.id.iv_bg, 6);
        sViewsWithIds.put(R.id.firstRelativeLayout, 7);
        sViewsWithIds.put(R.id.ll_back, 8);
        sViewsWithIds.put(R.id.textView, 9);
        sViewsWithIds.put(R.id.rl_screen, 10);
        sViewsWithIds.put(R.id.first_line, 11);
        sViewsWithIds.put(R.id.firstLayout, 12);
        sViewsWithIds.put(R.id.text1, 13);
        sViewsWithIds.put(R.id.myAllMoney, 14);
        sViewsWithIds.put(R.id.bonus_points, 15);
        sViewsWithIds.put(R.id.ll_cash_account_screen, 16);
        sViewsWithIds.put(R.id.ll_all, 17);
        sViewsWithIds.put(R.id.ll_income, 18);
        sViewsWithIds.put(R.id.ll_expend, 19);
    }

    /**
     * For example, R.id.bonus_points is stored under 15 in the static block, so mapBindings puts
     * that view in bindings[15] and it is cast into bonusPoints. A view whose class does not match
     * the cast fails here with a ClassCastException.
     */
    public ActivityAcLiveIntegralBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds);
        this.bonusPoints = (TextView) bindings[15];
        this.firstLayout = (LinearLayout) bindings[12];
        this.firstLine = (View) bindings[11];
        this.firstRelativeLayout = (RelativeLayout) bindings[7];
        this.ivBg = (ImageView) bindings[6];
        this.llAll = (LinearLayout) bindings[17];
        this.llBack = (LinearLayout) bindings[8];
        this.llCashAccountScreen = (LinearLayout) bindings[16];
        this.llExpend = (LinearLayout) bindings[19];
        this.llIncome = (LinearLayout) bindings[18];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root still carries the layout marker that bind checked; it is cleared before
        // setRootTag ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.myAllMoney = (TextView) bindings[14];
        this.rcvCashAccountDown = (RecyclerView) bindings[2];
        this.rlScreen = (RelativeLayout) bindings[10];
        this.scrollViewCash = (MyScrollView) bindings[1];
        this.secondLine = (View) bindings[3];
        this.text1 = (TextView) bindings[13];
        this.textView = (TextView) bindings[9];
        this.thirdLine = (View) bindings[5];
        this.withdrawalsLayout = (LinearLayout) bindings[4];
        setRootTag(view);
        // Runs last so every final view field is assigned before requestRebind can schedule a
        // binding pass.
        this.invalidateAll();
    }

    public static ActivityAcLiveIntegralBinding bind(View view) {
        // Uses the default component that DataBindingUtil holds for the whole app.
        return ActivityAcLiveIntegralBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcLiveIntegralBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // The marker tag is the only check that the view came from this layout. A view with no tag
        // fails equals against null and is reported with "null" in the message.
        if (!"layout/activity_ac__live__integral_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new ActivityAcLiveIntegralBinding(dataBindingComponent, view);
    }

    public static ActivityAcLiveIntegralBinding inflate(LayoutInflater layoutInflater) {
        return ActivityAcLiveIntegralBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcLiveIntegralBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return ActivityAcLiveIntegralBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcLiveIntegralBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
        // DataBindingUtil.inflate returns the binding typed as ViewDataBinding, hence the cast;
        // the new view joins viewGroup only when attachToRoot is true.
        return (ActivityAcLiveIntegralBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_ac__live__integral, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static ActivityAcLiveIntegralBinding inflate(LayoutInflater layoutInflater, DataBindingComponent dataBindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams; the
        // result still goes through the tag check in bind.
        return ActivityAcLiveIntegralBinding.bind(layoutInflater.inflate(R.layout.activity_ac__live__integral, null, false), dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under the same lock invalidateAll takes means an
        // invalidation made after this point stays pending for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * True from construction until executeBindings runs, and again after each invalidateAll.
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
     * Marks the binding dirty under the lock, then calls requestRebind outside it so a binding
     * pass gets scheduled.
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
     * Returns false for every id, telling callers that this binding takes no variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
