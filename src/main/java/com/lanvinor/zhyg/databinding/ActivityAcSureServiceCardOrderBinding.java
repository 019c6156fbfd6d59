/*
 * Binds the views of the activity_ac_sure_service_card_order layout to typed fields.
 * ViewDataBinding.mapBindings walks the inflated tree and fills an 11-slot array according to the
 * static id-to-slot table, and the constructor casts each slot into a public final field. No
 * variables or observable fields are declared, so the dirty flag is the only state: it is set on
 * construction and by invalidateAll, and it is cleared by executeBindings. The factories inflate
 * the layout or wrap an existing view, and wrapping requires the root's tag to match this layout.
 */
package com.lanvinor.zhyg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;

public class ActivityAcSureServiceCardOrderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 1 to 10; slot 0 is the root and needs no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivServiceCardImg3;
    public final LinearLayout llBackService;
    private final LinearLayout mboundView0;
    /**
     * 0 means no rebind is pending; only bit 1 is used after construction.
     */
    private long mDirtyFlags;
    public final TextView tvNowPay1;
    public final TextView tvSercardDj;
    public final TextView tvSercardMonth;
    public final TextView tvSercardNum;
    public final TextView tvServiceCardMoney3;
    public final TextView tvServiceCardTitle3;
    public final TextView tvServiceSfMoney;
    public final TextView tvZsjf4;

    static {
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.tv_now_pay1 maps to 10, so tvNowPay1 is cast from bindings[10].
        sViewsWithIds.put(R.id.ll_back_service, 1);
        sViewsWithIds.put(R.id.iv_service_card_img3, 2);
        sViewsWithIds.put(R.id.tv_service_card_title3, 3);
        sViewsWithIds.put(R.id.tv_zsjf4, 4);
        sViewsWithIds.put(R.id.tv_service_card_money3, 5);
        sViewsWithIds.put(R.id.tv_sercard_dj, 6);
        sViewsWithIds.put(R.id.tv_sercard_num, 7);
        sViewsWithIds.put(R.id.tv_sercard_month, 8);
        sViewsWithIds.put(R.id.tv_service_sf_money, 9);
        sViewsWithIds.put(R.id.tv_now_pay1, 10);
    }

    public ActivityAcSureServiceCardOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The length of 11 covers the root and the 10 mapped views; unmatched ids leave null
        // fields.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivServiceCardImg3 = (ImageView) bindings[2];
        this.llBackService = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root's tag cleared, a second bind on the same view throws rather than creating
        // a duplicate binding.
        this.mboundView0.setTag(null);
        this.tvNowPay1 = (TextView) bindings[10];
        this.tvSercardDj = (TextView) bindings[6];
        this.tvSercardMonth = (TextView) bindings[8];
        this.tvSercardNum = (TextView) bindings[7];
        this.tvServiceCardMoney3 = (TextView) bindings[5];
        this.tvServiceCardTitle3 = (TextView) bindings[3];
        this.tvServiceSfMoney = (TextView) bindings[9];
        this.tvZsjf4 = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag inside the lock so hasPendingBindings reports true before the rebind is
     * requested.
     */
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
     * False for every id; the layout defines no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag; no view is touched, so the displayed values are whatever callers set
     * through the fields.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAcSureServiceCardOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAcSureServiceCardOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it if asked, and returns the
        // binding cast to this class.
        return (ActivityAcSureServiceCardOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ac_sure_service_card_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAcSureServiceCardOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAcSureServiceCardOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and passes the result through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_ac_sure_service_card_order, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAcSureServiceCardOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAcSureServiceCardOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires this layout's root tag; a foreign view or one bound before (tag null) falls
        // through to the exception.
        if ("layout/activity_ac_sure_service_card_order_0".equals(view.getTag())) {
            return new ActivityAcSureServiceCardOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
