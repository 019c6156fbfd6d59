/*
 * Gives typed access to twenty views of the activity_ac_payment_voucher layout: text views,
 * images, a button and two kinds of container. A static table assigns each view id a slot from 1
 * to 20. During construction the library walks the view tree and places the root in slot 0 and
 * each listed view in its slot. The constructor then casts every slot to its declared widget class
 * and schedules a first rebind. The factories wrap inflation or an existing view, and bind
 * requires the root's layout tag. No data is bound, so the dirty flag is set at construction and
 * invalidation and cleared at execution.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;

public class ActivityAcPaymentVoucherBinding extends ViewDataBinding {
    /**
     * Null: the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 20. Slot 0 is the root, which is left out of the table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.ll_back, 1);
        sViewsWithIds.put(R.id.tv_jfpz_title, 2);
        sViewsWithIds.put(R.id.tv_state_pv, 3);
        sViewsWithIds.put(R.id.iv_state_pv, 4);
        sViewsWithIds.put(R.id.xukuang, 5);
        sViewsWithIds.put(R.id.iv_voucher_pic, 6);
        sViewsWithIds.put(R.id.agree, 7);
        sViewsWithIds.put(R.id.gcfpxy, 8);
        sViewsWithIds.put(R.id.jfpzxy, 9);
        sViewsWithIds.put(R.id.btn_hs, 10);
        sViewsWithIds.put(R.id.iv_pay_voucher_pic, 11);
        sViewsWithIds.put(R.id.tv_pay_voucher_title1, 12);
        sViewsWithIds.put(R.id.tv_pay_voucher_title2, 13);
        sViewsWithIds.put(R.id.tv_pay_voucher_price, 14);
        sViewsWithIds.put(R.id.tv_pay_voucher_num, 15);
        sViewsWithIds.put(R.id.button_jg, 16);
        sViewsWithIds.put(R.id.gcfbj_x, 17);
        sViewsWithIds.put(R.id.tv_gcdj_bl, 18);
        sViewsWithIds.put(R.id.tv_gcdj, 19);
        sViewsWithIds.put(R.id.tv_zkl, 20);
    }
    
    /**
     * Every public field below is final and comes from one slot of the bindings array.
     */
    public final TextView agree;
    public final Button btnHs;
    public final LinearLayout buttonJg;
    public final TextView gcfbjX;
    public final TextView gcfpxy;
    public final ImageView ivPayVoucherPic;
    public final ImageView ivStatePv;
    public final ImageView ivVoucherPic;
    public final TextView jfpzxy;
    public final LinearLayout llBack;
    public final TextView tvGcdj;
    public final TextView tvGcdjBl;
    public final TextView tvJfpzTitle;
    public final TextView tvPayVoucherNum;
    public final TextView tvPayVoucherPrice;
    public final TextView tvPayVoucherTitle1;
    public final TextView tvPayVoucherTitle2;
    public final TextView tvStatePv;
    public final TextView tvZkl;
    public final RelativeLayout xukuang;
    // views
    private final LinearLayout mboundView0;

    public ActivityAcPaymentVoucherBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 21 is one more than the highest slot, 20 for tv_zkl, so the array also fits the root at
        // index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // Widget classes differ by slot. For example, slot 10 must be a Button, slot 5 a
        // RelativeLayout and slot 16 a LinearLayout, or the cast throws a ClassCastException
        // during construction.
        this.agree = (TextView) bindings[7];
        this.btnHs = (Button) bindings[10];
        this.buttonJg = (LinearLayout) bindings[16];
        this.gcfbjX = (TextView) bindings[17];
        this.gcfpxy = (TextView) bindings[8];
        this.ivPayVoucherPic = (ImageView) bindings[11];
        this.ivStatePv = (ImageView) bindings[4];
        this.ivVoucherPic = (ImageView) bindings[6];
        this.jfpzxy = (TextView) bindings[9];
        this.llBack = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root tag now that the check in bind has passed.
        this.mboundView0.setTag(null);
        this.tvGcdj = (TextView) bindings[19];
        this.tvGcdjBl = (TextView) bindings[18];
        this.tvJfpzTitle = (TextView) bindings[2];
        this.tvPayVoucherNum = (TextView) bindings[15];
        this.tvPayVoucherPrice = (TextView) bindings[14];
        this.tvPayVoucherTitle1 = (TextView) bindings[12];
        this.tvPayVoucherTitle2 = (TextView) bindings[13];
        this.tvStatePv = (TextView) bindings[3];
        this.tvZkl = (TextView) bindings[20];
        // xukuang reads slot 5, matching R.id.xukuang in the static block.
        this.xukuang = (RelativeLayout) bindings[5];
        // Saves this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Last step: flags go from all ones to 0x1, and a rebind is requested so the pending state
        // can clear.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that executeBindings takes to read and clear the
                // flags.
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled, not run inline, so flags stay nonzero until it executes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has been requested and not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Rejects every variable id with false, since the layout defines none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were passed to the superclass, so this never requests a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them to 0 atomically under the lock. No views are updated,
        // since no expressions are bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAcPaymentVoucherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcPaymentVoucherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate handles attaching to root when attachToRoot is true. The cast
        // assumes it returns this class for this layout id.
        return (ActivityAcPaymentVoucherBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ac_payment_voucher,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityAcPaymentVoucherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcPaymentVoucherBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates a detached root with a null parent, then validates it through bind.
        return bind(inflater.inflate(R.layout.activity_ac_payment_voucher, null, false), bindingComponent);
    }

    public static ActivityAcPaymentVoucherBinding bind(View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcPaymentVoucherBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's _0 tag is accepted. A null tag or another layout's
        // tag throws a RuntimeException that names the tag found.
        if (!"layout/activity_ac_payment_voucher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAcPaymentVoucherBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
