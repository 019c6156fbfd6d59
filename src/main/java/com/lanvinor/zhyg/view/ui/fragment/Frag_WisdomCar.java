/*
 * Shows a paged list of cars with pull-to-refresh and push-to-load-more, plus three popups
 * anchored at the top for choosing a brand, price and model filters, and a sort order. Every
 * request goes through a PCar presenter that is built with this fragment as its VTHInterface.
 * resultA parses pages of cars, resultB parses the brand list and resultC shows a count of
 * matching cars. Filter choices are kept in the SharedPreferences files search_brand,
 * search_discount, search_models and search_sort. getCarParame reads them back into index fields
 * and into the derived brandId, discountBean and carType whenever the header or a popup is
 * refreshed. Confirming a choice refreshes the header labels and opens Ac_WisdomCarList, and
 * tapping a car opens Ac_WisDomCarDetail.
 */
package com.lanvinor.zhyg.view.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.BrandBean;
import com.lanvinor.zhyg.model.bean.DiscountBean;
import com.lanvinor.zhyg.model.bean.WisdomCarBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.myinterface.MyItemOnClickListener;
import com.lanvinor.zhyg.presenter.PCar;
import com.lanvinor.zhyg.utils.SharedPrefsUtils;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.utils.Utils;
import com.lanvinor.zhyg.utils.WisdomCarUtil;
import com.lanvinor.zhyg.view.ui.activity.Ac_WisDomCarDetail;
import com.lanvinor.zhyg.view.ui.activity.Ac_WisdomCarList;
import com.lanvinor.zhyg.view.ui.adapter.BrandAdapter;
import com.lanvinor.zhyg.view.ui.adapter.DisconutAdapter;
import com.lanvinor.zhyg.view.ui.adapter.ModelsAdapter;
import com.lanvinor.zhyg.view.ui.adapter.WisdomCarAdapter;
import com.lanvinor.zhyg.view.weidget.SuperSwipeRefreshLayout;

import java.util.ArrayList;

/**
 * The View.OnClickListener side of this class only serves the three rows of the sort popup, which
 * register the fragment itself as their click handler.
 */
public class Frag_WisdomCar extends Frag_Base implements VTHInterface<String,String,String>,View.OnClickListener {

    private View view;
    private CheckBox checkbox_brand, checkbox_screening, checkbox_sorting;
    private RelativeLayout rl_brand, rl_screening, rl_sorting;
    private TextView tv_brand, tv_screening, tv_sorting;
    private RecyclerView models_recyclerView,discount_recyclerView,recyclerView,brand_recyclerView;
    private ProgressBar progressBar,footerProgressBar;
    private TextView textView,footerTextView,screen_ok_context;
    private ImageView imageView,footerImageView,search_car;
    private SuperSwipeRefreshLayout car_refresh;
    private ModelsAdapter modelsAdapter;
    private WisdomCarAdapter wisdomCarAdapter;
    private WisdomCarAdapter mAdapter;
    private DisconutAdapter disconutAdapter;
    private BrandAdapter brandAdapter;
    /**
     * Positions read from preferences by getCarParame, where -1 means nothing is stored.
     * brandSelected indexes brandBeanArrayList, disCountSelected indexes discountList and
     * modelsSelected indexes modelsList.
     */
    int brandSelected,disCountSelected,modelsSelected;
    /**
     * The discountList entry for the current price choice. Entry 0 is used when nothing is stored,
     * and its price bounds feed carCountList.
     */
    DiscountBean discountBean;
    /**
     * The sort value just picked in the sort popup ("", "1" or "0"). It is written to preferences
     * and then read back into selectedSort, which is the field the labels use.
     */
    String sortSelected;
    CheckBox checkbox_default, checkbox_low_high, checkbox_high_low;
    TextView text_default, text_low_high, text_high_low;
    private LinearLayout screen_reset,screen_ok;
    private GridLayoutManager gridLayoutManager,gridLayoutManager_discount,gridLayoutManager_models;
    private LinearLayoutManager linearLayoutManager;
    private PopupWindow popupWindow;
    private ImageView imgTop;

    /**
     * Holds the ordinal of a Location value. It chooses the popup's animation style, and every
     * header click sets it to TOP.
     */
    private int from=0;
    /**
     * The page being requested. It is reset to 1 on pull-to-refresh and increased on load-more,
     * and resultA uses it to decide between replacing and appending rows.
     */
    private int pageNumber=1;
    ArrayList<BrandBean> brandBeanArrayList = new ArrayList<>();
    ArrayList<DiscountBean> discountList = new ArrayList<>();
    ArrayList<String> modelsList = new ArrayList<>();
    /**
     * Mirrors the rows held by wisdomCarAdapter in the same order, so a clicked position can be
     * looked up here to get the bean for the detail screen.
     */
    ArrayList<WisdomCarBean> beensList =new ArrayList<>();
    /**
     * The beans parsed from the most recent page response only.
     */
    ArrayList<WisdomCarBean> beens;
    /**
     * Factory that attaches an empty argument bundle, because the fragment reads no arguments.
     */
    public static Frag_WisdomCar newInstance() {
        Bundle args = new Bundle();
        Frag_WisdomCar fragment = new Frag_WisdomCar();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The stored sort value as text: empty for default, "1" or "0" otherwise. Adding 1 to its
     * parsed value gives the case number used by the label and popup switches.
     */
    String selectedSort="";
    /**
     * Derived by getCarParame from the stored brand and model positions, and sent with
     * carCountList. An empty string stands for no brand or no model restriction.
     */
    String brandId="",carType="";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is kept in the view field because initView looks up every widget through it.
        // initView therefore needs onCreateView to have run first.
        view = inflater.inflate(R.layout.frag_wisdomcar,null,false);
        return view;
    }

    /**
     * 定义头部
     */
    private View createHeaderView() {
        // Uses car_refresh's context, so initView must assign car_refresh before it calls this
        // method.
        View view = LayoutInflater.from(car_refresh.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
        textView = (TextView) view.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView) view.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return view;
    }
    /**
     * 定义底部
     */
    private View createFooterView() {
        // The footer widgets are kept in fields so the load-more callbacks and isEndPage can
        // switch between the arrow and the spinner.
        View view = LayoutInflater.from(car_refresh.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) view.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) view.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) view.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return view;
    }

    @Override
    public void initView() {
        imgTop = (ImageView) view.findViewById(R.id.imgTop);
        // Both lists are filled from WisdomCarUtil before any popup opens. getCarParame and
        // initSearchHeader index into them directly and take entry 0 as the default.
        discountList = WisdomCarUtil.initDiscount(discountList);
        modelsList = WisdomCarUtil.initModels(modelsList);
        //搜索车源
        search_car = (ImageView) view.findViewById(R.id.search_car);
        search_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),Ac_WisdomCarList.class);
                // The "search" extra tells the list screen it was opened from the search icon.
                // Filter confirmations open the same screen without this extra.
                intent.putExtra("search",true);
                            startActivity(intent);
            }
        });
        //品牌
        rl_brand = (RelativeLayout) view.findViewById(R.id.rl_brand);
        //筛选
        rl_screening = (RelativeLayout) view.findViewById(R.id.rl_screening);
        //排序
        rl_sorting = (RelativeLayout) view.findViewById(R.id.rl_sorting);

        //品牌文本
        tv_brand = (TextView) view.findViewById(R.id.tv_brand);
        //筛选文本
        tv_screening = (TextView) view.findViewById(R.id.tv_screening);
        //排序文本
        tv_sorting = (TextView) view.findViewById(R.id.tv_sorting);

        //品牌
        checkbox_brand = (CheckBox) view.findViewById(R.id.checkbox_brand);
        //筛选
        checkbox_screening = (CheckBox) view.findViewById(R.id.checkbox_screening);
        //排序
        checkbox_sorting = (CheckBox) view.findViewById(R.id.checkbox_sorting);
        car_refresh = (SuperSwipeRefreshLayout) view.findViewById(R.id.car_refresh);
        // The header and footer views are built here because both build methods inflate through
        // car_refresh's context.
        car_refresh.setHeaderView(createHeaderView());
        car_refresh.setFooterView(createFooterView());
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        wisdomCarAdapter =new WisdomCarAdapter(getActivity());
        recyclerView.setAdapter(wisdomCarAdapter);
        wisdomCarAdapter.setOnItemClickListener(new MyItemOnClickListener() {
            @Override
            public void onItemOnClick(View view, int postion) {
                Log.d("main", "wisdomCarAdapter"+postion+beensList.size());
                // The size check stops a click from indexing an empty list before the first page
                // has loaded.
                if(beensList.size()>0){
                    Intent intent = new Intent(getActivity(), Ac_WisDomCarDetail.class);
                    intent.putExtra("WisdomCarBean",beensList.get(postion));
                    startActivity(intent);
                }
            }
        });
        // The presenter is created last in initView. initData and the listeners all use pCar, so
        // initView has to run before them.
        pCar = new PCar(getActivity(),this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("lxs", "onResume");
        // Rereads the search preferences on every resume, so that selections saved while another
        // screen was in front show up in the header labels.
        initSearchHeader();
    }

    @Override
    public void initData() {
        // Requests the brand list, which resultB turns into the brand popup's data, and then
        // requests page 1 of cars with every filter left empty.
        pCar.brandCarList(false);
        loadData("","","","","",pageNumber+"","",false);

    }
    /**
     * The brand, screening and sorting handlers each highlight their label, tick their checkbox,
     * set from to TOP and open their popup. The popup's dismiss listener undoes the highlight.
     */
    private void brandClick(){
        Log.d("lxs", "rl_brand: "+checkbox_brand.isChecked());
        tv_brand.setTextColor(getResources().getColor(R.color.ff6600));
        checkbox_brand.setChecked(true);
        from = Location.TOP.ordinal();
        initPopupWindowPayment(R.layout.pop_wisdom_brand);
    }
    private void screeningClick(){
        tv_screening.setTextColor(getResources().getColor(R.color.ff6600));
        checkbox_screening.setChecked(true);
        from = Location.TOP.ordinal();
        initPopupWindowPayment(R.layout.pop_wisdom_screening);
    }
    private void sortingClick(){
        tv_sorting.setTextColor(getResources().getColor(R.color.ff6600));
        checkbox_sorting.setChecked(true);
        from = Location.TOP.ordinal();
        initPopupWindowPayment(R.layout.pop_wisdom_sort);
    }

    @Override
    public void initListener() {
        // The row and its checkbox share one handler, so a tap on either opens the same popup.
        rl_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                brandClick();
            }
        });
        checkbox_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                brandClick();
            }
        });

        rl_screening.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screeningClick();
            }
        });
        checkbox_screening.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screeningClick();
            }
        });
        //排序
        rl_sorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortingClick();
            }
        });
        checkbox_sorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortingClick();
            }
        });

        car_refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                Log.d("main", "onRefresh");
                // Setting the page back to 1 makes resultA replace the list rather than append to
                // it.
                pageNumber=1;
                // Refresh and load-more both send empty filters, so the main list ignores the
                // stored brand, price, model and sort choices.
                loadData("","","","","",pageNumber+"","",false);
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPullDistance(int distance) {
                Log.d("main", "onPullDistance: "+distance);
            }

            @Override
            public void onPullEnable(boolean enable) {
                Log.d("main", "onPullEnable: "+enable);
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                // The arrow turns 180 degrees once releasing would start a refresh, and turns back
                // when the pull drops below that point.
                imageView.setRotation(enable ? 180 : 0);
            }
        });

        car_refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request is made, so the value sent is the next
                // page. For example, page 1 becomes 2 and "2" is sent.
                pageNumber++;
                Log.d("main", "onLoadMore");
                footerTextView.setText("正在加载...");
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // The footer stays in its loading state until isEndPage resets it from resultA.
                loadData("","","","","",pageNumber+"","",false);
            }

            @Override
            public void onPushDistance(int distance) {
                Log.d("main", "onPushDistance: "+distance);
            }

            @Override
            public void onPushEnable(boolean enable) {
                Log.d("main", "onPushEnable: "+enable);
                footerTextView.setText(enable ? "松开加载" : "上拉加载");
                footerImageView.setVisibility(View.VISIBLE);
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });
    }
    //加载车源
    private PCar pCar;
    /**
     * Passes every filter to the presenter as a string, with the page number already turned into
     * text. isShow is passed on unchanged.
     */
    public void loadData(String brand,String priceMin,String priceMax,String carType,String sortType,String pageNumber,String seoKeyWord,boolean isShow){
        pCar.carList(brand,priceMin,priceMax,carType,sortType,pageNumber,seoKeyWord,isShow);
    }


    @Override
    public void resultA(String result) {
        if(StringUtils.isNotBlank(result)){
            // The response wraps a JSON array string in its list field and a single disCount value
            // that applies to the whole page. That value is copied onto each row before display.
            WisdomCarBean carBean = JSON.parseObject(result,WisdomCarBean.class);
             beens = (ArrayList<WisdomCarBean>) JSON.parseArray(carBean.getList(), WisdomCarBean.class);
            String disCount = carBean.getDisCount();
            Log.d("main", "disCount: "+disCount);
            for(WisdomCarBean bean : beens){
                bean.setDisCount(disCount);
            }
            // Page 1 replaces both beensList and the adapter's rows. Later pages are appended to
            // both, so positions in the two stay aligned.
            if(pageNumber==1){
                beensList.clear();
                beensList.addAll(beens);
                wisdomCarAdapter.resetDatas(beens);
            }else{
                beensList.addAll(beens);
                wisdomCarAdapter.updateDatas(beens);
            }
                // A page that parses successfully clears any "end of list" footer.
                isEndPage(false);
        }else {
            // A blank response past page 1 means there are no more pages, so the adapter's end
            // footer is shown. A blank first page only stops the spinners.
            if(pageNumber>1){
                isEndPage(true);
            }else {
                isEndPage(false);
            }
        }
    }
    //底部是否到底
    private void isEndPage(boolean isEnd){
        // Sets the adapter's footer flag, then returns the header and footer indicators to their
        // idle state and stops both refresh and load-more. Every path of resultA ends here, so the
        // spinners always stop.
        if(isEnd){
            wisdomCarAdapter.setFooter(true);
        }else {
            wisdomCarAdapter.setFooter(false);
        }
        footerImageView.setVisibility(View.VISIBLE);
        footerProgressBar.setVisibility(View.GONE);
        car_refresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        car_refresh.setLoadMore(false);
    }

    @Override
    public void resultB(String result) {
        if(StringUtils.isNotBlank(result)){
            brandBeanArrayList.clear();
            // Caches the raw brand JSON, then clears all four search preference files. Stored
            // positions would not be valid against a newly loaded brand list.
            SharedPrefsUtils.newInstance(getContext(),"BrandBean").setPrefString("BrandBean",result);
            new SharedPrefsUtils(getContext(),"search_discount").clearPreference();
            new SharedPrefsUtils(getContext(),"search_models").clearPreference();
            new SharedPrefsUtils(getContext(),"search_sort").clearPreference();
            new SharedPrefsUtils(getContext(),"search_brand").clearPreference();
            ArrayList<BrandBean> mList = (ArrayList<BrandBean>) JSON.parseArray(result, BrandBean.class);

            //全部
             BrandBean brandBean = new BrandBean();
                brandBean.setImageId(R.drawable.all_img);
                brandBean.setBrandName("全部");
                brandBean.setBrandId("");
            brandBeanArrayList.add(brandBean);
            brandBeanArrayList.addAll(mList);
        }
    }

    @Override
    public void resultC(int requestCode,String count) {
        if(StringUtils.isNotBlank(count)) {
            // screen_ok_context is only assigned when the screening popup opens, so this label is
            // only filled in for that popup. For example, a count of 12 gives the text 查看12条车源.
            screen_ok_context.setText("查看"+count+"条车源");
        }
    }
    @Override
    public void onClick(View v) {
        // Each sort row shows only its own tick, closes the popup and records its code. Default
        // gives "", low-to-high gives "1" and high-to-low gives "0".
        String sortType;
        switch (v.getId()) {
            case R.id.linearLayout_default:
                checkbox_default.setVisibility(View.VISIBLE);

                checkbox_low_high.setVisibility(View.GONE);
                checkbox_high_low.setVisibility(View.GONE);
                popupWindow.dismiss();
                sortType ="";
                sortSelected = sortType;
                break;
            case R.id.linearLayout_low_high:

                checkbox_default.setVisibility(View.GONE);
                checkbox_low_high.setVisibility(View.VISIBLE);

                checkbox_high_low.setVisibility(View.GONE);
                popupWindow.dismiss();
                sortType ="1";
                sortSelected = sortType;
                break;
            case R.id.linearLayout_high_low:

                checkbox_default.setVisibility(View.GONE);
                checkbox_low_high.setVisibility(View.GONE);

                checkbox_high_low.setVisibility(View.VISIBLE);
                popupWindow.dismiss();
                sortType ="0";
                sortSelected = sortType;
                break;

        }
        // If the clicked view matched none of the cases, sortSelected keeps its previous value and
        // is written back unchanged.
        new SharedPrefsUtils(getContext(),"search_sort").setPrefString("sort",sortSelected);
        // initSearchHeader reads the value just stored into selectedSort, so the sort label is
        // updated before the list screen opens.
        initSearchHeader();
        Intent intent = new Intent(getActivity(),Ac_WisdomCarList.class);
        startActivity(intent);
    }
    /**
     * Builds the three header labels from the stored selections. It calls getCarParame first so
     * that the index fields and discountBean are current.
     */
    private void initSearchHeader(){
        getCarParame();
        if(brandBeanArrayList.size()>0){
            // A negative stored position falls back to entry 0, the "全部" entry added by resultB.
            if(brandSelected>=0){
                tv_brand.setText(brandBeanArrayList.get(brandSelected).getBrandName());
            }else {
                tv_brand.setText(brandBeanArrayList.get(0).getBrandName());
            }
        }
        // The screening label keeps its default text only when neither a price nor a model is
        // stored.
        if(disCountSelected<0&&modelsSelected<0){
            tv_screening.setText("筛选");
        }else {
            String modelsSelectedStr;
            if(modelsSelected==-1){
                // A position of -1 is mapped to entry 0, because -1 cannot be used as a list
                // index.
                modelsSelectedStr = modelsList.get(0);
            }else {
                modelsSelectedStr = modelsList.get(modelsSelected);
            }
            // Positions of 0 and below count as no choice. For example, price 2 with model -1
            // shows only the price text, price -1 with model 3 shows only the model name, and
            // price 2 with model 3 shows the two joined together.
            if(disCountSelected<=0&&modelsSelected<=0){
                tv_screening.setText(discountBean.getContext());
            }else if(disCountSelected<=0&&modelsSelected!=0){
                tv_screening.setText(modelsSelectedStr);
            }else if(disCountSelected!=0&&modelsSelected<=0){
                tv_screening.setText(discountBean.getContext());
            }else {
                tv_screening.setText(discountBean.getContext()+modelsSelectedStr);
            }
        }
        int search_sort=0;
        if(StringUtils.isNotBlank(selectedSort)){
            // The stored code is shifted by one so that blank maps to 0. Code "0" becomes 1 and
            // shows 从高到低 (high to low), and code "1" becomes 2 and shows 从低到高 (low to high).
            search_sort = Integer.parseInt(selectedSort)+1;
        }
        String ssTxt="排序";
        switch (search_sort) {
            case 0:
                ssTxt="排序";
                break;
            case 1:
                ssTxt="从高到低";
                break;
            case 2:
                ssTxt="从低到高";
                break;
        }
        tv_sorting.setText(ssTxt);
    }

    /**
     * Loads every search preference, using -1 or blank when a value is missing, and derives the
     * request values from them. A brand position of -1 maps to brand entry 0 and a price position
     * of -1 maps to discountList entry 0.
     */
    private void getCarParame() {
        disCountSelected = new SharedPrefsUtils(getActivity(),"search_discount").getPrefInt("discount",-1);
        modelsSelected=new SharedPrefsUtils(getActivity(),"search_models").getPrefInt("models",-1);
        selectedSort=new SharedPrefsUtils(getActivity(),"search_sort").getPrefString("sort","");
        brandSelected=new SharedPrefsUtils(getActivity(),"search_brand").getPrefInt("brand",-1);
        // brandId is only updated once resultB has filled the brand list. Until then it keeps its
        // last value, which starts out empty.
        if(brandBeanArrayList.size()>0){
            if(brandSelected==-1){
                brandId = brandBeanArrayList.get(0).getBrandId();
            }else {
                brandId = brandBeanArrayList.get(brandSelected).getBrandId();
            }

        }
        if(disCountSelected==-1){
            discountBean = discountList.get(0);
        }else {
            discountBean =discountList.get(disCountSelected);
        }
        carType = String.valueOf(modelsSelected);
        // Both 0 and -1 clear carType, so model entry 0 behaves like no model choice.
        if(modelsSelected<=0){
            carType="";
        }
    }


    /**
     * Inflates the requested popup layout and shows it at the top, centred horizontally. The
     * layout id decides which panel is wired: brand grid, price and model filters, or sort rows.
     * getCarParame runs first so the panel starts from the stored choices.
     */
    protected void initPopupWindowPayment(int id) {
        // imgTop is shown while a popup is open and hidden again by popupDismissListener.
        imgTop.setVisibility(View.VISIBLE);
        View popupWindowView = getActivity().getLayoutInflater().inflate(id, null);
        //内容，宽度，高度
        if (Location.BOTTOM.ordinal() == from) {
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        //动画效果
        if (Location.BOTTOM.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
        } else if (Location.TOP.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        }
        //设置背景颜色
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);
        // Refreshes brandId, discountBean and carType before the screening branch sends its first
        // count request.
        getCarParame();

        int topHight;
        // The vertical offset depends on the value from Utils.getScreen: 95dp at 960 or below,
        // 107dp at exactly 1920 when a particular maker string appears in Utils.getBuild, and
        // 110dp otherwise.
        if(Utils.getScreen(getActivity())<=960){
            topHight = Utils.dip2px(getActivity(),95);
        }else if(Utils.getScreen(getActivity())==1920&&Utils.getBuild(getActivity()).indexOf("OPPO")!=-1){
            topHight = Utils.dip2px(getActivity(),107);
        }else {
            topHight = Utils.dip2px(getActivity(),110);
        }
        if (R.layout.pop_wisdom_brand == id){
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setClippingEnabled(false);
            popupWindow.showAtLocation(getActivity().getLayoutInflater().inflate(R.layout.frag_wisdomcar,null),Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
                    topHight);

            brand_recyclerView = (RecyclerView) popupWindowView.findViewById(R.id.brand_recyclerView);
                // The brand grid has five columns and is filled with brandBeanArrayList, which is
                // empty until resultB has run.
                gridLayoutManager = new GridLayoutManager(getActivity(), 5);//五列
                brand_recyclerView.setLayoutManager(gridLayoutManager);
                brandAdapter =new BrandAdapter(getActivity());
                brand_recyclerView.setAdapter(brandAdapter);
            brandAdapter.setOnItemClickListener(new MyItemOnClickListener() {
                    @Override
                    public void onItemOnClick(View view, int postion) {


                        Log.d("lxs", "positon: "+postion);
                        popupWindow.dismiss();
                        // initSearchHeader runs before the list screen opens so the brand label
                        // matches whatever is stored under search_brand.
                        initSearchHeader();
                        Intent intent = new Intent(getActivity(),Ac_WisdomCarList.class);
                        startActivity(intent);
                    }
                });
                brandAdapter.resetDatas(brandBeanArrayList);
        }else if (R.layout.pop_wisdom_screening==id){
            // Asks for the number of cars matching the stored filters. The screen_ok_context label
            // it fills through resultC is looked up later in this branch.
            pCar.carCountList(brandId,discountBean.getPriceMin(),discountBean.getPriceMax(),carType,false);
            popupWindow.showAtLocation(getActivity().getLayoutInflater().inflate(R.layout.frag_wisdomcar,null),Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
                    topHight);
            screen_reset = (LinearLayout) popupWindowView.findViewById(R.id.screen_reset);
            screen_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //重置

                    new SharedPrefsUtils(getActivity(),"search_discount").clearPreference();
                    new SharedPrefsUtils(getActivity(),"search_models").clearPreference();
                    initSearchHeader();
                    pCar.carCountList(brandId,discountBean.getPriceMin(),discountBean.getPriceMax(),carType,false);
                    // Both grids are reloaded from their unchanged source lists, so they redraw
                    // against the cleared preferences.
                    modelsAdapter.resetDatas(modelsList);
                    disconutAdapter.resetDatas(discountList);
                }
            });
            screen_ok = (LinearLayout) popupWindowView.findViewById(R.id.screen_ok);
            screen_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    initSearchHeader();
                    Intent intent = new Intent(getActivity(),Ac_WisdomCarList.class);
                    startActivity(intent);

                }
            });
            screen_ok_context = (TextView) popupWindowView.findViewById(R.id.screen_ok_context);
            //折扣
            discount_recyclerView = (RecyclerView) popupWindowView.findViewById(R.id.disCount_recyclerView);
                gridLayoutManager_discount = new GridLayoutManager(getActivity(), 3);//三列
                discount_recyclerView.setLayoutManager(gridLayoutManager_discount);
                disconutAdapter =new DisconutAdapter(getActivity());
                discount_recyclerView.setAdapter(disconutAdapter);
                // After a price tap the header is refreshed before the count request, so the
                // request uses the stored choice rather than the previous one.
                disconutAdapter.setOnItemClickListener(new MyItemOnClickListener() {
                    @Override
                    public void onItemOnClick(View view, int postion) {
                        initSearchHeader();
                        pCar.carCountList(brandId,discountBean.getPriceMin(),discountBean.getPriceMax(),carType,false);
                        Log.d("lxs", "disconutAdapter: "+postion);
                    }
                });
                disconutAdapter.resetDatas(discountList);

            //车系
            models_recyclerView = (RecyclerView) popupWindowView.findViewById(R.id.models_recyclerView);
                gridLayoutManager_models = new GridLayoutManager(getActivity(), 3);//三列
                models_recyclerView.setLayoutManager(gridLayoutManager_models);
                modelsAdapter =new ModelsAdapter(getActivity());
                models_recyclerView.setAdapter(modelsAdapter);
                // A model tap follows the same order as a price tap: refresh the header first,
                // then request the count with the new carType.
                modelsAdapter.setOnItemClickListener(new MyItemOnClickListener() {
                    @Override
                    public void onItemOnClick(View view, int postion) {
                        initSearchHeader();
                        pCar.carCountList(brandId,discountBean.getPriceMin(),discountBean.getPriceMax(),carType,false);
                    }
                });
                modelsAdapter.resetDatas(modelsList);

        }else if (R.layout.pop_wisdom_sort==id){
            popupWindow.showAtLocation(getActivity().getLayoutInflater().inflate(R.layout.frag_wisdomcar,null),Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
                    topHight);
            LinearLayout linearLayout_default = (LinearLayout) popupWindowView.findViewById(R.id.linearLayout_default);
            linearLayout_default.setOnClickListener(this);
            checkbox_default = (CheckBox) popupWindowView.findViewById(R.id.checkbox_default);

            LinearLayout linearLayout_low_high = (LinearLayout) popupWindowView.findViewById(R.id.linearLayout_low_high);
            linearLayout_low_high.setOnClickListener(this);
            checkbox_low_high = (CheckBox) popupWindowView.findViewById(R.id.checkbox_low_high);

            LinearLayout linearLayout_high_low = (LinearLayout) popupWindowView.findViewById(R.id.linearLayout_high_low);
            linearLayout_high_low.setOnClickListener(this);
            checkbox_high_low = (CheckBox) popupWindowView.findViewById(R.id.checkbox_high_low);

            text_default = (TextView) popupWindowView.findViewById(R.id.text_default);
            text_low_high = (TextView) popupWindowView.findViewById(R.id.text_low_high);
            text_high_low = (TextView) popupWindowView.findViewById(R.id.text_high_low);

            // Uses the same shift as initSearchHeader. Case 1 (code "0") ticks high-to-low, case 2
            // (code "1") ticks low-to-high and case 0 ticks default.
            int search_sort=0;
            if(StringUtils.isNotBlank(selectedSort)){
                 search_sort = Integer.parseInt(selectedSort)+1;
            }
            switch (search_sort) {
                case 0:
                    checkbox_default.setVisibility(View.VISIBLE);
                    checkbox_low_high.setVisibility(View.GONE);
                    checkbox_high_low.setVisibility(View.GONE);
                    text_default.setTextColor(getResources().getColor(R.color.ff6600));
                    text_low_high.setTextColor(getResources().getColor(R.color.black));
                    text_high_low.setTextColor(getResources().getColor(R.color.black));
                    break;
                case 1:
                    checkbox_default.setVisibility(View.GONE);
                    checkbox_low_high.setVisibility(View.GONE);

                    checkbox_high_low.setVisibility(View.VISIBLE);

                    text_default.setTextColor(getResources().getColor(R.color.black));
                    text_low_high.setTextColor(getResources().getColor(R.color.black));
                    text_high_low.setTextColor(getResources().getColor(R.color.ff6600));
                    break;
                case 2:
                    checkbox_default.setVisibility(View.GONE);
                    checkbox_low_high.setVisibility(View.VISIBLE);
                    checkbox_high_low.setVisibility(View.GONE);

                    text_default.setTextColor(getResources().getColor(R.color.black));
                    text_low_high.setTextColor(getResources().getColor(R.color.ff6600));
                    text_high_low.setTextColor(getResources().getColor(R.color.black));
                    break;
            }


        }
        T.backgroundAlpha(getActivity(), 1f);
        // The dismiss listener undoes the highlight set by the click handler that opened the
        // popup.
        popupWindow.setOnDismissListener(new popupDismissListener());
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touches unconsumed, so they still reach the popup's child
                // views.
                return false;
            }
        });
    }





    /**
     * Only the ordinal is used, through the from field. TOP selects the top fade animation and
     * BOTTOM the bottom fade animation.
     */
    public enum Location {
        LEFT, RIGHT, TOP, BOTTOM
    }

    /**
     * Runs on every popup dismissal. It hides imgTop and sets all three header labels back to
     * black with their checkboxes unticked, whichever popup was open.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            imgTop.setVisibility(View.GONE);
            T.backgroundAlpha(getActivity(), 1f);
            tv_brand.setTextColor(getResources().getColor(R.color.black));
            checkbox_brand.setChecked(false);

            tv_screening.setTextColor(getResources().getColor(R.color.black));
            checkbox_screening.setChecked(false);

            tv_sorting.setTextColor(getResources().getColor(R.color.black));
            checkbox_sorting.setChecked(false);
        }
    }
}
