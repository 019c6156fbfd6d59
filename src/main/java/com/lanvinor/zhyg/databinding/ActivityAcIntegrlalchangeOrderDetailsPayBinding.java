/*
 * Binds the activity_ac_integrlalchange_order_details_pay layout to typed fields covering a
 * receiver block (name, phone, address), a product row with image and text, fee and pay-now
 * labels, and an address panel with a close icon, a RecyclerView and an add-address entry. The
 * static factories inflate the layout or accept a root tagged for it, and the constructor maps the
 * tree into a 21-slot array before casting each slot. Besides the root, one inner LinearLayout is
 * kept privately as mboundView1 and has its tag cleared like the root. No variables or observables
 * are declared, so mDirtyFlags only signals whether a binding pass is pending.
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

public class ActivityAcIntegrlalchangeOrderDetailsPayBinding extends ViewDataBinding {
    /**
     * This layout includes no other layouts, so the table of includes is null.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Assigns each view id its slot in the binding array. Slots 0 and 1 are absent because the
     * root and mboundView1 are not found by id; ids run from 2 (R.id.editAddress) to 20
     * (R.id.addAddress).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout addAddress;
    public final LinearLayout addressLl;
    public final ImageView close;
    public final RelativeLayout editAddress;
    public final TextView fee;
    public final ImageView ivOrderIntegChangePay;
    public final LinearLayout llPay;
    /**
     * -1 marks every bit dirty for a newly built binding; invalidateAll then uses 1 and
     * executeBindings uses 0.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    /**
     * A container reached without a listed id. Like the root, it is held privately so its tag can
     * be cleared after mapping.
     */
    private final LinearLayout mboundView1;
    public final RecyclerView recyclerView;
    public final TextView tvIngetalTop;
    public final TextView tvIntegrlaMum;
    public final TextView tvIntegrlaPayNow;
    public final TextView tvIntegrlachangePayBottomIntegral;
    public final TextView tvMoneyIntePay;
    public final TextView tvNameIntePay;
    public final TextView tvShrAddress;
    public final TextView tvShrName;
    public final TextView tvShrTel;
    public final TextView tvSkuNameIntePay;
    /**
     * Declared as plain View, so only base View operations are available without a further cast.
     */
    public final View view;

    static {
        sViewsWithIds.put(R.id.editAddress, 2);
        sViewsWithIds.put(R.id.tv_shr_name, 3);
        sViewsWithIds.put(R.id.tv_shr_tel, 4);
        sViewsWithIds.put(R.id.tv_shr_address, 5);
        sViewsWithIds.put(R.id.iv_order_integ_change_pay, 6);
        sViewsWithIds.put(R.id.tv_name_inte_pay, 7);
        sViewsWithIds.put(R.id.tv_money_inte_pay, 8);
        sViewsWithIds.put(R.id.tv_skuName_inte_pay, 9);
        sViewsWithIds.put(R.id.tv_integrla_mum, 10);
        sViewsWithIds.put(R.id.tv_ingetal_top, 11);
        sViewsWithIds.put(R.id.fee, 12);
        sViewsWithIds.put(R.id.ll_pay, 13);
        sViewsWithIds.put(R.id.tv_integrlachange_pay_bottom_integral, 14);
        sViewsWithIds.put(R.id.tv_integrla_payNow, 15);
        sViewsWithIds.put(R.id.view, 16);
        sViewsWithIds.put(R.id.address_ll, 17);
        sViewsWithIds.put(R.id.close, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.addAddress, 20);
    }

    public ActivityAcIntegrlalchangeOrderDetailsPayBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields are registered, consistent with onFieldChange returning
        // false.
        super(bindingComponent, root, 0);
        // 21 slots: the root at 0, mboundView1 at 1 and the nineteen ids at 2 to 20. A mismatch
        // between a cast below and the view class in the layout throws ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.addAddress = (RelativeLayout) bindings[20];
        this.addressLl = (LinearLayout) bindings[17];
        this.close = (ImageView) bindings[18];
        this.editAddress = (RelativeLayout) bindings[2];
        this.fee = (TextView) bindings[12];
        this.ivOrderIntegChangePay = (ImageView) bindings[6];
        this.llPay = (LinearLayout) bindings[13];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root once mapping has located every view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears the tag on this inner container too, since mapping reached it by that tag rather
        // than by an id.
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[19];
        this.tvIngetalTop = (TextView) bindings[11];
        this.tvIntegrlaMum = (TextView) bindings[10];
        this.tvIntegrlaPayNow = (TextView) bindings[15];
        this.tvIntegrlachangePayBottomIntegral = (TextView) bindings[14];
        this.tvMoneyIntePay = (TextView) bindings[8];
        this.tvNameIntePay = (TextView) bindings[7];
        this.tvShrAddress = (TextView) bindings[5];
        this.tvShrName = (TextView) bindings[3];
        this.tvShrTel = (TextView) bindings[4];
        this.tvSkuNameIntePay = (TextView) bindings[9];
        this.view = (View) bindings[16];
        setRootTag(root);
        // Puts the object into the dirty state and requests its first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True while mDirtyFlags is nonzero, meaning from construction or any invalidateAll until
     * executeBindings runs.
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
     * The layout declares no variables, so any variable id is refused and false tells the caller
     * that nothing was stored.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // The layout has no bound variables, so only the dirty flags are cleared.
    protected void executeBindings() {
        // Taking the lock shared with invalidateAll and hasPendingBindings makes the reset to 0
        // visible to them consistently.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityAcIntegrlalchangeOrderDetailsPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcIntegrlalchangeOrderDetailsPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns this class for
        // it, which the cast depends on.
        return (ActivityAcIntegrlalchangeOrderDetailsPayBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ac_integrlalchange_order_details_pay, root, attachToRoot, bindingComponent);
    }

    public static ActivityAcIntegrlalchangeOrderDetailsPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcIntegrlalchangeOrderDetailsPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment and then routes through bind, so the tag check
        // runs on this path as well.
        return bind(inflater.inflate(R.layout.activity_ac_integrlalchange_order_details_pay, null, false), bindingComponent);
    }

    public static ActivityAcIntegrlalchangeOrderDetailsPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcIntegrlalchangeOrderDetailsPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this exact layout is wrapped; any other tag, null included, ends
        // in a RuntimeException reporting the tag it found.
        if ("layout/activity_ac_integrlalchange_order_details_pay_0".equals(view.getTag())) {
            return new ActivityAcIntegrlalchangeOrderDetailsPayBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
