/*
 * Gives direct, typed access to each view in the activity_ac_apply_shop layout, such as the name
 * and business-scope inputs, the toggle and the apply text, through public final fields instead of
 * lookups by id. The static inflate and bind factories either inflate the layout or check the tag
 * on an existing root, then call the constructor. The constructor walks the view tree once into an
 * array and casts each slot into its field. The layout declares no variables or observed fields,
 * so the dirty-flag methods only record whether a binding pass is pending, and that pass sets no
 * view content.
 */
package com.lanvinor.zhyg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lanvinor.zhyg.R;

public class ActivityAcApplyShopBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings that this layout has no included sub-layouts to resolve.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the array that mapBindings fills. Slot 0 is
     * reserved for the root, so ids start at 1; for example, R.id.tv_apply fills slot 10, which
     * the constructor casts into tvApply.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ToggleButton TooBtnOpen;
    public final EditText etApplyName;
    public final TextView etApplyPhone;
    public final EditText etBusinessScope;
    public final LinearLayout llBackShop;
    public final LinearLayout llShopProperty;
    /**
     * Starts with every bit set (-1), so a fresh binding reports pending work. invalidateAll
     * lowers it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final TextView tvApply;
    public final TextView tvProperty;
    public final TextView tvXieyi;
    public final TextView tvXieyi1;

    static {
        sViewsWithIds.put(R.id.ll_back_shop, 1);
        sViewsWithIds.put(R.id.et_apply_name, 2);
        sViewsWithIds.put(R.id.et_apply_phone, 3);
        sViewsWithIds.put(R.id.ll_shop_property, 4);
        sViewsWithIds.put(R.id.tv_property, 5);
        sViewsWithIds.put(R.id.et_business_scope, 6);
        sViewsWithIds.put(R.id.TooBtn_open, 7);
        sViewsWithIds.put(R.id.tv_xieyi, 8);
        sViewsWithIds.put(R.id.tv_xieyi1, 9);
        sViewsWithIds.put(R.id.tv_apply, 10);
    }

    public ActivityAcApplyShopBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observed local fields, which matches onFieldChange returning
        // false for every change.
        super(bindingComponent, root, 0);
        // Size 11 is the ten id entries plus the root slot. If a view in the layout is not of the
        // type cast to below, construction fails with ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.TooBtnOpen = (ToggleButton) bindings[7];
        this.etApplyName = (EditText) bindings[2];
        this.etApplyPhone = (TextView) bindings[3];
        this.etBusinessScope = (EditText) bindings[6];
        this.llBackShop = (LinearLayout) bindings[1];
        this.llShopProperty = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root tag was only needed to identify the layout during mapping, so it is cleared
        // once the root is held in mboundView0.
        this.mboundView0.setTag(null);
        this.tvApply = (TextView) bindings[10];
        this.tvProperty = (TextView) bindings[5];
        this.tvXieyi = (TextView) bindings[8];
        this.tvXieyi1 = (TextView) bindings[9];
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass, after which hasPendingBindings
        // turns false.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for every variable id because the layout declares none, so the caller can tell
     * that the value was ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // The layout has no bound variables, so only the dirty flags are cleared.
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityAcApplyShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcApplyShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAcApplyShopBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ac_apply_shop, root, attachToRoot, bindingComponent);
    }

    public static ActivityAcApplyShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcApplyShopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the same tag check
        // applies as for a view inflated elsewhere.
        return bind(inflater.inflate(R.layout.activity_ac_apply_shop, null, false), bindingComponent);
    }

    public static ActivityAcApplyShopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcApplyShopBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with a null tag, fails this comparison and is
        // rejected with a RuntimeException naming the tag it found.
        if ("layout/activity_ac_apply_shop_0".equals(view.getTag())) {
            return new ActivityAcApplyShopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
