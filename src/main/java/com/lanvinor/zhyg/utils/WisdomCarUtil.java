/*
 * Refills caller-owned lists with the fixed choices for car filters: price ranges and vehicle
 * types. Each method clears the given list, appends its entries in display order, and returns that
 * same list. Repeated calls therefore rebuild the contents rather than grow them. Index 0 of each
 * list is the unfiltered "all" entry.
 */
package com.lanvinor.zhyg.utils;

import com.lanvinor.zhyg.model.bean.DiscountBean;

import java.util.ArrayList;

public class WisdomCarUtil {
    /*
* 初始化设置价格区间的集合
*/
    public static ArrayList<DiscountBean> initDiscount(ArrayList<DiscountBean> discountList) {
        // Clearing first lets callers reuse one list without duplicated entries. A null list
        // throws here.
        discountList.clear();
        DiscountBean discountBean = new DiscountBean();
        discountBean.setContext("全部");
        // An empty string marks an open bound. The first entry has both bounds empty, so it
        // applies no price limit.
        discountBean.setPriceMin("");
        discountBean.setPriceMax("");
        DiscountBean discountBean2 = new DiscountBean();
        discountBean2.setContext("一万以内");
        discountBean2.setPriceMin("");
        // Adjacent ranges share an endpoint: 10000 is the max of this entry and the min of the
        // next. Whether a boundary price counts once or twice depends on how the consumer compares
        // the values.
        discountBean2.setPriceMax("10000");
        DiscountBean discountBean3 = new DiscountBean();
        discountBean3.setContext("1-2万");
        discountBean3.setPriceMin("10000");
        discountBean3.setPriceMax("20000");
        DiscountBean discountBean4 = new DiscountBean();
        discountBean4.setContext("2-3万");
        discountBean4.setPriceMin("20000");
        discountBean4.setPriceMax("30000");
        DiscountBean discountBean5 = new DiscountBean();
        discountBean5.setContext("3-4万");
        discountBean5.setPriceMin("30000");
        discountBean5.setPriceMax("40000");
        DiscountBean discountBean6 = new DiscountBean();
        discountBean6.setContext("4-5万");
        discountBean6.setPriceMin("40000");
        discountBean6.setPriceMax("50000");
        DiscountBean discountBean7 = new DiscountBean();
        discountBean7.setContext("5万以上");
        discountBean7.setPriceMin("50000");
        // The last range has a min of 50000 and an empty max, so it is unbounded above.
        discountBean7.setPriceMax("");
        // The order of these adds is the on-screen order. The "all" entry ends up at index 0.
        discountList.add(discountBean);
        discountList.add(discountBean2);
        discountList.add(discountBean3);
        discountList.add(discountBean4);
        discountList.add(discountBean5);
        discountList.add(discountBean6);
        discountList.add(discountBean7);

        return discountList;
    }

    /*
    * 初始化设置车辆类型的集合
    * */

    public static ArrayList<String> initModels(ArrayList<String> modelsList) {
        // The list is cleared for the same reason as in initDiscount, so reuse never duplicates
        // entries.
        modelsList.clear();
        // The first entry is the no-filter choice, and the rest are specific vehicle classes.
        modelsList.add("全部");
        modelsList.add("微小汽车");
        modelsList.add("紧凑汽车");
        modelsList.add("中型车");
        modelsList.add("中大型车");
        modelsList.add("SUV");
        modelsList.add("MPV");
        modelsList.add("跑车");
        return modelsList;
    }
}
