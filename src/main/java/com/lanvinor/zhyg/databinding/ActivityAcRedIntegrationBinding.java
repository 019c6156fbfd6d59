/*
 * Exposes the views of one inflated layout as typed final fields, so callers reach them without
 * lookups by id. The static table gives each view with an id a slot in the array that
 * ViewDataBinding.mapBindings fills in one walk of the view tree, and the constructor casts each
 * slot into its field. The layout has no variables or observable fields, so the invalidateAll,
 * hasPendingBindings and executeBindings cycle only sets and clears a flag. Instances come from
 * the inflate and bind factories, which reject a root whose tag does not name this layout.
 */
package com.lanvinor.zhyg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class ActivityAcRedIntegrationBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Keys are view resource ids and values are array slots; slot 0 is kept for the root, so the
     * 19 entries use slots 1 to 19.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
    /**
     * Nonzero means a rebind is pending; it starts at -1 (every bit set), and invalidateAll then
     * narrows it to 1, the only bit used here.
     */
    private long mDirtyFlags;
    public final RecyclerView rcvCashAccountDown;
    public final TextView redHelp;
    public final RelativeLayout rlScreen;
    public final View secondLine;
    public final TextView text1;
    public final TextView textView;
    public final View thirdLine;
    public final LinearLayout withdrawCash;

    static {
        // Example: R.id.bonus_points maps to 13, so bonusPoints is read from bindings[13].
        // Changing a slot here without changing the matching cast puts the wrong view in a field
        // or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.redHelp, 12);
        sViewsWithIds.put(R.id.bonus_points, 13);
        sViewsWithIds.put(R.id.third_line, 14);
        sViewsWithIds.put(R.id.withdraw_cash, 15);
        sViewsWithIds.put(R.id.ll_cash_account_screen, 16);
        sViewsWithIds.put(R.id.ll_all, 17);
        sViewsWithIds.put(R.id.ll_income, 18);
        sViewsWithIds.put(R.id.ll_expend, 19);
    }

    public ActivityAcRedIntegrationBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observable local fields, which is why onFieldChange never has one
        // to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 20 is the array length: the root in slot 0 plus 19 mapped slots. A slot whose id is
        // absent from the inflated tree stays null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.bonusPoints = (TextView) bindings[13];
        this.carRefresh = (SuperSwipeRefreshLayout) bindings[2];
        this.firstLayout = (LinearLayout) bindings[10];
        this.firstLine = (View) bindings[9];
        this.firstRelativeLayout = (RelativeLayout) bindings[5];
        this.ivBg = (ImageView) bindings[4];
        this.llAll = (LinearLayout) bindings[17];
        this.llBack = (LinearLayout) bindings[6];
        this.llCashAccountScreen = (LinearLayout) bindings[16];
        this.llExpend = (LinearLayout) bindings[19];
        this.llIncome = (LinearLayout) bindings[18];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag that bind checked, so passing this same view to bind again
        // fails the tag test.
        this.mboundView0.setTag(null);
        this.rcvCashAccountDown = (RecyclerView) bindings[3];
        this.redHelp = (TextView) bindings[12];
        this.rlScreen = (RelativeLayout) bindings[8];
        this.secondLine = (View) bindings[1];
        this.text1 = (TextView) bindings[11];
        this.textView = (TextView) bindings[7];
        this.thirdLine = (View) bindings[14];
        this.withdrawCash = (LinearLayout) bindings[15];
        // Records this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is set under the lock and requestRebind is called outside it, so a rebind that runs
     * afterwards sees the flag set.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Uses the same lock as the writers; true from construction until executeBindings clears the
     * flag.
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
     * Returns false for every id because the layout declares no variables, which tells the caller
     * nothing was set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag under the lock, so a rebind changes no view; callers fill the views
     * through the public fields.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAcRedIntegrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default component, which stays null unless the app sets one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAcRedIntegrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAcRedIntegrationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ac__red__integration, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAcRedIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAcRedIntegrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root's layout parameters are not
        // resolved against a parent. The view then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_ac__red__integration, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAcRedIntegrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAcRedIntegrationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the tag of this layout's root passes. A view from another layout, or a root already
        // bound and so left with a null tag, throws, and the message shows the tag that was found.
        if ("layout/activity_ac__red__integration_0".equals(view.getTag())) {
            return new ActivityAcRedIntegrationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
