/*
 * Exposes the views of the activity_ac_message layout as public final fields: a back button, a
 * clear action, a settings icon, three entry rows, and three unread-count text views. Entry
 * through bind or inflate leads to the constructor, which fills an array with mapBindings using
 * the slot numbers in sViewsWithIds and casts each slot into its field. Because the class declares
 * no variables or observed fields, the flag methods only record and clear a pending pass.
 */
package com.lanvinor.zhyg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;

public class ActivityAcMessageBinding extends ViewDataBinding {
    /**
     * Null because there are no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 10 and the root takes slot 0, giving the 11-slot array in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivSet;
    public final LinearLayout llBack;
    public final LinearLayout llBussInform;
    public final LinearLayout llDealInform;
    public final LinearLayout llSysProclamation;
    /**
     * Root LinearLayout, kept privately so its tag can be cleared.
     */
    private final LinearLayout mboundView0;
    public final TextView textView2;
    public final TextView tvClear;
    public final TextView tvUnRead1;
    public final TextView tvUnRead2;
    public final TextView tvUnRead3;
    /**
     * -1 sets every bit, so a fresh binding counts as pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ll_back, 1);
        sViewsWithIds.put(R.id.tv_clear, 2);
        sViewsWithIds.put(R.id.iv_set, 3);
        sViewsWithIds.put(R.id.ll_sys_proclamation, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.tv_unRead1, 6);
        sViewsWithIds.put(R.id.ll_deal_inform, 7);
        sViewsWithIds.put(R.id.tv_unRead2, 8);
        sViewsWithIds.put(R.id.ll_buss_inform, 9);
        sViewsWithIds.put(R.id.tv_unRead3, 10);
    }

    /**
     * For example, R.id.tv_unRead3 is entered under 10, so bindings[10] is cast into tvUnRead3. A
     * view of another class makes the cast throw ClassCastException.
     */
    public ActivityAcMessageBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        this.ivSet = (ImageView) bindings[3];
        this.llBack = (LinearLayout) bindings[1];
        this.llBussInform = (LinearLayout) bindings[9];
        this.llDealInform = (LinearLayout) bindings[7];
        this.llSysProclamation = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout marker from the root before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        this.textView2 = (TextView) bindings[5];
        this.tvClear = (TextView) bindings[2];
        this.tvUnRead1 = (TextView) bindings[6];
        this.tvUnRead2 = (TextView) bindings[8];
        this.tvUnRead3 = (TextView) bindings[10];
        setRootTag(view);
        // Kept last so requestRebind never sees unassigned fields.
        this.invalidateAll();
    }

    public static ActivityAcMessageBinding bind(View view) {
        return ActivityAcMessageBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcMessageBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // A view without this exact marker tag, including an untagged one, makes bind throw, and
        // the message includes the tag that was found.
        if (!"layout/activity_ac_message_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new ActivityAcMessageBinding(dataBindingComponent, view);
    }

    public static ActivityAcMessageBinding inflate(LayoutInflater layoutInflater) {
        return ActivityAcMessageBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return ActivityAcMessageBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
        // Returns the binding through DataBindingUtil, cast down from ViewDataBinding; the view is
        // added to viewGroup only when attachToRoot is true.
        return (ActivityAcMessageBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_ac_message, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static ActivityAcMessageBinding inflate(LayoutInflater layoutInflater, DataBindingComponent dataBindingComponent) {
        // Inflates without a parent, so root layout_ attributes are ignored, then checks the tag
        // through bind.
        return ActivityAcMessageBinding.bind(layoutInflater.inflate(R.layout.activity_ac_message, null, false), dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags inside the lock makes an invalidation that arrives later
        // survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Pending whenever the flags are nonzero.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            long clean = 0;
            boolean pending = dirtyFlags != clean;
            return pending;
        }
    }

    /**
     * Sets the flag under the lock and calls requestRebind after releasing it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports false for every variable id.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
