/*
 * Wraps the activity_ac_payment_details layout so its seven text views can be reached as typed
 * fields. The static block gives each of those ids a fixed index. The constructor has mapBindings
 * collect the views into an array of that shape and copies each entry into its field. Binding
 * state is a single dirty-flag long guarded by the instance lock: set by invalidateAll, tested by
 * hasPendingBindings and cleared by executeBindings. Callers obtain instances through the inflate
 * overloads or through bind, which rejects views that lack this layout's root tag.
 */
package com.lanvinor.zhyg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;

public class ActivityAcPaymentDetailsBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds index 1 to 7 for the seven text views. Index 0 is left for the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.tv_title_detail, 1);
        sViewsWithIds.put(R.id.tv_money_detail, 2);
        sViewsWithIds.put(R.id.tv_type_detail, 3);
        sViewsWithIds.put(R.id.tv_time_detail, 4);
        sViewsWithIds.put(R.id.tv_jydh_detail, 5);
        sViewsWithIds.put(R.id.tv_balance_detail, 6);
        sViewsWithIds.put(R.id.tv_beizhu_detail, 7);
    }
    
    public final TextView tvBalanceDetail;
    public final TextView tvBeizhuDetail;
    public final TextView tvJydhDetail;
    public final TextView tvMoneyDetail;
    public final TextView tvTimeDetail;
    public final TextView tvTitleDetail;
    public final TextView tvTypeDetail;
    // views
    private final LinearLayout mboundView0;

    /**
     * Expects root to be the top view of activity_ac_payment_details. bind checks this before
     * calling.
     */
    public ActivityAcPaymentDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 is the array length: one root plus seven mapped text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Slot 0 is always the root passed to mapBindings, so this cast assumes the layout's top
        // view is a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once the views are collected.
        this.mboundView0.setTag(null);
        // tvBalanceDetail takes slot 6 because tv_balance_detail was mapped to 6. Changing an
        // index in the static block without changing it here would put the wrong view in the
        // field.
        this.tvBalanceDetail = (TextView) bindings[6];
        this.tvBeizhuDetail = (TextView) bindings[7];
        this.tvJydhDetail = (TextView) bindings[5];
        this.tvMoneyDetail = (TextView) bindings[2];
        this.tvTimeDetail = (TextView) bindings[4];
        this.tvTitleDetail = (TextView) bindings[1];
        this.tvTypeDetail = (TextView) bindings[3];
        // Registers the binding on the root view for later lookup.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind as the final step, after every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, so invalidation sets exactly that bit.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, after the flag is already set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero value, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Always returns false: this binding takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: no observed fields were registered.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to 0 under the lock. With nothing to bind, clearing them is the whole
        // effect.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAcPaymentDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcPaymentDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The result of DataBindingUtil.inflate is cast to this class, which assumes the layout id
        // resolves to this binding.
        return (ActivityAcPaymentDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ac_payment_details,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityAcPaymentDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcPaymentDetailsBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root's tag before building the binding.
        return bind(inflater.inflate(R.layout.activity_ac_payment_details, null, false), bindingComponent);
    }

    public static ActivityAcPaymentDetailsBinding bind(View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcPaymentDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws if the view's tag is anything other than this layout's root tag, including null.
        if (!"layout/activity_ac_payment_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAcPaymentDetailsBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
