/*
 * Holds references to the offline-pay screen's views for code that fills them in; it has no
 * binding variables, so a rebind changes nothing on screen. The constructor maps the inflated tree
 * into nine slots, two found by binding tag (0 and 1) and seven by view id, clears the tags on the
 * tagged ones, records the binding on the root and marks itself dirty. executeBindings only clears
 * that dirty state, and setVariable rejects every variable. Instances come from the static inflate
 * and bind methods, which check the root's layout tag.
 */
package com.lanvinor.zhyg.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvinor.zhyg.R;

public class ActivityAcOfflinePayBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slots 2 to 8 come from these ids; slots 0 and 1 are found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.carImage, 2);
        sViewsWithIds.put(R.id.detail_name, 3);
        sViewsWithIds.put(R.id.disCount, 4);
        sViewsWithIds.put(R.id.disCountPrice, 5);
        sViewsWithIds.put(R.id.priceDisparities_RelativeLayout, 6);
        sViewsWithIds.put(R.id.priceDisparities, 7);
        sViewsWithIds.put(R.id.tv_now_pay, 8);
    }
    // views
    public final android.widget.ImageView carImage;
    public final android.widget.TextView detailName;
    public final android.widget.TextView disCount;
    public final android.widget.TextView disCountPrice;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView priceDisparities;
    public final android.widget.RelativeLayout priceDisparitiesRelativeLayout;
    /**
     * Typed only as View, so callers need a cast to use layout-specific methods.
     */
    public final android.view.View title;
    public final android.widget.TextView tvNowPay;

    public ActivityAcOfflinePayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: two tagged views plus seven id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.carImage = (android.widget.ImageView) bindings[2];
        this.detailName = (android.widget.TextView) bindings[3];
        this.disCount = (android.widget.TextView) bindings[4];
        this.disCountPrice = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.priceDisparities = (android.widget.TextView) bindings[7];
        this.priceDisparitiesRelativeLayout = (android.widget.RelativeLayout) bindings[6];
        // Re-reads slot 1, so title and mboundView1 are one object and setTag(null) runs on it a
        // second time with no further effect.
        this.title = (android.view.View) bindings[1];
        this.title.setTag(null);
        this.tvNowPay = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // Leaves flag 0x1 set, so hasPendingBindings reports true until the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because there are no variables; it only marks a pass as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means the constructor's invalidateAll, or a later call, has not yet been
            // followed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // With no variables declared, every id is refused with false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so any field change reports false and marks nothing
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole effect; there are no expressions to evaluate, so the
        // views keep whatever the calling code set.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityAcOfflinePayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAcOfflinePayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this class through its binding path.
        return android.databinding.DataBindingUtil.<ActivityAcOfflinePayBinding>inflate(inflater, com.lanvinor.zhyg.R.layout.activity_ac__offline_pay, root, attachToRoot, bindingComponent);
    }
    public static ActivityAcOfflinePayBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAcOfflinePayBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind's tag check.
        return bind(inflater.inflate(com.lanvinor.zhyg.R.layout.activity_ac__offline_pay, null, false), bindingComponent);
    }
    public static ActivityAcOfflinePayBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAcOfflinePayBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this exact layout tag is refused with a RuntimeException that includes
        // the tag it found.
        if (!"layout/activity_ac__offline_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAcOfflinePayBinding(bindingComponent, view);
    }
}
