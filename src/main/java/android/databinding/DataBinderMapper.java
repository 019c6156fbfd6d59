/*
 * Maps the app's layout resources to their binding classes in two steps. getLayoutId turns a root
 * view's tag string into a layout resource id, and getDataBinder turns that id plus the view into
 * a binding by calling the matching class's static bind. Both methods cover the same 29 layouts,
 * so every nonzero id from getLayoutId has a case in getDataBinder. An unknown tag yields 0 and an
 * unknown id yields null. convertBrIdToString resolves small integer ids to names through a fixed
 * static array, and that array is the only state shared between calls.
 */
package android.databinding;

import android.view.View;

import com.lanvinor.zhyg.databinding.ActivityAcApplyShopBinding;
import com.lanvinor.zhyg.databinding.ActivityAcBannerClickBinding;
import com.lanvinor.zhyg.databinding.ActivityAcBonusPointsBinding;
import com.lanvinor.zhyg.databinding.ActivityAcCashAccountBinding;
import com.lanvinor.zhyg.databinding.ActivityAcChooseuwayDetailsBinding;
import com.lanvinor.zhyg.databinding.ActivityAcIntegrlalchangeOrderDetailsPayBinding;
import com.lanvinor.zhyg.databinding.ActivityAcLiveIntegralBinding;
import com.lanvinor.zhyg.databinding.ActivityAcMakeupDifferenceBinding;
import com.lanvinor.zhyg.databinding.ActivityAcMessageBinding;
import com.lanvinor.zhyg.databinding.ActivityAcMyCashAccountBinding;
import com.lanvinor.zhyg.databinding.ActivityAcMyCommissionBinding;
import com.lanvinor.zhyg.databinding.ActivityAcMyOrderBinding;
import com.lanvinor.zhyg.databinding.ActivityAcOfflinePayBinding;
import com.lanvinor.zhyg.databinding.ActivityAcOrderCarPayBinding;
import com.lanvinor.zhyg.databinding.ActivityAcOrderDetailsBinding;
import com.lanvinor.zhyg.databinding.ActivityAcPayBinding;
import com.lanvinor.zhyg.databinding.ActivityAcPaySuccessBinding;
import com.lanvinor.zhyg.databinding.ActivityAcPaymentDetailsBinding;
import com.lanvinor.zhyg.databinding.ActivityAcPaymentVoucherBinding;
import com.lanvinor.zhyg.databinding.ActivityAcRedIntegrationBinding;
import com.lanvinor.zhyg.databinding.ActivityAcServiceCardBinding;
import com.lanvinor.zhyg.databinding.ActivityAcServiceCardOrderDetailsBinding;
import com.lanvinor.zhyg.databinding.ActivityAcServiceCardOrderDetailsStateBinding;
import com.lanvinor.zhyg.databinding.ActivityAcShopPropertyBinding;
import com.lanvinor.zhyg.databinding.ActivityAcSureServiceCardOrderBinding;
import com.lanvinor.zhyg.databinding.ActivityAcSysProclamationBinding;
import com.lanvinor.zhyg.databinding.ActivityAcTransactionInformBinding;
import com.lanvinor.zhyg.databinding.ActivityAcWhiteIntegrationBinding;
import com.lanvinor.zhyg.databinding.FragHomeBinding;

/**
 * Holds no instance state, so one instance can serve any number of lookups and the methods give
 * the same answer for the same input however often they are called.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 17;
    public DataBinderMapper() {
    }

    /**
     * Binds a single root view to the binding class of the layout it was inflated from, with
     * bindingComponent passed through unchanged to that class's bind. The layoutId is expected to
     * come from getLayoutId, or to be an equivalent R.layout value; any other id, including the 0
     * that getLayoutId returns for an unknown tag, gets null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        ViewDataBinding binding = null;
            // Case labels must be compile-time constants, so the R.layout fields must be static
            // final ints, and two layouts sharing one id would not compile. Adding a layout means
            // adding a case here, a matching tag case in getLayoutId, and an import for its
            // binding class.
            switch (layoutId) {
                // Each case returns directly from the method, so there is no fall-through between
                // cases and the break statements are not needed.
                case com.lanvinor.zhyg.R.layout.activity_ac__banner_click: {
                    return ActivityAcBannerClickBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac__bonus_points: {
                    return ActivityAcBonusPointsBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac__live__integral: {
                    return ActivityAcLiveIntegralBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac__offline_pay: {
                    return ActivityAcOfflinePayBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac__order_car_pay: {
                    return ActivityAcOrderCarPayBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac__red__integration: {
                    return ActivityAcRedIntegrationBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac__white__integration: {
                    return ActivityAcWhiteIntegrationBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac_apply_shop: {
                    return ActivityAcApplyShopBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac_cash_account: {
                    return ActivityAcCashAccountBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac_chooseuway_details: {
                    return ActivityAcChooseuwayDetailsBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac_integrlalchange_order_details_pay: {
                    return ActivityAcIntegrlalchangeOrderDetailsPayBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac_makeup_difference: {
                    return ActivityAcMakeupDifferenceBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac_message: {
                    return ActivityAcMessageBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac_my_cash_account: {
                    return ActivityAcMyCashAccountBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac_my_commission: {
                    return ActivityAcMyCommissionBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac_my_order: {
                    return ActivityAcMyOrderBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac_order_details: {
                    return ActivityAcOrderDetailsBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac_pay: {
                    return ActivityAcPayBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac_pay_success: {
                    return ActivityAcPaySuccessBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac_payment_details: {
                    return ActivityAcPaymentDetailsBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac_payment_voucher: {
                    return ActivityAcPaymentVoucherBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac_service_card: {
                    return ActivityAcServiceCardBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac_service_card_order_details: {
                    return ActivityAcServiceCardOrderDetailsBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac_service_card_order_details_state: {
                    return ActivityAcServiceCardOrderDetailsStateBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac_shop_property: {
                    return ActivityAcShopPropertyBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac_sure_service_card_order: {
                    return ActivityAcSureServiceCardOrderBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac_sys_proclamation: {
                    return ActivityAcSysProclamationBinding.bind(view, bindingComponent);
                }
                case com.lanvinor.zhyg.R.layout.activity_ac_transaction_inform: {
                    return ActivityAcTransactionInformBinding.bind(view, bindingComponent);
                }
                // The one fragment layout in the table is handled the same way as the activity
                // layouts, since only the id and the bind call differ per case.
                case com.lanvinor.zhyg.R.layout.frag_home: {
                    return FragHomeBinding.bind(view, bindingComponent);
                }
            }
        // Reached only when no case matched; binding is still null here, so an unmatched id
        // returns null rather than throwing.
        return binding;
    }

    /**
     * Overload for a layout whose binding spans several root views. It returns null for every
     * input, because none of the 29 layouts in this table is bound through this path.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Resolves the tag stored on a layout's root view to its layout resource id, returning 0 when
     * the tag is null or not one of the known tags. Each known tag has the form "layout/<name>_0",
     * for example "layout/activity_ac_pay_0" for R.layout.activity_ac_pay.
     */
    int getLayoutId(String tag) {
        // A null tag would throw on hashCode below, so it is answered with 0 first.
        if (tag == null) {
            return 0;
        }
        // Switching on String.hashCode narrows each lookup to one case by an int comparison, and
        // the equals test inside that case then confirms the exact string. The case values are the
        // hashCode results of the tag literals they guard, so editing a tag string means
        // recomputing its case value.
        final int code = tag.hashCode();
        // The labels are in ascending order for readability only; a Java switch matches any label
        // order the same way.
        switch (code) {
            case -1904902614: {
                // Needed because different strings can share a hash code; a tag that hashes to
                // this value but differs in text fails here and does not get this layout's id.
                if(tag.equals("layout/activity_ac_apply_shop_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac_apply_shop;
                }
                // On a hash match with a different string, control leaves the switch and ends at
                // the final return of 0. If two known tags ever shared a hash code, both equals
                // checks would have to sit inside the same case.
                break;
            }
            case -1901452863: {
                if(tag.equals("layout/activity_ac__bonus_points_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac__bonus_points;
                }
                break;
            }
            case -1483681304: {
                if(tag.equals("layout/activity_ac_sys_proclamation_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac_sys_proclamation;
                }
                break;
            }
            case -1481656752: {
                if(tag.equals("layout/activity_ac__order_car_pay_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac__order_car_pay;
                }
                break;
            }
            case -1475398618: {
                if(tag.equals("layout/activity_ac_message_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac_message;
                }
                break;
            }
            case -1270197592: {
                if(tag.equals("layout/activity_ac_payment_details_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac_payment_details;
                }
                break;
            }
            case -1239035363: {
                if(tag.equals("layout/activity_ac_service_card_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac_service_card;
                }
                break;
            }
            case -1223256245: {
                if(tag.equals("layout/activity_ac_pay_success_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac_pay_success;
                }
                break;
            }
            case -1168086285: {
                if(tag.equals("layout/activity_ac__banner_click_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac__banner_click;
                }
                break;
            }
            case -464288959: {
                if(tag.equals("layout/activity_ac__red__integration_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac__red__integration;
                }
                break;
            }
            case -404995711: {
                if(tag.equals("layout/activity_ac_service_card_order_details_state_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac_service_card_order_details_state;
                }
                break;
            }
            case -334439024: {
                if(tag.equals("layout/activity_ac__offline_pay_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac__offline_pay;
                }
                break;
            }
            case -139187017: {
                if(tag.equals("layout/activity_ac_chooseuway_details_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac_chooseuway_details;
                }
                break;
            }
            case -603470: {
                if(tag.equals("layout/activity_ac_sure_service_card_order_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac_sure_service_card_order;
                }
                break;
            }
            case 224338141: {
                if(tag.equals("layout/activity_ac_shop_property_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac_shop_property;
                }
                break;
            }
            case 270986166: {
                if(tag.equals("layout/activity_ac__live__integral_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac__live__integral;
                }
                break;
            }
            case 331145682: {
                if(tag.equals("layout/activity_ac_makeup_difference_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac_makeup_difference;
                }
                break;
            }
            case 450361214: {
                if(tag.equals("layout/activity_ac_my_order_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac_my_order;
                }
                break;
            }
            case 569318639: {
                if(tag.equals("layout/activity_ac_service_card_order_details_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac_service_card_order_details;
                }
                break;
            }
            case 661565220: {
                if(tag.equals("layout/activity_ac_cash_account_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac_cash_account;
                }
                break;
            }
            // Traced example: the tag "layout/frag_home_0" lands on this case by its hash code,
            // passes the equals check, and returns R.layout.frag_home, which getDataBinder then
            // binds with FragHomeBinding.
            case 938008664: {
                if(tag.equals("layout/frag_home_0")) {
                    return com.lanvinor.zhyg.R.layout.frag_home;
                }
                break;
            }
            case 1153117545: {
                if(tag.equals("layout/activity_ac__white__integration_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac__white__integration;
                }
                break;
            }
            case 1256621959: {
                if(tag.equals("layout/activity_ac_pay_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac_pay;
                }
                break;
            }
            case 1435685184: {
                if(tag.equals("layout/activity_ac_integrlalchange_order_details_pay_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac_integrlalchange_order_details_pay;
                }
                break;
            }
            case 1512694128: {
                if(tag.equals("layout/activity_ac_order_details_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac_order_details;
                }
                break;
            }
            case 1747223572: {
                if(tag.equals("layout/activity_ac_payment_voucher_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac_payment_voucher;
                }
                break;
            }
            case 1869538227: {
                if(tag.equals("layout/activity_ac_my_cash_account_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac_my_cash_account;
                }
                break;
            }
            case 2024153405: {
                if(tag.equals("layout/activity_ac_my_commission_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac_my_commission;
                }
                break;
            }
            case 2138863149: {
                if(tag.equals("layout/activity_ac_transaction_inform_0")) {
                    return com.lanvinor.zhyg.R.layout.activity_ac_transaction_inform;
                }
                break;
            }
        }
        // 0 is the not-found result, for a tag with no matching hash code as well as for a hash
        // match whose text differs.
        return 0;
    }
    /**
     * Returns the name stored at index id in the static key table, or null for an id outside it.
     * With the two entries below, id 0 gives "_all", id 1 gives "arrays", and id 2 or -1 gives
     * null.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked because a negative id or one past the end would otherwise throw
        // ArrayIndexOutOfBoundsException instead of yielding null.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // The returned string is the array's own element; the array is reachable from other code
        // in this class, so a change to an entry changes later results.
        return InnerBrLookup.sKeys[id];
    }
    /**
     * Held in a nested static class, so the array is created when this class is first used rather
     * than when DataBinderMapper is loaded.
     */
    private static class InnerBrLookup {
        /**
         * Index order is significant: the position of each string is the id that
         * convertBrIdToString maps to it, so inserting or reordering entries changes which name
         * every id resolves to.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"arrays"};
    }
}
