/*
 * Shows a pageable list of cars that can be narrowed by brand, price range and model type, sorted
 * by price, or searched by keyword. Filter choices are kept in shared preferences (search_brand,
 * search_discount, search_models, search_sort) as indexes or codes. getCarParame turns them into
 * the brandId, discountBean, carType and selectedSort fields, and initSearchHeader also relabels
 * the three header tabs from them. List loads pass those fields to the PCar presenter; a keyword
 * search instead sends only the keyword. Results come back through the VTHInterface callbacks, and
 * pageNumber decides whether a page replaces the list or extends it.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.lanvinor.zhyg.view.ui.adapter.BrandAdapter;
import com.lanvinor.zhyg.view.ui.adapter.DisconutAdapter;
import com.lanvinor.zhyg.view.ui.adapter.ModelsAdapter;
import com.lanvinor.zhyg.view.ui.adapter.WisdomCarAdapter;
import com.lanvinor.zhyg.view.ui.fragment.Frag_WisdomCar;
import com.lanvinor.zhyg.view.weidget.SuperSwipeRefreshLayout;

import java.util.ArrayList;

/**
 * Acts as the presenter's view, receiving three String callbacks, and as the click listener for
 * the rows of the sort popup.
 */
public class Ac_WisdomCarList extends Ac_Base implements VTHInterface<String, String, String>, View.OnClickListener {
    private LinearLayout noData;
    private RelativeLayout rl_brand;
    private RelativeLayout rl_screening;
    private RelativeLayout rl_sorting;
    private TextView tv_brand;
    private TextView tv_screening;
    private TextView tv_sorting;
    private CheckBox checkbox_brand;
    private CheckBox checkbox_screening;
    private CheckBox checkbox_sorting;
    private View view;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private ImageView footerImageView;
    private TextView footerTextView;
    private TextView textView;
    private ImageView imageView;
    private ProgressBar footerProgressBar;
    private ProgressBar progressBar;
    /**
     * The page parsed by the latest non-blank resultA, before it is merged into beensList.
     */
    ArrayList<WisdomCarBean> beens;
    private SuperSwipeRefreshLayout car_refresh;
    private ImageView ll_back;
    private PCar pCar;
    private WisdomCarAdapter mAdapter;
    private PopupWindow popupWindow;
    private ImageView imgTop;
    private LinearLayout screen_reset;
    private LinearLayout screen_ok;
    private TextView screen_ok_context;
    private RecyclerView brand_recyclerView;
    private GridLayoutManager gridLayoutManager_models;
    private BrandAdapter brandAdapter;
    private ModelsAdapter modelsAdapter;
    private DisconutAdapter disconutAdapter;
    private RecyclerView models_recyclerView;
    private RecyclerView discount_recyclerView;
    private GridLayoutManager gridLayoutManager_discount;
    /**
     * Ordinal of Frag_WisdomCar.Location that initPopupWindowPayment reads to pick the popup
     * animation; each tab click in this class sets it to TOP.
     */
    private int from = 0;
    private boolean booleanScreening = true;
    private boolean booleanSorting = true;
    private boolean booleanBrand = true;
    /**
     * 1-based page of the request in flight. resultA treats an answer as a fresh list only while
     * this is 1, so every new query sets it to 1 before loading, and load-more increments it
     * first.
     */
    private int pageNumber = 1;
    /**
     * Brand choices with a synthetic 全部 entry at index 0 whose brandId is empty. Stored brand
     * indexes point into this list, so index 0 means no brand filter.
     */
    ArrayList<BrandBean> brandBeanArrayList = new ArrayList<>();
    ArrayList<DiscountBean> discountList = new ArrayList<>();
    ArrayList<String> modelsList = new ArrayList<>();
    CheckBox checkbox_default, checkbox_low_high, checkbox_high_low;
    TextView text_default, text_low_high, text_high_low;
    private WisdomCarAdapter wisdomCarAdapter;
    /**
     * Mirrors the adapter's rows in the same order, so a clicked row position indexes the matching
     * bean for the detail screen.
     */
    ArrayList<WisdomCarBean> beensList = new ArrayList<>();
    /**
     * Index into discountList read from preferences, or -1 when nothing is stored; modelsSelected
     * and brandSelected use the same -1 convention.
     */
    int disCountSelected;
    DiscountBean discountBean;
    int modelsSelected;
    /**
     * Sort choice made in the sort popup; it reaches selectedSort only through the search_sort
     * preference, which initSearchHeader re-reads.
     */
    String sortSelected;
    /**
     * Sort code sent with each list request: empty for default order, "1" for low to high and "0"
     * for high to low.
     */
    String selectedSort = "";
    int brandSelected;
    /**
     * Request values derived by getCarParame; an empty string sends no brand or type filter.
     */
    String brandId = "";
    String carType = "";
    private LinearLayout search_hint;
    EditText search_start;

    public enum Location {
        LEFT, RIGHT, TOP, BOTTOM
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac__wisdom_car_list);
        initViews();
    }

    /**
     * Builds the screen in a fixed order. Choice lists come first, then the views, header and
     * footer, whose fields the refresh listeners and isEndPage use. The presenter and listeners
     * follow, and last comes either an initial load or, when the screen is opened for search, a
     * cleared filter state.
     */
    public void initViews() {
        imgTop = (ImageView) findViewById(R.id.imgTop);
        Intent intent = getIntent();
        // Reads the brand list cached as JSON under this key; the code needs it to be present,
        // because the parsed list goes straight into addAll.
        final String s = SharedPrefsUtils.newInstance(this, "BrandBean").getPrefString("BrandBean", "");
        ArrayList<BrandBean> mList = (ArrayList<BrandBean>) JSON.parseArray(s, BrandBean.class);
        // Index 0 is a synthetic 全部 choice with an empty brand id, so selecting it sends no brand
        // filter.
        BrandBean brandBean = new BrandBean();
        brandBean.setImageId(R.drawable.all_img);
        brandBean.setBrandName("全部");
        brandBean.setBrandId("");
        brandBeanArrayList.add(brandBean);
        brandBeanArrayList.addAll(mList);
        // The returned lists replace the fields. getCarParame and initSearchHeader fall back to
        // element 0 of each, so these lists must not be empty.
        discountList = WisdomCarUtil.initDiscount(discountList);
        modelsList = WisdomCarUtil.initModels(modelsList);
        //返回
        ll_back = (ImageView) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //搜索
        search_hint = (LinearLayout) findViewById(R.id.search_hint);
        search_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hint overlay covers the EditText: a tap hides the hint, focuses the field
                // and forces the keyboard open. search_start is assigned in initListeners, which
                // runs before any tap can arrive.
                search_hint.setVisibility(View.GONE);
                search_start.requestFocus();
                InputMethodManager imm = (InputMethodManager) search_start.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(search_start, InputMethodManager.SHOW_FORCED);
            }
        });
        noData = (LinearLayout) findViewById(R.id.noData);
        //品牌
        rl_brand = (RelativeLayout) findViewById(R.id.rl_brand);
        //筛选
        rl_screening = (RelativeLayout) findViewById(R.id.rl_screening);
        //排序
        rl_sorting = (RelativeLayout) findViewById(R.id.rl_sorting);
        //品牌文字
        tv_brand = (TextView) findViewById(R.id.tv_brand);
        //筛选文字
        tv_screening = (TextView) findViewById(R.id.tv_screening);
        //排序文字
        tv_sorting = (TextView) findViewById(R.id.tv_sorting);
        checkbox_brand = (CheckBox) findViewById(R.id.checkbox_brand);
        checkbox_screening = (CheckBox) findViewById(R.id.checkbox_screening);
        checkbox_sorting = (CheckBox) findViewById(R.id.checkbox_sorting);
        car_refresh = (SuperSwipeRefreshLayout) findViewById(R.id.car_refresh);
        // These factories assign the progress, text and arrow fields that the pull and push
        // listeners and isEndPage update later, so they must run before initListeners.
        car_refresh.setHeaderView(createHeaderView());
        car_refresh.setFooterView(createFooterView());

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        wisdomCarAdapter = new WisdomCarAdapter(this);
        wisdomCarAdapter.setOnItemClickListener(new MyItemOnClickListener() {
            @Override
            public void onItemOnClick(View view, int postion) {
                Log.d("main", "wisdomCarAdapter" + postion);
                // Ignores taps while nothing is loaded; the position indexes beensList, which
                // stays aligned with the adapter rows.
                if (beensList.size() > 0) {
                    Intent intent = new Intent(Ac_WisdomCarList.this, Ac_WisDomCarDetail.class);
                    intent.putExtra("WisdomCarBean", beensList.get(postion));
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(wisdomCarAdapter);

        // The activity passes itself as the view, so results arrive in resultA, resultB and
        // resultC.
        pCar = new PCar(this, this);
        initListeners();
        // When opened for search, the stored brand, discount and model filters are cleared and
        // nothing loads until a keyword is submitted. Otherwise the stored filters apply and page
        // one loads at once.
        boolean isSearch = intent.getBooleanExtra("search", false);
        Log.d("lxs", "isSearch: " + isSearch);
        if (!isSearch) {
            // initSearchHeader must run first: through getCarParame it sets discountBean, brandId,
            // carType and selectedSort, which the log line and the load below read.
            initSearchHeader();
            Log.d("lxs", "discountBean : " + discountBean + discountBean.getPriceMax());
            loadData(brandId, discountBean.getPriceMin(), discountBean.getPriceMax(), carType,
                    selectedSort, pageNumber + "", "", false);
        } else {
            clearData();
            initSearchHeader();
        }
    }

    /**
     * Left empty; setup runs from onCreate through initViews and initListeners instead.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Drops the stored brand, discount and model indexes so that getCarParame falls back to its -1
     * defaults; the sort preference is kept.
     */
    private void clearData() {
        new SharedPrefsUtils(this, "search_brand").clearPreference();
        new SharedPrefsUtils(this, "search_discount").clearPreference();
        new SharedPrefsUtils(this, "search_models").clearPreference();
    }

    /**
     * Reloads the filter state from preferences and writes the three tab labels. The filter tab
     * reads 筛选 only when neither a discount nor a model is stored; otherwise it shows price text,
     * model text or both. Example: discount -1 with model 2 gives the model text alone; discount 3
     * with model 2 gives the price text followed by the model text; discount 3 with model -1 gives
     * the price text alone.
     */
    private void initSearchHeader() {
        getCarParame();
        if (brandBeanArrayList.size() > 0) {
            // A stored index is used as is, so it must lie within brandBeanArrayList; a negative
            // value shows the 全部 entry.
            if (brandSelected >= 0) {
                tv_brand.setText(brandBeanArrayList.get(brandSelected).getBrandName());
            } else {
                tv_brand.setText(brandBeanArrayList.get(0).getBrandName());
            }
        }
        String modelsSelectedStr;
        if (disCountSelected < 0 && modelsSelected < 0) {
            tv_screening.setText("筛选");
        } else {
            // A model index of -1 falls back to the first model entry only to build the label.
            if (modelsSelected == -1) {
                modelsSelectedStr = modelsList.get(0);
            } else {
                modelsSelectedStr = modelsList.get(modelsSelected);
            }
            if (disCountSelected <= 0 && modelsSelected <= 0) {
                tv_screening.setText(discountBean.getContext());
            } else if (disCountSelected <= 0 && modelsSelected != 0) {
                tv_screening.setText(modelsSelectedStr);
            } else if (disCountSelected != 0 && modelsSelected <= 0) {
                tv_screening.setText(discountBean.getContext());
            } else {
                tv_screening.setText(discountBean.getContext() + modelsSelectedStr);
            }
        }
        // Maps the stored sort code to a label by adding one: empty gives 0 (排序), "0" gives 1
        // (从高到低, high to low) and "1" gives 2 (从低到高, low to high). parseInt needs a numeric code;
        // only "", "0" and "1" are written in this class.
        int search_sort = 0;
        if (StringUtils.isNotBlank(selectedSort)) {
            search_sort = (Integer.parseInt(selectedSort)) + 1;
        }
        String e = "排序";
        switch (search_sort) {
            case 0:
                e = "排序";
                break;
            case 1:
                e = "从高到低";
                break;
            case 2:
                e = "从低到高";
                break;
            default:
                break;
        }
        tv_sorting.setText(e);
    }

    /**
     * Converts the stored indexes (-1 when absent) into request values. Brand and discount fall
     * back to element 0, which is the 全部 brand with an empty id and the first discount entry.
     * carType is the model index as text, but 0 and -1 both become empty: index 3 sends "3", index
     * 0 sends "".
     */
    private void getCarParame() {
        disCountSelected = new SharedPrefsUtils(this, "search_discount").getPrefInt("discount", -1);
        modelsSelected = new SharedPrefsUtils(this, "search_models").getPrefInt("models", -1);
        selectedSort = new SharedPrefsUtils(this, "search_sort").getPrefString("sort", "");
        brandSelected = new SharedPrefsUtils(this, "search_brand").getPrefInt("brand", -1);
        Log.d("lxs", "brandSelected : " + brandSelected);
        if (brandBeanArrayList.size() > 0) {
            if (brandSelected == -1) {
                brandId = brandBeanArrayList.get(0).getBrandId();
            } else {
                brandId = brandBeanArrayList.get(brandSelected).getBrandId();
            }
        }
        if (disCountSelected == -1) {
            discountBean = discountList.get(0);
        } else {
            discountBean = discountList.get(disCountSelected);
        }
        carType = modelsSelected + "";
        if (modelsSelected <= 0) {
            carType = "";
        }
    }

    /**
     * Thin pass-through to the presenter's list request; all values travel as strings, and only
     * the keyword search passes isShow as true.
     */
    public void loadData(String brandId, String priceMin, String priceMax, String carType, String sortType, String pageNum, String seoKeyWord, boolean isShow) {
        Log.d("lxs", "loadDat: " + seoKeyWord);
        pCar.carList(brandId, priceMin, priceMax, carType, sortType, pageNum, seoKeyWord, isShow);
    }

    /**
     * Highlights the brand tab and opens its popup. from is set first because
     * initPopupWindowPayment reads it for the animation, and popupDismissListener restores the tab
     * later.
     */
    private void brandClick() {
        Log.d("lxs", "rl_brand: " + checkbox_brand.isChecked());
        tv_brand.setTextColor(getResources().getColor(R.color.ff6600));
        checkbox_brand.setChecked(true);
        from = Frag_WisdomCar.Location.TOP.ordinal();
        initPopupWindowPayment(R.layout.pop_wisdom_brand);
    }

    /**
     * Same pattern as brandClick for the filter tab, opening the price and model popup.
     */
    private void screeningClick() {
        tv_screening.setTextColor(getResources().getColor(R.color.ff6600));
        checkbox_screening.setChecked(true);
        from = Frag_WisdomCar.Location.TOP.ordinal();
        initPopupWindowPayment(R.layout.pop_wisdom_screening);
    }

    /**
     * Same pattern as brandClick for the sort tab, opening the sort popup.
     */
    private void sortingClick() {
        tv_sorting.setTextColor(getResources().getColor(R.color.ff6600));
        checkbox_sorting.setChecked(true);
        from = Frag_WisdomCar.Location.TOP.ordinal();
        initPopupWindowPayment(R.layout.pop_wisdom_sort);
    }

    /**
     * Wires the search field, the three tabs, and the pull-to-refresh and push-to-load-more
     * callbacks. For each tab, both the row and its checkbox open the same popup.
     */
    public void initListeners() {
        //搜索框
        search_start = (EditText) findViewById(R.id.search_start);
        search_start.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search_start.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                Log.d("lxs", "onEditorAction: " + actionId);
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    flag = true;
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    final String keyWord = search_start.getText().toString().trim();
                    Log.d("lxs", "keyWord: " + keyWord);
                    // A keyword search drops the stored brand, discount and model filters,
                    // relabels the header, and loads with every filter and the page number empty.
                    // pageNumber is still set to 1 so that resultA replaces the list with the
                    // answer.
                    if (StringUtils.isNotBlank(keyWord)) {
                        clearData();
                        initSearchHeader();
                        pageNumber = 1;
                        loadData("", "", "", "", "", "", keyWord, true);
                    } else {
                        T.showShort(Ac_WisdomCarList.this, "请输入您要查询的车名称");
                    }
                }
                return flag;
            }
        });
        //品牌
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
                // A refresh asks for page one with the current filter fields and whatever keyword
                // is in the field.
                pageNumber = 1;
                loadData(brandId, discountBean.getPriceMin(), discountBean.getPriceMax(), carType,
                        selectedSort, pageNumber + "", search_start.getText().toString().trim(), false);
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPullDistance(int distance) {
                Log.d("main", "onPullDistance: " + distance);
            }

            @Override
            public void onPullEnable(boolean enable) {
                Log.d("main", "onPullEnable: " + enable);
                // enable means the pull has gone far enough: the text switches to
                // release-to-refresh and the arrow turns 180 degrees.
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });

        car_refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNumber advances before the request so that resultA appends the answer; it is
                // not rolled back when that page comes back empty.
                pageNumber++;
                Log.d("main", "onLoadMore");
                footerTextView.setText("正在加载...");
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                loadData(brandId, discountBean.getPriceMin(), discountBean.getPriceMax(), carType,
                        selectedSort, pageNumber + "", search_start.getText().toString().trim(), false);
            }

            @Override
            public void onPushDistance(int distance) {
                Log.d("main", "onPushDistance: " + distance);
            }

            @Override
            public void onPushEnable(boolean enable) {
                Log.d("main", "onPushEnable: " + enable);
                footerTextView.setText(enable ? "松开加载" : "上拉加载");
                footerImageView.setVisibility(View.VISIBLE);
                // Mirror of the header arrow: the footer arrow sits at 180 until the push is far
                // enough, then turns to 0.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });
    }

    /**
     * Inflates the pull-down header and keeps its progress bar, label and arrow in fields; it
     * starts with the arrow shown and the spinner hidden.
     */
    private View createHeaderView() {
        //头部
        View headerview = LayoutInflater.from(this).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headerview.findViewById(R.id.pb_view);
        textView = (TextView) headerview.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView) headerview.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return headerview;
    }

    /**
     * Inflates the push-up footer and keeps its progress bar, arrow and label in fields for the
     * load-more listener and isEndPage.
     */
    private View createFooterView() {
        //底部
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }

    /**
     * Handles only the three rows of the sort popup, which register the activity as their
     * listener. Empty means default order, "1" low to high and "0" high to low.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearLayout_default:
                checkbox_default.setVisibility(View.VISIBLE);
                checkbox_low_high.setVisibility(View.GONE);
                checkbox_high_low.setVisibility(View.GONE);
                popupWindow.dismiss();
                sortSelected = "";
                break;
            case R.id.linearLayout_low_high:
                checkbox_default.setVisibility(View.GONE);
                checkbox_low_high.setVisibility(View.VISIBLE);
                checkbox_high_low.setVisibility(View.GONE);
                popupWindow.dismiss();
                sortSelected = "1";
                break;
            case R.id.linearLayout_high_low:
                checkbox_default.setVisibility(View.GONE);
                checkbox_low_high.setVisibility(View.GONE);
                checkbox_high_low.setVisibility(View.VISIBLE);
                popupWindow.dismiss();
                sortSelected = "0";
                break;
            default:
                break;
        }
        // The choice is written before initSearchHeader runs because that call re-reads the
        // preference into selectedSort, which is the value the load sends.
        new SharedPrefsUtils(this, "search_sort").setPrefString("sort", sortSelected);
        initSearchHeader();
        // Any sort change restarts from page one, keeping the filters and the typed keyword.
        pageNumber = 1;
        loadData(brandId, discountBean.getPriceMin(), discountBean.getPriceMax(), carType,
                selectedSort, pageNumber + "", search_start.getText().toString().trim(), false);
    }

    /**
     * Parses one page: the outer object carries the car list as a JSON string plus one disCount
     * value, which is copied onto every car. Page one replaces both beensList and the adapter
     * data, and later pages append to both, keeping them aligned for the click handler. A blank
     * answer on page one shows the empty view and clears the list; on a later page it only marks
     * the end through the adapter footer.
     */
    @Override
    public void resultA(String t) {
        if (StringUtils.isNotBlank(t)) {
            noData.setVisibility(View.GONE);
            WisdomCarBean ws = JSON.parseObject(t, WisdomCarBean.class);
            beens = (ArrayList<WisdomCarBean>) JSON.parseArray(ws.getList(), WisdomCarBean.class);
            String disCount = ws.getDisCount();
            Log.d("main", "disCount: " + disCount);
            for (WisdomCarBean bean :
                    beens) {
                bean.setDisCount(disCount);
            }
            if (pageNumber == 1) {
                beensList.clear();
                beensList.addAll(beens);
                wisdomCarAdapter.resetDatas(beens);
            } else {
                beensList.addAll(beens);
                wisdomCarAdapter.updateDatas(beens);
            }
            isEndPage(false);
        } else {
            if (pageNumber == 1) {
                noData.setVisibility(View.VISIBLE);
                wisdomCarAdapter.resetDatas(new ArrayList<WisdomCarBean>());
                isEndPage(false);
            } else {
                isEndPage(true);
            }
        }
    }

    /**
     * Sets the adapter's end-of-list footer and, in every case, stops both the refresh and
     * load-more indicators and restores the idle footer arrow; each branch of resultA calls it for
     * this reason.
     */
    private void isEndPage(boolean isEnd) {
        if (isEnd) {
            wisdomCarAdapter.setFooter(true);
        } else {
            wisdomCarAdapter.setFooter(false);
        }
        footerImageView.setVisibility(View.VISIBLE);
        footerProgressBar.setVisibility(View.GONE);
        car_refresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        car_refresh.setLoadMore(false);
    }

    /**
     * Runs for whichever popup closes: it hides the imgTop overlay, restores full window alpha,
     * and returns all three tabs to black and unchecked, not only the tab that was opened.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            imgTop.setVisibility(View.GONE);
            T.backgroundAlpha(Ac_WisdomCarList.this, 1.0f);
            tv_brand.setTextColor(Ac_WisdomCarList.this.getResources().getColor(R.color.black));
            checkbox_brand.setChecked(false);
            tv_screening.setTextColor(Ac_WisdomCarList.this.getResources().getColor(R.color.black));
            checkbox_screening.setChecked(false);
            tv_sorting.setTextColor(Ac_WisdomCarList.this.getResources().getColor(R.color.black));
            checkbox_sorting.setChecked(false);
        }
    }

    /**
     * Rebuilds the brand choices with the 全部 entry kept at index 0; a blank answer leaves the
     * current list untouched. The brand popup reads this list each time it opens.
     */
    @Override
    public void resultB(String t) {
        if (StringUtils.isNotBlank(t)) {
            brandBeanArrayList.clear();
            ArrayList<BrandBean> mList = (ArrayList<BrandBean>) JSON.parseArray(t, BrandBean.class);
            BrandBean brandBean = new BrandBean();
            brandBean.setImageId(R.drawable.all_img);
            brandBean.setBrandName("全部");
            brandBean.setBrandId("");
            brandBeanArrayList.add(brandBean);
            brandBeanArrayList.addAll(mList);
        }
    }

    /**
     * Puts the returned count on the confirm button of the filter popup; for example, "12" gives
     * 查看12条车源.
     */
    @Override
    public void resultC(int tag, String t) {
        if (StringUtils.isNotBlank(t)) {
            screen_ok_context.setText("查看" + t + "条车源");
        }
    }

    /**
     * Builds a focusable, full-width popup for the given layout, shows it below the header and
     * wires that layout's controls. getCarParame runs first so that brandId, discountBean, carType
     * and selectedSort match the stored choices before counts or check marks are computed.
     */
    protected void initPopupWindowPayment(int resId) {
        // imgTop stays visible while a popup is open; popupDismissListener hides it again.
        imgTop.setVisibility(View.VISIBLE);
        View popupWindowView = getLayoutInflater().inflate(resId, null);
        if (Frag_WisdomCar.Location.BOTTOM.ordinal() == from) {
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindow = new PopupWindow(popupWindowView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        }
        // from picks the slide animation; a value other than TOP or BOTTOM keeps the default.
        if (Frag_WisdomCar.Location.BOTTOM.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
        } else if (Frag_WisdomCar.Location.TOP.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        }
        // Gives the popup an opaque white background behind its content.
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        popupWindow.setBackgroundDrawable(dw);
        getCarParame();
        // Vertical offset of the popup from the top of the window, converted from dp to pixels:
        // 95dp when Utils.getScreen returns at most 960, 107dp when it returns exactly 1920 and
        // the build string contains one particular maker name, and 110dp otherwise.
        int topHight;
        if (Utils.getScreen(this) <= 960) {
            topHight = Utils.dip2px(this, 95);
        } else {
            if (Utils.getScreen(this) == 1920 && Utils.getBuild(this).indexOf("OPPO") != -1) {
                topHight = Utils.dip2px(this, 107);
            } else {
                topHight = Utils.dip2px(this, 110);
            }
        }
        Utils.getScreenInfo(this);

        // Brand choices appear in a five-column grid. Picking one closes the popup, clears the
        // keyword and reloads page one; this handler does not write the index itself, since
        // initSearchHeader takes it from search_brand.
        if (R.layout.pop_wisdom_brand == resId) {
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setClippingEnabled(false);
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.frag_wisdomcar, null), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, topHight);
            brand_recyclerView = (RecyclerView) popupWindowView.findViewById(R.id.brand_recyclerView);
            gridLayoutManager = new GridLayoutManager(this, 5);
            brand_recyclerView.setLayoutManager(gridLayoutManager);
            brandAdapter = new BrandAdapter(this);
            brand_recyclerView.setAdapter(brandAdapter);
            brandAdapter.setOnItemClickListener(new MyItemOnClickListener() {
                @Override
                public void onItemOnClick(View view, int postion) {
                    Log.d("lxs", "positon: " + postion);
                    popupWindow.dismiss();
                    search_start.setText("");
                    initSearchHeader();
                    pageNumber = 1;
                    loadData(brandId, discountBean.getPriceMin(), discountBean.getPriceMax(), carType,
                            selectedSort, pageNumber + "", "", false);
                }
            });
            brandAdapter.resetDatas(brandBeanArrayList);
        } else if (R.layout.pop_wisdom_screening == resId) {
            // Asks for the matching car count as soon as the filter popup opens; resultC writes it
            // into the confirm button.
            pCar.carCountList(brandId, discountBean.getPriceMin(), discountBean.getPriceMax(), carType, false);
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.frag_wisdomcar, null), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, topHight);
            screen_reset = (LinearLayout) popupWindowView.findViewById(R.id.screen_reset);
            screen_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset drops only the discount and model choices and keeps the brand, then
                    // refreshes the labels and the count and redraws both grids.
                    new SharedPrefsUtils(Ac_WisdomCarList.this, "search_discount").clearPreference();
                    new SharedPrefsUtils(Ac_WisdomCarList.this, "search_models").clearPreference();
                    initSearchHeader();
                    pCar.carCountList(brandId, discountBean.getPriceMin(), discountBean.getPriceMax(), carType, false);
                    modelsAdapter.resetDatas(modelsList);
                    disconutAdapter.resetDatas(discountList);
                }
            });
            screen_ok = (LinearLayout) popupWindowView.findViewById(R.id.screen_ok);
            screen_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm clears the keyword field before loading, so the keyword argument
                    // read below is empty and the filters alone decide the list.
                    popupWindow.dismiss();
                    search_start.setText("");
                    initSearchHeader();
                    pageNumber = 1;
                    loadData(brandId, discountBean.getPriceMin(), discountBean.getPriceMax(), carType,
                            selectedSort, pageNumber + "", search_start.getText().toString(), false);
                }
            });
            screen_ok_context = (TextView) popupWindowView.findViewById(R.id.screen_ok_context);
            discount_recyclerView = (RecyclerView) popupWindowView.findViewById(R.id.disCount_recyclerView);
            gridLayoutManager_discount = new GridLayoutManager(this, 3);
            discount_recyclerView.setLayoutManager(gridLayoutManager_discount);
            disconutAdapter = new DisconutAdapter(this);
            discount_recyclerView.setAdapter(disconutAdapter);
            // Each discount tap recomputes the filter state from preferences and asks for the
            // count again, so the button follows the chosen price range.
            disconutAdapter.setOnItemClickListener(new MyItemOnClickListener() {
                @Override
                public void onItemOnClick(View view, int postion) {
                    initSearchHeader();
                    pCar.carCountList(brandId, discountBean.getPriceMin(), discountBean.getPriceMax(), carType, false);
                    Log.d("lxs", "disconutAdapter: " + postion);
                }
            });
            disconutAdapter.resetDatas(discountList);
            models_recyclerView = (RecyclerView) popupWindowView.findViewById(R.id.models_recyclerView);
            gridLayoutManager_models = new GridLayoutManager(this, 3);
            models_recyclerView.setLayoutManager(gridLayoutManager_models);
            modelsAdapter = new ModelsAdapter(this);
            models_recyclerView.setAdapter(modelsAdapter);
            modelsAdapter.setOnItemClickListener(new MyItemOnClickListener() {
                @Override
                public void onItemOnClick(View view, int postion) {
                    // initSearchHeader re-reads modelsSelected from search_models right after this
                    // assignment, so the stored preference decides the carType sent for the count.
                    modelsSelected = postion;
                    initSearchHeader();
                    pCar.carCountList(brandId, discountBean.getPriceMin(), discountBean.getPriceMax(), carType, false);
                }
            });
            modelsAdapter.resetDatas(modelsList);
        } else if (R.layout.pop_wisdom_sort == resId) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.frag_wisdomcar, null), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, topHight);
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

            // Marks the current sort with the same +1 mapping as initSearchHeader: "" checks the
            // default row, "0" the high-to-low row and "1" the low-to-high row, each with its
            // label in the highlight colour.
            int search_sort = 0;
            if (StringUtils.isNotBlank(selectedSort)) {
                search_sort = (Integer.parseInt(selectedSort)) + 1;
            }
            switch (search_sort + "") {
                case "0":
                    checkbox_default.setVisibility(View.VISIBLE);
                    checkbox_low_high.setVisibility(View.GONE);
                    checkbox_high_low.setVisibility(View.GONE);
                    text_default.setTextColor(getResources().getColor(R.color.ff6600));
                    text_low_high.setTextColor(getResources().getColor(R.color.black));
                    text_high_low.setTextColor(getResources().getColor(R.color.black));
                    break;
                case "1":
                    checkbox_default.setVisibility(View.GONE);
                    checkbox_low_high.setVisibility(View.GONE);
                    checkbox_high_low.setVisibility(View.VISIBLE);
                    text_default.setTextColor(getResources().getColor(R.color.black));
                    text_low_high.setTextColor(getResources().getColor(R.color.black));
                    text_high_low.setTextColor(getResources().getColor(R.color.ff6600));
                    break;
                case "2":
                    checkbox_default.setVisibility(View.GONE);
                    checkbox_low_high.setVisibility(View.VISIBLE);
                    checkbox_high_low.setVisibility(View.GONE);
                    text_default.setTextColor(getResources().getColor(R.color.black));
                    text_low_high.setTextColor(getResources().getColor(R.color.ff6600));
                    text_high_low.setTextColor(getResources().getColor(R.color.black));
                    break;
                default:
                    break;
            }
        }
        // Keeps the window at full opacity while the popup is shown.
        T.backgroundAlpha(this, 1f);
        // The dismiss listener resets the tabs whichever way the popup closes.
        popupWindow.setOnDismissListener(new popupDismissListener());
        // Returning false leaves touches on the popup content to its child views.
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }
}
