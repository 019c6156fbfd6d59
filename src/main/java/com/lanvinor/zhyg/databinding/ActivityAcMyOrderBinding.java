/*
 * Holds references to the my-order screen's views and keeps three radio buttons' checked states in
 * step with a Boolean array variable. The constructor maps the inflated view tree into seven
 * slots, some found by tag and some by id, stores each view, records the binding on the root and
 * marks everything dirty. setArrays, or setVariable with id 1, stores the array, sets a dirty bit
 * and asks for a rebind. executeBindings later takes and clears the dirty bits under the object's
 * lock and pushes elements 0, 1 and 2 to the buy-car, service-card and integral-exchange buttons.
 */
package com.lanvinor.zhyg.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvinor.zhyg.R;

public class ActivityAcMyOrderBinding extends ViewDataBinding {
    
    /**
     * No included layouts, so mapBindings gets null here and walks only this view tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps view ids to slots in the bindings array; slots 0 to 4 are filled from view tags, so ids
     * only supply slots 5 and 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must match the casts in the constructor: slot 5 is cast to RadioGroup
        // and slot 6 to ViewPager.
        sViewsWithIds.put(R.id.radioGroup_order, 5);
        sViewsWithIds.put(R.id.vp_order, 6);
    }
    // views
    public final android.widget.RadioButton btnBuyCar;
    /**
     * Besides being public for callers, the three buttons have their checked state rewritten from
     * mArrays on every rebind, so a manual change can be overwritten.
     */
    public final android.widget.RadioButton btnIntegralExchange;
    public final android.widget.RadioButton btnServiceCard;
    /**
     * Kept private and used only to clear their binding tags.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    public final android.widget.RadioGroup radioGroupOrder;
    public final android.support.v4.view.ViewPager vpOrder;
    // variables
    private java.lang.Boolean[] mArrays;

    /**
     * The 0 passed to super means no observable fields are watched, which matches onFieldChange
     * always returning false.
     */
    public ActivityAcMyOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is the total slot count: five tagged views (0 to 4) plus the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnBuyCar = (android.widget.RadioButton) bindings[2];
        // Tags on views found by tag are cleared after lookup; the id-mapped views in slots 5 and
        // 6 keep theirs.
        this.btnBuyCar.setTag(null);
        this.btnIntegralExchange = (android.widget.RadioButton) bindings[4];
        this.btnIntegralExchange.setTag(null);
        this.btnServiceCard = (android.widget.RadioButton) bindings[3];
        this.btnServiceCard.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.radioGroupOrder = (android.widget.RadioGroup) bindings[5];
        this.vpOrder = (android.support.v4.view.ViewPager) bindings[6];
        setRootTag(root);
        // Marks a full rebind before any variable is set, so the first pass runs with mArrays null
        // and leaves all three buttons unchecked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; assigning rather than ORing is harmless because
                // executeBindings tests 0x1 and 0x2 together.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use, so a flag set on another
        // thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is known; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        switch (variableId) {
            case 1 :
                setArrays((java.lang.Boolean[]) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Keeps the caller's array reference as given, so changing its elements later shows nothing
     * until setArrays or invalidateAll runs again.
     */
    public void setArrays(java.lang.Boolean[] Arrays) {
        this.mArrays = Arrays;
        synchronized(this) {
            // ORs in bit 0x1 so a pending full rebind (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public java.lang.Boolean[] getArrays() {
        return mArrays;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one lock means a setArrays call arriving later in this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean arraysI2 = null;
        java.lang.Boolean arraysI1 = null;
        // Read once into a local so all three elements come from the same array even if setArrays
        // swaps it mid-pass.
        java.lang.Boolean[] arrays = mArrays;
        java.lang.Boolean arraysI0 = null;
        boolean arraysI2Unboxed = false;
        boolean arraysI1Unboxed = false;
        boolean arraysI0Unboxed = false;

        // 0x3 covers both the setArrays bit (0x1) and the full-rebind bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // A null array leaves all three elements null; getFromArray also yields null for
                // an index past the end, so short arrays are accepted.
                if (arrays != null) {
                    // read arrays[2]
                    arraysI2 = getFromArray(arrays, 2);
                    // read arrays[1]
                    arraysI1 = getFromArray(arrays, 1);
                    // read arrays[0]
                    arraysI0 = getFromArray(arrays, 0);
                }


                // read safeUnbox(arrays[2])
                arraysI2Unboxed = android.databinding.DynamicUtil.safeUnbox(arraysI2);
                // read safeUnbox(arrays[1])
                arraysI1Unboxed = android.databinding.DynamicUtil.safeUnbox(arraysI1);
                // read safeUnbox(arrays[0])
                arraysI0Unboxed = android.databinding.DynamicUtil.safeUnbox(arraysI0);
        }
        // Since safeUnbox turns null into false, {false, true, null} checks only btnServiceCard,
        // and a null or empty array unchecks all three.
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter only calls setChecked when the state differs, so an unchanged value
            // fires no checked-change event.
            CompoundButtonBindingAdapter.setChecked(this.btnBuyCar, arraysI0Unboxed);
            CompoundButtonBindingAdapter.setChecked(this.btnIntegralExchange, arraysI2Unboxed);
            CompoundButtonBindingAdapter.setChecked(this.btnServiceCard, arraysI1Unboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Same as the four-argument form, using the default binding component.
     */
    public static ActivityAcMyOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAcMyOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAcMyOrderBinding>inflate(inflater, com.lanvinor.zhyg.R.layout.activity_ac_my_order, root, attachToRoot, bindingComponent);
    }
    public static ActivityAcMyOrderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so no parent layout params apply, then goes
     * through the tag check in bind.
     */
    public static ActivityAcMyOrderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanvinor.zhyg.R.layout.activity_ac_my_order, null, false), bindingComponent);
    }
    public static ActivityAcMyOrderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAcMyOrderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, or one with no tag,
        // gets a RuntimeException naming the tag found.
        if (!"layout/activity_ac_my_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAcMyOrderBinding(bindingComponent, view);
    }
}
