/*
 * Holds references to the twelve id-bearing views of the order-car-pay screen, plus its root, for
 * code that fills them in; no values are bound, so a rebind leaves the views untouched. Slots 1 to
 * 12 are found by view id, and only the root in slot 0 is found by its binding tag. The
 * constructor stores them, records the binding on the root and marks a pass pending, which
 * executeBindings merely clears. Instances come from the static inflate and bind methods, which
 * accept only a root tagged with this layout's name.
 */
package com.lanvinor.zhyg.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvinor.zhyg.R;

public class ActivityAcOrderCarPayBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Every non-root slot comes from an id here, so these twelve entries plus the root give the
     * count of 13 used in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must match the casts in the constructor; changing one means changing the
        // cast and, if slots are added, the count too.
        sViewsWithIds.put(R.id.ll_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_img_car, 3);
        sViewsWithIds.put(R.id.tv_titel1, 4);
        sViewsWithIds.put(R.id.tv_titel2, 5);
        sViewsWithIds.put(R.id.tcfbje, 6);
        sViewsWithIds.put(R.id.alreadyPay, 7);
        sViewsWithIds.put(R.id.textView6, 8);
        sViewsWithIds.put(R.id.earnestAmount, 9);
        sViewsWithIds.put(R.id.fdcj, 10);
        sViewsWithIds.put(R.id.tv_chajia, 11);
        sViewsWithIds.put(R.id.tv_now_pay, 12);
    }
    // views
    public final android.widget.TextView alreadyPay;
    public final android.widget.TextView earnestAmount;
    public final android.widget.TextView fdcj;
    public final android.widget.ImageView ivImgCar;
    public final android.widget.LinearLayout llBack;
    /**
     * The tagged root, kept private and used only to clear its tag.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tcfbje;
    public final android.widget.TextView textView6;
    public final android.widget.TextView tvChajia;
    public final android.widget.TextView tvNowPay;
    public final android.widget.TextView tvTitel1;
    public final android.widget.TextView tvTitel2;
    public final android.widget.TextView tvTitle;

    public ActivityAcOrderCarPayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the root at 0 plus the twelve id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.alreadyPay = (android.widget.TextView) bindings[7];
        this.earnestAmount = (android.widget.TextView) bindings[9];
        this.fdcj = (android.widget.TextView) bindings[10];
        this.ivImgCar = (android.widget.ImageView) bindings[3];
        this.llBack = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the id-found views keep theirs.
        this.mboundView0.setTag(null);
        this.tcfbje = (android.widget.TextView) bindings[6];
        this.textView6 = (android.widget.TextView) bindings[8];
        this.tvChajia = (android.widget.TextView) bindings[11];
        this.tvNowPay = (android.widget.TextView) bindings[12];
        this.tvTitel1 = (android.widget.TextView) bindings[4];
        this.tvTitel2 = (android.widget.TextView) bindings[5];
        this.tvTitle = (android.widget.TextView) bindings[2];
        // Records this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Sets the pending flag so hasPendingBindings stays true until the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, as there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock the other flag writers use, so a flag set on another thread
            // is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so every id is refused with false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, matching the 0 passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to zero is the whole pass; no view is changed here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityAcOrderCarPayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAcOrderCarPayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this class through its binding path.
        return android.databinding.DataBindingUtil.<ActivityAcOrderCarPayBinding>inflate(inflater, com.lanvinor.zhyg.R.layout.activity_ac__order_car_pay, root, attachToRoot, bindingComponent);
    }
    public static ActivityAcOrderCarPayBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAcOrderCarPayBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so parent layout params are not applied, then runs bind's tag
        // check.
        return bind(inflater.inflate(com.lanvinor.zhyg.R.layout.activity_ac__order_car_pay, null, false), bindingComponent);
    }
    public static ActivityAcOrderCarPayBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAcOrderCarPayBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not tagged with this layout's name, including an untagged one, is refused with
        // a RuntimeException naming the tag found.
        if (!"layout/activity_ac__order_car_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAcOrderCarPayBinding(bindingComponent, view);
    }
}
