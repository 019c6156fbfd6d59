/*
 * Holds references to the twenty-two id-bearing views of the order-details screen, plus its root,
 * so calling code can fill them in; no values are bound, so a rebind leaves the views untouched.
 * Slots 1 to 22 are found by view id, and only the root in slot 0 is found by its binding tag. The
 * constructor stores each view, records the binding on the root and marks a pass pending, which
 * executeBindings merely clears. Instances come from the static inflate and bind methods, which
 * accept only a root tagged with this layout's name.
 */
package com.lanvinor.zhyg.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvinor.zhyg.R;

public class ActivityAcOrderDetailsBinding extends ViewDataBinding {
    
    /**
     * No included layouts, so mapBindings walks only this tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is never listed because the root
     * is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers run from 1 to 22 with no gaps; each must match the cast in the constructor,
        // and the highest plus one gives the count of 23.
        sViewsWithIds.put(R.id.ll_back_order_details, 1);
        sViewsWithIds.put(R.id.tv_title_details, 2);
        sViewsWithIds.put(R.id.iv_state_details, 3);
        sViewsWithIds.put(R.id.iv_order_change_details, 4);
        sViewsWithIds.put(R.id.tv_name_inte, 5);
        sViewsWithIds.put(R.id.tv_money_inte, 6);
        sViewsWithIds.put(R.id.tv_skuName_inte, 7);
        sViewsWithIds.put(R.id.tv_yf_jf, 8);
        sViewsWithIds.put(R.id.tv_sf_jf, 9);
        sViewsWithIds.put(R.id.ll_wl, 10);
        sViewsWithIds.put(R.id.tv_detail_wl, 11);
        sViewsWithIds.put(R.id.tv_fz, 12);
        sViewsWithIds.put(R.id.tv_dfh, 13);
        sViewsWithIds.put(R.id.tv_time_details_jy, 14);
        sViewsWithIds.put(R.id.ll_change_qxsj, 15);
        sViewsWithIds.put(R.id.tv_time_details_qx, 16);
        sViewsWithIds.put(R.id.ll_change_fksj, 17);
        sViewsWithIds.put(R.id.tv_time_details_fk, 18);
        sViewsWithIds.put(R.id.ll_change_fhsj, 19);
        sViewsWithIds.put(R.id.tv_time_details_fh, 20);
        sViewsWithIds.put(R.id.ll_change_ddbh, 21);
        sViewsWithIds.put(R.id.tv_details_code, 22);
    }
    // views
    public final android.widget.ImageView ivOrderChangeDetails;
    /**
     * Every public field is set once in the constructor and never reassigned, so callers can hold
     * on to them for the life of the binding.
     */
    public final android.widget.ImageView ivStateDetails;
    public final android.widget.LinearLayout llBackOrderDetails;
    public final android.widget.LinearLayout llChangeDdbh;
    public final android.widget.LinearLayout llChangeFhsj;
    public final android.widget.LinearLayout llChangeFksj;
    public final android.widget.LinearLayout llChangeQxsj;
    public final android.widget.LinearLayout llWl;
    /**
     * The tagged root, kept private and used only to clear its tag.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvDetailWl;
    public final android.widget.TextView tvDetailsCode;
    public final android.widget.TextView tvDfh;
    public final android.widget.TextView tvFz;
    public final android.widget.TextView tvMoneyInte;
    public final android.widget.TextView tvNameInte;
    public final android.widget.TextView tvSfJf;
    public final android.widget.TextView tvSkuNameInte;
    public final android.widget.TextView tvTimeDetailsFh;
    public final android.widget.TextView tvTimeDetailsFk;
    public final android.widget.TextView tvTimeDetailsJy;
    public final android.widget.TextView tvTimeDetailsQx;
    public final android.widget.TextView tvTitleDetails;
    public final android.widget.TextView tvYfJf;

    public ActivityAcOrderDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 23 slots: the root at 0 plus the twenty-two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.ivOrderChangeDetails = (android.widget.ImageView) bindings[4];
        this.ivStateDetails = (android.widget.ImageView) bindings[3];
        this.llBackOrderDetails = (android.widget.LinearLayout) bindings[1];
        // Field order here is alphabetical, not slot order, so check the slot number in each cast
        // rather than the position in the list.
        this.llChangeDdbh = (android.widget.LinearLayout) bindings[21];
        this.llChangeFhsj = (android.widget.LinearLayout) bindings[19];
        this.llChangeFksj = (android.widget.LinearLayout) bindings[17];
        this.llChangeQxsj = (android.widget.LinearLayout) bindings[15];
        this.llWl = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; views found by id keep their own tags.
        this.mboundView0.setTag(null);
        this.tvDetailWl = (android.widget.TextView) bindings[11];
        this.tvDetailsCode = (android.widget.TextView) bindings[22];
        this.tvDfh = (android.widget.TextView) bindings[13];
        this.tvFz = (android.widget.TextView) bindings[12];
        this.tvMoneyInte = (android.widget.TextView) bindings[6];
        this.tvNameInte = (android.widget.TextView) bindings[5];
        this.tvSfJf = (android.widget.TextView) bindings[9];
        this.tvSkuNameInte = (android.widget.TextView) bindings[7];
        this.tvTimeDetailsFh = (android.widget.TextView) bindings[20];
        this.tvTimeDetailsFk = (android.widget.TextView) bindings[18];
        this.tvTimeDetailsJy = (android.widget.TextView) bindings[14];
        this.tvTimeDetailsQx = (android.widget.TextView) bindings[16];
        this.tvTitleDetails = (android.widget.TextView) bindings[2];
        this.tvYfJf = (android.widget.TextView) bindings[8];
        // Records this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Marks a pass pending, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a pending pass; with no variables there is nothing else to track.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock the other flag writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is refused with false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock; nothing is applied afterwards, so a pass
            // only resets the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityAcOrderDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAcOrderDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this class through its binding path.
        return android.databinding.DataBindingUtil.<ActivityAcOrderDetailsBinding>inflate(inflater, com.lanvinor.zhyg.R.layout.activity_ac_order_details, root, attachToRoot, bindingComponent);
    }
    public static ActivityAcOrderDetailsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAcOrderDetailsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so parent layout params are not applied, then goes through
        // bind's tag check.
        return bind(inflater.inflate(com.lanvinor.zhyg.R.layout.activity_ac_order_details, null, false), bindingComponent);
    }
    public static ActivityAcOrderDetailsBinding bind(android.view.View view) {
        // Uses the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAcOrderDetailsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's name; any other view, or one with no tag,
        // gets a RuntimeException naming the tag found.
        if (!"layout/activity_ac_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAcOrderDetailsBinding(bindingComponent, view);
    }
}
