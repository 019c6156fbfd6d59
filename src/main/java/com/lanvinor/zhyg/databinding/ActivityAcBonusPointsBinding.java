/*
 * Holds typed references to the views of the activity_ac__bonus_points layout: a
 * SuperSwipeRefreshLayout wrapping a RecyclerView list, several text labels, and the all, income
 * and expend filter rows inside a screen panel. Callers get an instance from inflate, which
 * inflates the layout, or from bind, which accepts an already inflated root only if it carries
 * this layout's tag. The constructor maps the tree once into an 18-slot array and casts each slot
 * into a field. No variables or observables are declared, so the only state is a dirty-flag word
 * that tells whether a binding pass is still pending.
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

public class ActivityAcBonusPointsBinding extends ViewDataBinding {
    /**
     * No included layouts exist, so mapBindings gets null here.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Resource id to array-slot table used by mapBindings. Slot 0 stays free for the root, so the
     * seventeen ids fill slots 1 to 17; for example, R.id.ll_expend maps to 17 and becomes
     * llExpend.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView bonusPoints;
    public final SuperSwipeRefreshLayout carRefresh;
    public final LinearLayout firstLayout;
    /**
     * Typed as a plain View because only the base View API is exposed, so callers can change
     * visibility or size but need their own cast for anything more.
     */
    public final View firstLine;
    public final RelativeLayout firstRelativeLayout;
    public final ImageView ivBg;
    public final LinearLayout llAll;
    public final LinearLayout llBack;
    public final LinearLayout llCashAccountScreen;
    public final LinearLayout llExpend;
    public final LinearLayout llIncome;
    /**
     * -1 sets every bit so the new binding counts as dirty; it is only ever rewritten to 1 by
     * invalidateAll or to 0 by executeBindings.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    public final TextView points;
    public final RecyclerView rcvCashAccountDown;
    public final RelativeLayout rlScreen;
    public final View secondLine;
    public final TextView text1;
    public final TextView textView;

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

    public ActivityAcBonusPointsBinding(DataBindingComponent bindingComponent, View root) {
        // Passing 0 registers no observed local fields, so onFieldChange is never given anything
        // to react to.
        super(bindingComponent, root, 0);
        // 18 slots is the seventeen id entries plus the root at index 0. Each cast below must
        // match the view type declared in the layout, or construction throws ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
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
        // Drops the layout tag from the root now that mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.points = (TextView) bindings[12];
        this.rcvCashAccountDown = (RecyclerView) bindings[3];
        this.rlScreen = (RelativeLayout) bindings[8];
        this.secondLine = (View) bindings[1];
        this.text1 = (TextView) bindings[11];
        this.textView = (TextView) bindings[7];
        setRootTag(root);
        // Sets the flags and requests a rebind, so the first pass is scheduled as soon as the
        // binding exists.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports true from construction and after each invalidateAll, and false only after
     * executeBindings has zeroed the flags.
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
     * No variables exist in this layout, so every id is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Always false because there are no observed fields whose change could require a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // The layout has no bound variables, so only the dirty flags are cleared.
    protected void executeBindings() {
        // Clearing under the same lock that invalidateAll and hasPendingBindings take keeps the
        // three views of mDirtyFlags consistent across threads.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityAcBonusPointsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcBonusPointsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which returns an instance of this class for this
        // layout; the explicit cast relies on that.
        return (ActivityAcBonusPointsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ac__bonus_points, root, attachToRoot, bindingComponent);
    }

    public static ActivityAcBonusPointsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcBonusPointsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then delegates to bind, so the tag check below
        // also guards this path.
        return bind(inflater.inflate(R.layout.activity_ac__bonus_points, null, false), bindingComponent);
    }

    public static ActivityAcBonusPointsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcBonusPointsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; a null tag or a tag from another layout falls
        // through to the RuntimeException.
        if ("layout/activity_ac__bonus_points_0".equals(view.getTag())) {
            return new ActivityAcBonusPointsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
