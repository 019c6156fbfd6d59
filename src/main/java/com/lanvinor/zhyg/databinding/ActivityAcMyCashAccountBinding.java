/*
 * Binds the views of the activity_ac_my_cash_account layout to public final fields: a
 * swipe-refresh container around a recycler view, header and filter layouts, and text views. The
 * static bind and inflate methods all lead to the constructor. There, mapBindings fills a 16-slot
 * array from the ids in sViewsWithIds, and each slot is cast into its field. No variables or
 * observed fields are declared, so invalidateAll, hasPendingBindings and executeBindings only move
 * a pending flag between 1 and 0 without touching any view.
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
import com.lanvinor.zhyg.view.weidget.SuperSwipeRefreshLayout;

public class ActivityAcMyCashAccountBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so no nested binding is created.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each listed id a slot from 1 to 15; slot 0 is reserved for the root, which makes the
     * 16 in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final SuperSwipeRefreshLayout carRefresh;
    public final RelativeLayout firstRelativeLayout;
    public final ImageView ivBg;
    public final LinearLayout llAll;
    public final LinearLayout llBack;
    public final LinearLayout llCashAccountScreen;
    public final LinearLayout llExpend;
    public final LinearLayout llIncome;
    public final LinearLayout llPay;
    /**
     * The root RelativeLayout, private because it is used only to clear its tag.
     */
    private final RelativeLayout mboundView0;
    public final TextView myAllMoney;
    public final RecyclerView rcvCashAccountDown;
    public final RelativeLayout rlScreen;
    public final TextView text1;
    public final TextView textView;
    public final LinearLayout withdrawCash;
    /**
     * Initialised with every bit set so a new binding reports pending work before its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.firstRelativeLayout, 1);
        sViewsWithIds.put(R.id.ll_back, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.rl_screen, 4);
        sViewsWithIds.put(R.id.text1, 5);
        sViewsWithIds.put(R.id.myAllMoney, 6);
        sViewsWithIds.put(R.id.ll_pay, 7);
        sViewsWithIds.put(R.id.withdraw_cash, 8);
        sViewsWithIds.put(R.id.car_refresh, 9);
        sViewsWithIds.put(R.id.rcv_cash_account_down, 10);
        sViewsWithIds.put(R.id.iv_bg, 11);
        sViewsWithIds.put(R.id.ll_cash_account_screen, 12);
        sViewsWithIds.put(R.id.ll_all, 13);
        sViewsWithIds.put(R.id.ll_income, 14);
        sViewsWithIds.put(R.id.ll_expend, 15);
    }

    /**
     * Trace: R.id.car_refresh was put under 9, so mapBindings places that view in bindings[9],
     * which is cast to SuperSwipeRefreshLayout as carRefresh. If the view in that slot is of
     * another class, construction stops with a ClassCastException.
     */
    public ActivityAcMyCashAccountBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds);
        this.carRefresh = (SuperSwipeRefreshLayout) bindings[9];
        this.firstRelativeLayout = (RelativeLayout) bindings[1];
        this.ivBg = (ImageView) bindings[11];
        this.llAll = (LinearLayout) bindings[13];
        this.llBack = (LinearLayout) bindings[2];
        this.llCashAccountScreen = (LinearLayout) bindings[12];
        this.llExpend = (LinearLayout) bindings[15];
        this.llIncome = (LinearLayout) bindings[14];
        this.llPay = (LinearLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The marker tag checked by bind is removed from the root before setRootTag associates the
        // view with this binding.
        this.mboundView0.setTag(null);
        this.myAllMoney = (TextView) bindings[6];
        this.rcvCashAccountDown = (RecyclerView) bindings[10];
        this.rlScreen = (RelativeLayout) bindings[4];
        this.text1 = (TextView) bindings[5];
        this.textView = (TextView) bindings[3];
        this.withdrawCash = (LinearLayout) bindings[8];
        setRootTag(view);
        // Placed after every assignment because requestRebind may schedule executeBindings.
        this.invalidateAll();
    }

    public static ActivityAcMyCashAccountBinding bind(View view) {
        // Falls back to the default component from DataBindingUtil.
        return ActivityAcMyCashAccountBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcMyCashAccountBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // Only the marker tag proves the view came from this layout; any other tag, or none,
        // throws a RuntimeException naming what was found.
        if (!"layout/activity_ac_my_cash_account_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new ActivityAcMyCashAccountBinding(dataBindingComponent, view);
    }

    public static ActivityAcMyCashAccountBinding inflate(LayoutInflater layoutInflater) {
        return ActivityAcMyCashAccountBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcMyCashAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return ActivityAcMyCashAccountBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcMyCashAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
        // DataBindingUtil.inflate hands back a ViewDataBinding, hence the cast; attachment to
        // viewGroup depends on attachToRoot.
        return (ActivityAcMyCashAccountBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_ac_my_cash_account, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static ActivityAcMyCashAccountBinding inflate(LayoutInflater layoutInflater, DataBindingComponent dataBindingComponent) {
        // With a null parent, the root's layout_ attributes are not turned into LayoutParams; bind
        // still checks the tag.
        return ActivityAcMyCashAccountBinding.bind(layoutInflater.inflate(R.layout.activity_ac_my_cash_account, null, false), dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The read and reset happen together under the lock, so an invalidateAll that lands later
        // leaves the flag at 1 for another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Reports true while the flags are nonzero, such as right after construction or invalidateAll.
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
     * Marks the binding dirty under the lock, then requests a rebind outside it.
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
     * Every variable id is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
