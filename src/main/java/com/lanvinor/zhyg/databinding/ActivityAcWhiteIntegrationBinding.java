/*
 * Gives typed access to the seventeen id-bearing views of the activity_ac__white__integration
 * layout, whose root is a RelativeLayout. Either inflate overload or bind ends in the constructor.
 * The constructor gathers the whole view tree in one mapBindings pass and copies each slot into a
 * public final field. The layout has no variables or observed fields. As a result, the flag
 * handling in invalidateAll, hasPendingBindings and executeBindings only tracks whether a pass is
 * due and never writes to a view.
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

public class ActivityAcWhiteIntegrationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the order of the put calls, not the field names. For example, bonus_points maps
     * to 13, so bonusPoints below reads bindings[13], and second_line takes slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView bonusPoints;
    public final SuperSwipeRefreshLayout carRefresh;
    public final LinearLayout firstLayout;
    public final View firstLine;
    public final RelativeLayout firstRelativeLayout;
    public final ImageView ivBg;
    public final LinearLayout llAll;
    public final LinearLayout llBack;
    public final LinearLayout llCashAccountScreen;
    public final LinearLayout llExpend;
    public final LinearLayout llIncome;
    private final RelativeLayout mboundView0;
    public final TextView points;
    public final RecyclerView rcvCashAccountDown;
    public final RelativeLayout rlScreen;
    public final View secondLine;
    public final TextView text1;
    public final TextView textView;
    /**
     * Every bit is set at first. invalidateAll later narrows the value to 0x1, and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.second_line, 1);
        sViewsWithIds.put(R.id.car_refresh, 2);
        sViewsWithIds.put(R.id.rcv_cash_account_down, 3);
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.firstRelativeLayout, 5);
        sViewsWithIds.put(R.id.ll_back, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.rl_screen, 8);
        sViewsWithIds.put(R.id.first_line, 9);
        sViewsWithIds.put(R.id.firstLayout, 10);
        sViewsWithIds.put(R.id.text1, 11);
        sViewsWithIds.put(R.id.points, 12);
        sViewsWithIds.put(R.id.bonus_points, 13);
        sViewsWithIds.put(R.id.ll_cash_account_screen, 14);
        sViewsWithIds.put(R.id.ll_all, 15);
        sViewsWithIds.put(R.id.ll_income, 16);
        sViewsWithIds.put(R.id.ll_expend, 17);
    }

    public ActivityAcWhiteIntegrationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 18 covers ids 1 to 17 plus the root at 0. firstLine and secondLine are cast
        // only to View, so any view class the layout uses for them fits.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.bonusPoints = (TextView) bindings[13];
        this.carRefresh = (SuperSwipeRefreshLayout) bindings[2];
        this.firstLayout = (LinearLayout) bindings[10];
        this.firstLine = (View) bindings[9];
        this.firstRelativeLayout = (RelativeLayout) bindings[5];
        this.ivBg = (ImageView) bindings[4];
        this.llAll = (LinearLayout) bindings[15];
        this.llBack = (LinearLayout) bindings[6];
        this.llCashAccountScreen = (LinearLayout) bindings[14];
        this.llExpend = (LinearLayout) bindings[17];
        this.llIncome = (LinearLayout) bindings[16];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the root has been taken into slot 0.
        this.mboundView0.setTag(null);
        this.points = (TextView) bindings[12];
        this.rcvCashAccountDown = (RecyclerView) bindings[3];
        this.rlScreen = (RelativeLayout) bindings[8];
        this.secondLine = (View) bindings[1];
        this.text1 = (TextView) bindings[11];
        this.textView = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules an executeBindings pass rather than running it now. The flag set above keeps
        // hasPendingBindings true until that pass runs.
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
        // No variable ids exist for this layout, so the answer is false for any id and value.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observable local fields, so nothing can report a change
        // here, and false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and zeroed under the lock. This is the only place they return to
            // zero, which turns hasPendingBindings false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAcWhiteIntegrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent, which may be null if none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcWhiteIntegrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAcWhiteIntegrationBinding)DataBindingUtil.<ActivityAcWhiteIntegrationBinding>inflate(inflater, com.lanvinor.zhyg.R.layout.activity_ac__white__integration, root, attachToRoot, bindingComponent);
    }

    public static ActivityAcWhiteIntegrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcWhiteIntegrationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false gives a detached tree whose root is then checked
        // and bound by bind.
        return bind(inflater.inflate(com.lanvinor.zhyg.R.layout.activity_ac__white__integration, null, false), bindingComponent);
    }

    public static ActivityAcWhiteIntegrationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcWhiteIntegrationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names this exact layout. A view inflated from any other layout fails
        // here before any cast is tried.
        if (!"layout/activity_ac__white__integration_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAcWhiteIntegrationBinding(bindingComponent, view);
    }
}
