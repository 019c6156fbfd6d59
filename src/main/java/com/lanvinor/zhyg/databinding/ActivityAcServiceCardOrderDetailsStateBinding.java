/*
 * Holds typed references to the views of the activity_ac_service_card_order_details_state layout,
 * covering 22 views with ids and the root. A static table of ids to slots drives
 * ViewDataBinding.mapBindings, which walks the inflated tree once and returns the views in an
 * array that the constructor casts into public final fields. The dirty flag goes from -1 to 1 in
 * the constructor and to 0 when executeBindings runs, and no view is written along the way because
 * the layout declares no variables. The bind factory accepts only a root tagged for this layout,
 * and every inflate overload ends there or in DataBindingUtil.inflate.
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

public class ActivityAcServiceCardOrderDetailsStateBinding extends ViewDataBinding {
    /**
     * Null: the layout has no include tags, so no slot holds a nested binding.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array; slots 1 to 22 are used, and the root
     * takes slot 0 without an entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivServiceCardImg2;
    public final ImageView ivStateDetails;
    public final LinearLayout llBackServiceOrderState;
    public final LinearLayout llDdbh;
    public final LinearLayout llJysj;
    public final LinearLayout llPaySuccess;
    public final LinearLayout llQxsj;
    /**
     * The root view, taken from slot 0; only used to clear its layout tag.
     */
    private final LinearLayout mboundView0;
    /**
     * Nonzero while a rebind is pending; guarded by synchronized(this) wherever it is read or
     * written.
     */
    private long mDirtyFlags;
    public final TextView textView10;
    public final TextView tvKsTime;
    public final TextView tvSercardMonth2;
    public final TextView tvSercardNum2;
    public final TextView tvSercardSf;
    public final TextView tvSercardYf;
    public final TextView tvServiceCardDdbh;
    public final TextView tvServiceCardJysj;
    public final TextView tvServiceCardMoney3;
    public final TextView tvServiceCardQxsj;
    public final TextView tvServiceCardTitle3;
    public final TextView tvStateServiceCard;
    public final TextView tvTitleDetails;
    public final TextView tvZhTime;
    public final TextView tvZsjf2;

    static {
        // Example: R.id.tv_serviceCard_ddbh maps to 22, so tvServiceCardDdbh is cast from
        // bindings[22]. Adding a view means adding an entry here, raising the array length in the
        // constructor and adding a field and cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_back_service_order_state, 1);
        sViewsWithIds.put(R.id.tv_state_service_card, 2);
        sViewsWithIds.put(R.id.tv_title_details, 3);
        sViewsWithIds.put(R.id.iv_state_details, 4);
        sViewsWithIds.put(R.id.iv_service_card_img2, 5);
        sViewsWithIds.put(R.id.tv_service_card_title3, 6);
        sViewsWithIds.put(R.id.tv_zsjf2, 7);
        sViewsWithIds.put(R.id.tv_service_card_money3, 8);
        sViewsWithIds.put(R.id.tv_sercard_yf, 9);
        sViewsWithIds.put(R.id.tv_sercard_sf, 10);
        sViewsWithIds.put(R.id.ll_pay_success, 11);
        sViewsWithIds.put(R.id.tv_sercard_num2, 12);
        sViewsWithIds.put(R.id.tv_sercard_month2, 13);
        sViewsWithIds.put(R.id.tv_ks_time, 14);
        sViewsWithIds.put(R.id.tv_zh_time, 15);
        sViewsWithIds.put(R.id.ll_jysj, 16);
        sViewsWithIds.put(R.id.tv_serviceCard_jysj, 17);
        sViewsWithIds.put(R.id.ll_qxsj, 18);
        sViewsWithIds.put(R.id.tv_serviceCard_qxsj, 19);
        sViewsWithIds.put(R.id.ll_ddbh, 20);
        sViewsWithIds.put(R.id.textView10, 21);
        sViewsWithIds.put(R.id.tv_serviceCard_ddbh, 22);
    }

    public ActivityAcServiceCardOrderDetailsStateBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable local fields are registered, matching onFieldChange, which always returns
        // false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 23 equals the root plus the 22 mapped slots; if it were smaller, the highest slots would
        // be out of range for the reads below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.ivServiceCardImg2 = (ImageView) bindings[5];
        this.ivStateDetails = (ImageView) bindings[4];
        this.llBackServiceOrderState = (LinearLayout) bindings[1];
        this.llDdbh = (LinearLayout) bindings[20];
        this.llJysj = (LinearLayout) bindings[16];
        this.llPaySuccess = (LinearLayout) bindings[11];
        this.llQxsj = (LinearLayout) bindings[18];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so a repeated bind on this view fails its
        // tag check.
        this.mboundView0.setTag(null);
        this.textView10 = (TextView) bindings[21];
        this.tvKsTime = (TextView) bindings[14];
        this.tvSercardMonth2 = (TextView) bindings[13];
        this.tvSercardNum2 = (TextView) bindings[12];
        this.tvSercardSf = (TextView) bindings[10];
        this.tvSercardYf = (TextView) bindings[9];
        this.tvServiceCardDdbh = (TextView) bindings[22];
        this.tvServiceCardJysj = (TextView) bindings[17];
        this.tvServiceCardMoney3 = (TextView) bindings[8];
        this.tvServiceCardQxsj = (TextView) bindings[19];
        this.tvServiceCardTitle3 = (TextView) bindings[6];
        this.tvStateServiceCard = (TextView) bindings[2];
        this.tvTitleDetails = (TextView) bindings[3];
        this.tvZhTime = (TextView) bindings[15];
        this.tvZsjf2 = (TextView) bindings[7];
        // Stores this binding on the root view so the library can look it up from that view.
        setRootTag(root);
        // Leaves hasPendingBindings true until the scheduled rebind runs executeBindings.
        invalidateAll();
    }

    /**
     * The flag is written inside the lock and requestRebind is called after leaving it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flag to 0.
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
     * Returns false for any id because no variables exist, so a caller learns that nothing was
     * stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so no change can mark this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flag under the lock and writes no view; texts and images in these views
     * come only from callers.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAcServiceCardOrderDetailsStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default component, which is null unless the app sets one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAcServiceCardOrderDetailsStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAcServiceCardOrderDetailsStateBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ac_service_card_order_details_state, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAcServiceCardOrderDetailsStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAcServiceCardOrderDetailsStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is neither attached nor given layout parameters
        // resolved against a parent, and then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_ac_service_card_order_details_state, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAcServiceCardOrderDetailsStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAcServiceCardOrderDetailsStateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root tag passes; a view already bound has a null tag and reaches the
        // throw, whose message shows that tag.
        if ("layout/activity_ac_service_card_order_details_state_0".equals(view.getTag())) {
            return new ActivityAcServiceCardOrderDetailsStateBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
