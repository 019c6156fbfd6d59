/*
 * Binds the activity_ac_pay layout to typed fields so callers can reach five of its views without
 * looking them up by id. A static table maps each view id to a slot in an array. The constructor
 * has that array filled by walking the inflated tree, with the root in slot 0. Every inflate and
 * bind overload ends in bind, or hands the layout to DataBindingUtil.inflate, and bind checks the
 * root's layout tag first. The layout has no variables or observed fields, so mDirtyFlags only
 * records that a rebind is pending until executeBindings clears it.
 */
package com.lanvinor.zhyg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;

public class ActivityAcPayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indices the constructor reads. The root has no entry and
     * takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.payType, 1);
        sViewsWithIds.put(R.id.iv_pay, 2);
        sViewsWithIds.put(R.id.tv_pay, 3);
        sViewsWithIds.put(R.id.et_pay_money, 4);
        sViewsWithIds.put(R.id.btn_pay_next, 5);
    }
    
    public final Button btnPayNext;
    public final EditText etPayMoney;
    public final ImageView ivPay;
    public final LinearLayout payType;
    public final TextView tvPay;
    // views
    private final LinearLayout mboundView0;

    public ActivityAcPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is the array length: slot 0 for the root plus the five mapped ids in slots 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout, or construction fails with a
        // ClassCastException. btnPayNext reads slot 5 because btn_pay_next was put at 5 above.
        this.btnPayNext = (Button) bindings[5];
        this.etPayMoney = (EditText) bindings[4];
        this.ivPay = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the views are mapped.
        this.mboundView0.setTag(null);
        this.payType = (LinearLayout) bindings[1];
        this.tvPay = (TextView) bindings[3];
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. This narrows it to 0x1
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. That holds from construction, or from
            // invalidateAll, until executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for every variableId because no variable is handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, so there is never a change to react to.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step. No expressions are bound, so this only
        // ends the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAcPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityAcPayBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ac_pay, root, attachToRoot,
                bindingComponent);
    }

    public static ActivityAcPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container. bind then
        // validates its tag.
        return bind(inflater.inflate(R.layout.activity_ac_pay, null, false), bindingComponent);
    }

    public static ActivityAcPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a null tag fails as well. A view from any other
        // layout carries a different tag, and this throws.
        if (!"layout/activity_ac_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAcPayBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
