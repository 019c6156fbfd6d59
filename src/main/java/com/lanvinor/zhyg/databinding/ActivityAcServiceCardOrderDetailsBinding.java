/*
 * Gives typed access to the views of the activity_ac_service_card_order_details layout. Each view
 * with an id gets an array slot from the static table, ViewDataBinding.mapBindings fills the array
 * from the view tree, and the constructor casts every slot into a final field. There are no
 * binding variables, so a rebind only clears the dirty flag and the views keep whatever callers
 * set through the fields. The inflate overloads reach the constructor through
 * DataBindingUtil.inflate or through bind, and bind first checks the root's tag.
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

public class ActivityAcServiceCardOrderDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps 10 view ids to slots 1 to 10; slot 0 is the root and has no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivServiceCardImg2;
    public final LinearLayout llBackServiceOrder;
    private final LinearLayout mboundView0;
    /**
     * Set to 1 by invalidateAll and cleared to 0 by executeBindings; both happen under the lock on
     * this.
     */
    private long mDirtyFlags;
    public final TextView tvNowPayOrder;
    public final TextView tvSercardDj;
    public final TextView tvSercardMonth;
    public final TextView tvSercardNum;
    public final TextView tvServiceCardMoney2;
    public final TextView tvServiceCardTitle2;
    public final TextView tvSfMoney;
    public final TextView tvZsjf1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.ll_back_service_order maps to 1, so the constructor casts bindings[1] to
        // LinearLayout for llBackServiceOrder.
        sViewsWithIds.put(R.id.ll_back_service_order, 1);
        sViewsWithIds.put(R.id.iv_service_card_img2, 2);
        sViewsWithIds.put(R.id.tv_service_card_title2, 3);
        sViewsWithIds.put(R.id.tv_zsjf1, 4);
        sViewsWithIds.put(R.id.tv_service_card_money2, 5);
        sViewsWithIds.put(R.id.tv_sercard_dj, 6);
        sViewsWithIds.put(R.id.tv_sercard_num, 7);
        sViewsWithIds.put(R.id.tv_sercard_month, 8);
        sViewsWithIds.put(R.id.tv_sf_money, 9);
        sViewsWithIds.put(R.id.tv_now_pay_order, 10);
    }

    public ActivityAcServiceCardOrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 11 slots: the root plus the 10 ids above; an id missing from the inflated view leaves
        // its field null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivServiceCardImg2 = (ImageView) bindings[2];
        this.llBackServiceOrder = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag means a second bind call on the same view throws instead of
        // building another binding.
        this.mboundView0.setTag(null);
        this.tvNowPayOrder = (TextView) bindings[10];
        this.tvSercardDj = (TextView) bindings[6];
        this.tvSercardMonth = (TextView) bindings[8];
        this.tvSercardNum = (TextView) bindings[7];
        this.tvServiceCardMoney2 = (TextView) bindings[5];
        this.tvServiceCardTitle2 = (TextView) bindings[3];
        this.tvSfMoney = (TextView) bindings[9];
        this.tvZsjf1 = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks everything dirty, then asks the library to schedule executeBindings.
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
     * Always false, since the layout declares no variables to set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flag under one lock, so an invalidateAll that races with it is either
     * cleared here or leaves the flag set for the next pass.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAcServiceCardOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAcServiceCardOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout into root, attaching it when attachToRoot is true, and casts the
        // binding DataBindingUtil finds for it.
        return (ActivityAcServiceCardOrderDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ac_service_card_order_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAcServiceCardOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAcServiceCardOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the view is never attached; bind then checks its tag.
        return bind(inflater.inflate(R.layout.activity_ac_service_card_order_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAcServiceCardOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAcServiceCardOrderDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries exactly this tag; any other tag, including null after an
        // earlier bind, leads to the RuntimeException below.
        if ("layout/activity_ac_service_card_order_details_0".equals(view.getTag())) {
            return new ActivityAcServiceCardOrderDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
