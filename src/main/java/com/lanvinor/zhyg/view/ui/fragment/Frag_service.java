package com.lanvinor.zhyg.view.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.BannerItemBean;
import com.lanvinor.zhyg.model.bean.Integral;
import com.lanvinor.zhyg.model.bean.RowBean;
import com.lanvinor.zhyg.model.bean.ServiceBean;
import com.lanvinor.zhyg.model.bean.ServiceOrderBean;
import com.lanvinor.zhyg.model.bean.WisdomCarBean;
import com.lanvinor.zhyg.model.view.ItemClick;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.presenter.PService;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.view.ui.activity.Ac_BannerClick;
import com.lanvinor.zhyg.view.ui.activity.Ac_GoodsDetail;
import com.lanvinor.zhyg.view.ui.activity.Ac_Seach_Service;
import com.lanvinor.zhyg.view.ui.activity.Ac_ServiceSort;
import com.lanvinor.zhyg.view.ui.activity.Ac_WisDomCarDetail;
import com.lanvinor.zhyg.view.ui.activity.Ac_service_order_details;
import com.lanvinor.zhyg.view.ui.adapter.TabFragAdapter;
import com.lanvinor.zhyg.view.ui.adapter.TypeAdapter;
import com.lanvinor.zhyg.view.weidget.NetworkImageHolderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 微商城->服务 二级Frag
 */
public class Frag_service extends Frag_Base implements View.OnClickListener,VTHInterface<String,List<ServiceBean>,String> {

    private View view;
    private TabLayout tab;
    private ViewPager viewpager;
    /**
     * Holds the banner image URLs built in resultC, in the same order as itemBeanList. The resultB
     * parameter of the same name shadows this field.
     */
    private List<String> list = new ArrayList<String>();
    /**
     * Holds one Frag_service_tab per category, with indexes matching the tabs and the positions
     * numbered in resultB.
     */
    private List<Fragment> fms = new ArrayList<Fragment>();
    private TabFragAdapter tabFragAdapter;
    private Frag_service_tab currentFrag;
    private PService pService;
    /**
     * Holds the banner beans with indexes matching list, so a banner click position finds its
     * bean.
     */
    private List<BannerItemBean> itemBeanList = new ArrayList<BannerItemBean>();
    private ConvenientBanner banner;//轮播
    /**
     * Matched anywhere in the banner URL with indexOf. HTTP is tested first, so any URL containing
     * http, including https, takes the web branch.
     */
    private static final String HTTP = "http";
    /**
     * A custom link prefix. The text after it, minus one more character, holds type|itemId.
     */
    private static final String LANVINOR = "lanvinor://";

    private LinearLayout search;
    private LinearLayout ll_type;
    private TypeAdapter typeAdapter;
    private LinearLayout select;
    private LinearLayout ll_selcet;
    private RelativeLayout rl_vp;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    /**
     * True while the price panel ll_selcet and its imgTop overlay are shown.
     */
    private boolean selcetVisiable;
    /**
     * True while the category grid and its imgBottom overlay are shown. Tab selection and grid
     * item clicks reset it to false.
     */
    private boolean typeVisiable;
    private ImageView imgBottom;
    private ImageView imgTop;
    private RecyclerView recycleview;

    public Frag_service() {
    }

    public static Frag_service newInstance() {
        Bundle args = new Bundle();
        Frag_service fragment = new Frag_service();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_service,null,false);
        return view;
    }

    @Override
    public void initView() {
        pService = new PService(getActivity(),this);
        banner = (ConvenientBanner) view.findViewById(R.id.banner);

        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        tab = (TabLayout) view.findViewById(R.id.tab);
        search = (LinearLayout) view.findViewById(R.id.search);
        ll_type = (LinearLayout) view.findViewById(R.id.ll_type);
        select = (LinearLayout) view.findViewById(R.id.select);
        ll_selcet = (LinearLayout) view.findViewById(R.id.ll_selcet);
        rl_vp = (RelativeLayout) view.findViewById(R.id.rl_vp);
        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv2 = (TextView) view.findViewById(R.id.tv2);
        tv3 = (TextView) view.findViewById(R.id.tv3);
        tv4 = (TextView) view.findViewById(R.id.tv4);
        imgBottom = (ImageView) view.findViewById(R.id.imgBottom);
        imgTop = (ImageView) view.findViewById(R.id.imgTop);

        recycleview = (RecyclerView) view.findViewById(R.id.recycleview);
        // A three-column grid of categories whose data is set in resultB.
        recycleview.setLayoutManager(new GridLayoutManager(getActivity(),3));
        typeAdapter  = new TypeAdapter(getActivity());
        recycleview.setAdapter(typeAdapter);
    }

    @Override
    public void initData() {
        pService.allItemCat();
        pService.itmeList();
    }

    @Override
    public void initListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentFrag pointing at the fragment of the page now shown, since fms and
                // the pages share indexes.
                currentFrag = (Frag_service_tab)fms.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        typeAdapter.setItemClick(new ItemClick() {
            @Override
            public void itemClick(Object data, int position) {
                // data is the list given to typeAdapter in resultB, and getPosition returns the
                // index set there, which is also the tab index. For example, with categories A and
                // B the list is 推荐, A, B, so clicking B selects tab 2 and closes the grid.
                List<ServiceBean> list = (List<ServiceBean>) data;
                int id = list.get(position).getPosition();
                tab.getTabAt(id).select();
                recycleview.setVisibility(View.GONE);
                imgBottom.setVisibility(View.GONE);
                typeVisiable = false;
            }
        });
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab selection, whether from a swipe, a tap or the grid, closes the category
                // grid.
                recycleview.setVisibility(View.GONE);
                imgBottom.setVisibility(View.GONE);
                typeVisiable = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // All nine views share onClick, which dispatches on the view id.
        search.setOnClickListener(this);
        ll_type.setOnClickListener(this);
        select.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        imgTop.setOnClickListener(this);
        imgBottom.setOnClickListener(this);
    }
    //初始化商城轮播
    private void initBanner(List<String> mlist){
        // Gives the URLs to the banner through NetworkImageHolderView holders. Click positions
        // index into itemBeanList, which resultC fills in the same order as mlist.
        banner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, mlist)

                //设置事件监听
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        Log.d("lxs",itemBeanList.size()+" size");

                        // Advert type 1 carries its own content and opens Ac_BannerClick with it.
                        // Any other type is routed by its URL, and a blank URL does nothing.
                        if (1 == itemBeanList.get(position).getAdvertIsEmentType()){
                            Intent intent = new Intent();
                            intent.putExtra("content",itemBeanList.get(position).getContent());
                            intent.setClass(getActivity(),Ac_BannerClick.class);
                            startActivity(intent);
                        }else {
                            String url = itemBeanList.get(position).getUrl();
                            Log.d("main","utr"+url);
                            if (StringUtils.isNotBlank(url)){
                                // The web branch passes the whole URL to Ac_BannerClick as the url
                                // extra.
                                if (url.indexOf(HTTP) != -1){
                                    Intent intent = new Intent();
                                    intent.putExtra("url",url);
                                    intent.setClass(getActivity(),Ac_BannerClick.class);
                                    startActivity(intent);

                                }else if (url.indexOf(LANVINOR) != -1){
                                    String ct = url.substring(LANVINOR.length()+1,url.length());
                                    Log.d("main","ct: "+ct);
                                    String[] ctArarry = ct.split("\\|");
                                    if (ctArarry.length>0){

                                        // A first part that is not an integer makes parseInt throw
                                        // NumberFormatException. A link with a type but no item id
                                        // is parsed and then ignored.
                                        int type = Integer.parseInt(ctArarry[0]);
                                        if (ctArarry.length>1){
                                            Intent mIntent = new Intent();
                                            String aimClass = null;
                                            String itemId = ctArarry[1];
                                            // Types 1 and 3 fill mIntent and set aimClass, and
                                            // type 5 sends a PService request instead. Other types
                                            // leave aimClass null, so no screen starts.
                                            switch (type){
                                                case 1 ://智惠车
                                                    aimClass = "Ac_WisDomCarDetail";
                                                    WisdomCarBean wisdomCarBean = new WisdomCarBean();
                                                     // The item id must parse as a decimal long. It is
                                                     // wrapped in an otherwise empty WisdomCarBean, which
                                                     // the detail screen receives as its extra.
                                                     wisdomCarBean.setCarId(Long.valueOf(itemId));
                                                    mIntent.putExtra("WisdomCarBean",wisdomCarBean);
                                                    mIntent.setClass(getActivity(),Ac_WisDomCarDetail.class);
                                                    break;
                                                case 3: //商品
                                                    aimClass = "Ac_GoodsDetail";
                                                    RowBean rowBean = new RowBean();
                                                    // As with type 1, the id must parse as a long. It is
                                                    // carried as the skuId of an otherwise empty
                                                    // RowBean.
                                                    rowBean.setSkuId(Long.valueOf(itemId));
                                                    mIntent.putExtra("rowBean",rowBean);
                                                    mIntent.setClass(getActivity(),Ac_GoodsDetail.class);
                                                    break;

                                                case 5: //服务卡类型
                                                    pService.itmmServiceCard(itemId);
                                                    break;

                                            }
                                            // aimClass only marks that mIntent was filled, and its
                                            // string value is used only in the log line.
                                            if (aimClass != null){
                                                Log.d("lxs","aimClass"+String.valueOf(aimClass.getClass()));
                                                startActivity(mIntent);
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                })
                //设置指示器
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .startTurning(5000);//自动翻页
    }

    @Override
    public void onClick(View view) {
        // The intent and Integral are built on every click, but only the four price options use
        // them.
        Intent intent = new Intent(getActivity(),Ac_ServiceSort.class);
        Integral integral = new Integral();
        switch (view.getId()){
            case R.id.imgBottom:

                // imgBottom and imgTop work as overlays. Tapping one repeats the ll_type or select
                // click, which closes the open panel through its toggle.
                ll_type.performClick();
                break;
            case R.id.imgTop:

                select.performClick();
                break;
            case R.id.search:
                startActivity(new Intent(getActivity(),Ac_Seach_Service.class));
                break;
            case R.id.ll_type:

                // Opens or closes the grid together with its overlay and keeps typeVisiable
                // matching what is shown.
                if (typeVisiable){
                    recycleview.setVisibility(View.GONE);
                    imgBottom.setVisibility(View.GONE);
                    typeVisiable = false;
                }else{
                    recycleview.setVisibility(View.VISIBLE);
                    imgBottom.setVisibility(View.VISIBLE);
                    typeVisiable = true;
                }
                break;
            case R.id.select:

                // Same toggle for the price panel and its imgTop overlay, tracked by
                // selcetVisiable.
                if (selcetVisiable){
                    ll_selcet.setVisibility(View.GONE);
                    imgTop.setVisibility(View.GONE);
                    selcetVisiable = false;
                }else{
                    ll_selcet.setVisibility(View.VISIBLE);
                    imgTop.setVisibility(View.VISIBLE);
                    selcetVisiable = true;
                }
                break;
            case R.id.tv1:
                // Each price option passes a min and max as strings plus its own label: tv1 is
                // 0–1000, tv2 1000–5000, tv3 5000–10000 and tv4 10000–1000000. The panel and
                // overlay are hidden after Ac_ServiceSort starts.
                integral.setPriceMax("1000");
                integral.setPriceMin("0");
                integral.setValue(tv1.getText().toString());

                intent.putExtra("value",integral);
                startActivity(intent);
                ll_selcet.setVisibility(View.GONE);
                imgTop.setVisibility(View.GONE);
                break;
            case R.id.tv2:
                integral.setPriceMax("5000");
                integral.setPriceMin("1000");
                integral.setValue(tv2.getText().toString());
                intent.putExtra("value",integral);
                startActivity(intent);
                ll_selcet.setVisibility(View.GONE);
                imgTop.setVisibility(View.GONE);
                break;
            case R.id.tv3:
                integral.setPriceMax("10000");
                integral.setPriceMin("5000");
                integral.setValue(tv3.getText().toString());
                intent.putExtra("value",integral);
                startActivity(intent);
                ll_selcet.setVisibility(View.GONE);
                imgTop.setVisibility(View.GONE);
                break;
            case R.id.tv4:
                integral.setPriceMax("1000000");
                integral.setPriceMin("10000");
                integral.setValue(tv4.getText().toString());
                intent.putExtra("value",integral);
                startActivity(intent);
                ll_selcet.setVisibility(View.GONE);
                imgTop.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void resultA(String s) {

    }

    @Override
    public void resultB(List<ServiceBean> list) {


            // A recommended entry with no catId is inserted at index 0 of the received list
            // itself. The first tab and grid cell are therefore 推荐, and every category moves one
            // place right.
            ServiceBean serviceBean = new ServiceBean();
            serviceBean.setCatName("推荐");
           list.add(0,serviceBean);


               // Positions are numbered after the insert, so each one equals the tab index that
               // the grid click selects.
               for (int i=0;i<list.size();i++){
                   list.get(i).setPosition(i);
               }
               typeAdapter.setData(list);

               // Cleared so that a repeated result replaces the pages instead of adding to them.
               fms.clear();
               for (ServiceBean bean : list){
                   Frag_service_tab frag = new Frag_service_tab();
                   Fragment fragment = Frag_service_tab.newInstance(bean.getCatId(),bean.getCatName());
                   fms.add(fragment);
               }
               // The first, recommended page is current until onPageSelected changes it.
               currentFrag = (Frag_service_tab)fms.get(0);
               // Built with the activity's fragment manager and the same category list.
               // setupWithViewPager then fills the TabLayout from this adapter's pages.
               tabFragAdapter = new TabFragAdapter(fms,list,getActivity().getSupportFragmentManager(),getActivity());
               viewpager.setAdapter(tabFragAdapter);
               // Keeps one page on each side of the shown page alive.
               viewpager.setOffscreenPageLimit(1);
               tab.setupWithViewPager(viewpager);
               tab.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_main));


    }

    @Override
    public void resultC(int requestCode,String s) {
        // Code 10076 carries the banner JSON array. Both parallel lists are cleared and refilled,
        // with each image URL formed as UrlConstants.imageUrl followed by the bean's picUrl, and
        // then the banner is rebuilt.
        if (requestCode == 10076){

            ArrayList<BannerItemBean> bannerItemBeanArrayList = (ArrayList<BannerItemBean>) JSON.parseArray(s,BannerItemBean.class);
            itemBeanList.clear();
            list.clear();
                    for (BannerItemBean itemBean : bannerItemBeanArrayList){
                        list.add(UrlConstants.imageUrl+itemBean.getPicUrl());
                        itemBeanList.add(itemBean);
                    }
                    initBanner(list);

        }else if (requestCode == 10078){

            // Code 10078 carries one ServiceOrderBean as a JSON object, which is passed to
            // Ac_service_order_details as the ServiceOrderBean extra.
            ServiceOrderBean serviceOrderBean = JSON.parseObject(s,ServiceOrderBean.class);
            Intent mIntent = new Intent();
            mIntent.putExtra("ServiceOrderBean",serviceOrderBean);
            mIntent.setClass(getActivity(),Ac_service_order_details.class);
            startActivity(mIntent);


        }
    }

}
