/*
 * Binds the activity_ac_chooseuway_details layout, a LinearLayout root with a single WebView, to
 * an object that exposes that WebView as webViewChoo. Callers either inflate through the static
 * factories or wrap an inflated view with bind, which first checks the root's tag. With no
 * variables and nothing observed, setVariable rejects every id and executeBindings only resets the
 * dirty flag.
 */
package com.lanvinor.zhyg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.lanvinor.zhyg.R;

public class ActivityAcChooseuwayDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views to find by id, with each id's slot in the bindings array; the root keeps
     * slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    public final WebView webViewChoo;
    /**
     * The value -1 sets every bit, so hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.webView_choo, 1);
    }

    public ActivityAcChooseuwayDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Requests 2 slots, one for the root and one for the WebView, to match the ids registered
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag on this view is removed after mapping, so it no longer matches the string that
        // bind looks for.
        this.mboundView0.setTag(null);
        this.webViewChoo = (WebView) bindings[1];
        setRootTag(root);
        // Ensures the first rebind pass runs, even though nothing is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Uses only bit 0, because the layout has no variables that need their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing the flags inside the same lock keeps a concurrent
            // invalidateAll from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAcChooseuwayDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The three-argument form uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcChooseuwayDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAcChooseuwayDetailsBinding) DataBindingUtil.<ActivityAcChooseuwayDetailsBinding>inflate(inflater, R.layout.activity_ac_chooseuway_details, root, attachToRoot, bindingComponent);
    }

    public static ActivityAcChooseuwayDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcChooseuwayDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then passes the view through bind so its tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_ac_chooseuway_details, null, false), bindingComponent);
    }

    public static ActivityAcChooseuwayDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcChooseuwayDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including a view with no tag.
        if (!"layout/activity_ac_chooseuway_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAcChooseuwayDetailsBinding(bindingComponent, view);
    }
}
