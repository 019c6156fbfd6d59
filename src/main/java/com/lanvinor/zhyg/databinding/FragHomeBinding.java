/*
 * Gives typed access to the forty-one id-bearing views of the frag_home layout, whose root is a
 * RelativeLayout. Several are project or library widget classes: SuperSwipeRefreshLayout,
 * MyScrollView, ConvenientBanner and DetialGallery. The static inflate and bind factories all
 * reach the constructor. The constructor collects the views in a single mapBindings pass, places
 * each into a public final field, stores the binding on the root and marks it dirty. With no
 * layout variables or observed fields, the later executeBindings pass only clears mDirtyFlags.
 * Callers then work with the exposed fields directly.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.view.weidget.DetialGallery;
import com.lanvinor.zhyg.view.weidget.MyScrollView;
import com.lanvinor.zhyg.view.weidget.SuperSwipeRefreshLayout;

public class FragHomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot, numbered 1 to 41 in the order of the put calls. Slot 0 is kept for
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnMoreChange;
    public final Button button;
    public final Button button1;
    public final DetialGallery gallery;
    public final ConvenientBanner homeBanner;
    public final ImageView ivMessage;
    public final ImageView ivMessage1;
    public final LinearLayout liveIntegral;
    public final LinearLayout llApplyShop;
    public final LinearLayout llBonusPoints;
    public final LinearLayout llCashAccount;
    public final LinearLayout llChange;
    public final LinearLayout llCys;
    public final LinearLayout llHomeAttestation;
    public final LinearLayout llMyComm;
    public final LinearLayout llNewCar;
    public final LinearLayout llOrder;
    public final LinearLayout llPartner;
    public final LinearLayout llPayMem;
    public final LinearLayout llServiceCard1;
    private final RelativeLayout mboundView0;
    public final LinearLayout myCashAcconut;
    public final RecyclerView rcvHome;
    public final RecyclerView rcvHomeChange;
    public final RecyclerView rcvMallChange;
    public final SuperSwipeRefreshLayout refreshHome;
    public final RelativeLayout relChange;
    public final RelativeLayout relCys;
    public final RelativeLayout relService;
    public final RelativeLayout rlNewCar;
    public final MyScrollView scrollViewHome;
    public final TextView textView3;
    public final TextView textView4;
    public final View titleLine;
    public final TextView tvTitle;
    public final View viewChange;
    public final View viewCys;
    public final View viewCys1;
    public final View viewNewCar;
    public final View viewNewCar1;
    public final View viewService;
    public final View viewService1;
    /**
     * Begins with all bits set, so a fresh binding reports pending bindings until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot numbers drive the reads below. refresh_home is slot 1, so refreshHome reads
        // bindings[1], and scrollView_home is slot 2, giving scrollViewHome.
        sViewsWithIds.put(R.id.refresh_home, 1);
        sViewsWithIds.put(R.id.scrollView_home, 2);
        sViewsWithIds.put(R.id.home_banner, 3);
        sViewsWithIds.put(R.id.iv_message, 4);
        sViewsWithIds.put(R.id.my_cash_acconut, 5);
        sViewsWithIds.put(R.id.live_integral, 6);
        sViewsWithIds.put(R.id.ll_bonus_points, 7);
        sViewsWithIds.put(R.id.ll_my_comm, 8);
        sViewsWithIds.put(R.id.ll_cash_account, 9);
        sViewsWithIds.put(R.id.ll_home_attestation, 10);
        sViewsWithIds.put(R.id.ll_pay_mem, 11);
        sViewsWithIds.put(R.id.textView4, 12);
        sViewsWithIds.put(R.id.ll_partner, 13);
        sViewsWithIds.put(R.id.ll_apply_shop, 14);
        sViewsWithIds.put(R.id.textView3, 15);
        sViewsWithIds.put(R.id.ll_order, 16);
        sViewsWithIds.put(R.id.view_new_car1, 17);
        sViewsWithIds.put(R.id.button, 18);
        sViewsWithIds.put(R.id.ll_new_car, 19);
        sViewsWithIds.put(R.id.view_new_car, 20);
        sViewsWithIds.put(R.id.rl_new_car, 21);
        sViewsWithIds.put(R.id.rcv_home, 22);
        sViewsWithIds.put(R.id.button1, 23);
        sViewsWithIds.put(R.id.ll_cys, 24);
        sViewsWithIds.put(R.id.view_cys, 25);
        sViewsWithIds.put(R.id.rel_cys, 26);
        sViewsWithIds.put(R.id.rcv_home_change, 27);
        sViewsWithIds.put(R.id.view_cys1, 28);
        sViewsWithIds.put(R.id.ll_service_card1, 29);
        sViewsWithIds.put(R.id.view_service1, 30);
        sViewsWithIds.put(R.id.rel_service, 31);
        sViewsWithIds.put(R.id.gallery, 32);
        sViewsWithIds.put(R.id.view_service, 33);
        sViewsWithIds.put(R.id.ll_change, 34);
        sViewsWithIds.put(R.id.view_change, 35);
        sViewsWithIds.put(R.id.rel_change, 36);
        sViewsWithIds.put(R.id.rcv_mall_change, 37);
        sViewsWithIds.put(R.id.btn_more_change, 38);
        sViewsWithIds.put(R.id.tv_title, 39);
        sViewsWithIds.put(R.id.iv_message_1, 40);
        sViewsWithIds.put(R.id.title_line, 41);
    }

    public FragHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 42 is the forty-one id slots plus the root at slot 0. A slot whose id is
        // missing from the inflated tree stays null, so its field below would be null.
        final Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        // Each cast must match the class the layout declares for that id. For example,
        // bindings[32] must be a DetialGallery or construction fails with a ClassCastException.
        this.btnMoreChange = (Button) bindings[38];
        this.button = (Button) bindings[18];
        this.button1 = (Button) bindings[23];
        this.gallery = (DetialGallery) bindings[32];
        this.homeBanner = (ConvenientBanner) bindings[3];
        this.ivMessage = (ImageView) bindings[4];
        this.ivMessage1 = (ImageView) bindings[40];
        this.liveIntegral = (LinearLayout) bindings[6];
        this.llApplyShop = (LinearLayout) bindings[14];
        this.llBonusPoints = (LinearLayout) bindings[7];
        this.llCashAccount = (LinearLayout) bindings[9];
        this.llChange = (LinearLayout) bindings[34];
        this.llCys = (LinearLayout) bindings[24];
        this.llHomeAttestation = (LinearLayout) bindings[10];
        this.llMyComm = (LinearLayout) bindings[8];
        this.llNewCar = (LinearLayout) bindings[19];
        this.llOrder = (LinearLayout) bindings[16];
        this.llPartner = (LinearLayout) bindings[13];
        this.llPayMem = (LinearLayout) bindings[11];
        this.llServiceCard1 = (LinearLayout) bindings[29];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind checked, now that the root has been stored.
        this.mboundView0.setTag(null);
        this.myCashAcconut = (LinearLayout) bindings[5];
        this.rcvHome = (RecyclerView) bindings[22];
        this.rcvHomeChange = (RecyclerView) bindings[27];
        this.rcvMallChange = (RecyclerView) bindings[37];
        this.refreshHome = (SuperSwipeRefreshLayout) bindings[1];
        this.relChange = (RelativeLayout) bindings[36];
        this.relCys = (RelativeLayout) bindings[26];
        this.relService = (RelativeLayout) bindings[31];
        this.rlNewCar = (RelativeLayout) bindings[21];
        this.scrollViewHome = (MyScrollView) bindings[2];
        this.textView3 = (TextView) bindings[15];
        this.textView4 = (TextView) bindings[12];
        this.titleLine = (View) bindings[41];
        this.tvTitle = (TextView) bindings[39];
        this.viewChange = (View) bindings[35];
        this.viewCys = (View) bindings[25];
        this.viewCys1 = (View) bindings[28];
        this.viewNewCar = (View) bindings[20];
        this.viewNewCar1 = (View) bindings[17];
        this.viewService = (View) bindings[33];
        this.viewService1 = (View) bindings[30];
        // Must come after every field is assigned, since it publishes this binding on the root
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Requests a later executeBindings pass. Repeated calls before that pass still leave
        // mDirtyFlags at 0x1, so pending passes do not accumulate here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean an invalidation has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // frag_home declares no variables, so every variable id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable local fields were registered in the constructor, so this always reports
        // that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means an invalidateAll on
            // another thread lands either before this read or after it, where it schedules a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates frag_home into the given parent when attachToRoot is true, and
        // picks the binding class from the layout.
        return (FragHomeBinding)DataBindingUtil.<FragHomeBinding>inflate(inflater, com.lanvinor.zhyg.R.layout.frag_home, root, attachToRoot, bindingComponent);
    }

    public static FragHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout parameters from a container are not applied; the tree
        // is then validated by bind.
        return bind(inflater.inflate(com.lanvinor.zhyg.R.layout.frag_home, null, false), bindingComponent);
    }

    public static FragHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from frag_home carries this tag. Any other view, or one whose tag
        // was cleared, raises a RuntimeException that names the tag found.
        if (!"layout/frag_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragHomeBinding(bindingComponent, view);
    }
}
