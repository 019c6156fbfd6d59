/*
 * Runs the home screen: it inflates the layout through data binding, sets up the pull-refresh
 * header, the fading title bar and four item lists, then asks the PHome presenter for banners,
 * cars, preferred exchanges, service cards and mall items. The presenters call back through
 * resultA to resultF and getPartnerOrder, which parse the JSON they receive with fastjson and, for
 * the list sections, reveal a section only when it has data before handing that data to its
 * adapter. initView creates the presenters, adapters and header views that initData and
 * initListener use, so it has to run first. Most tap handlers check UserPref's login flag and send
 * a logged-out user to Ac_Login after storing "0" as the login source.
 */
package com.lanvinor.zhyg.view.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.databinding.FragHomeBinding;
import com.lanvinor.zhyg.model.bean.ApplayPartnerBean;
import com.lanvinor.zhyg.model.bean.BannerItemBean;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.CarsChooseuwayBean;
import com.lanvinor.zhyg.model.bean.HomeServiceCardBean;
import com.lanvinor.zhyg.model.bean.MemberBean;
import com.lanvinor.zhyg.model.bean.RowBean;
import com.lanvinor.zhyg.model.bean.ServiceOrderBean;
import com.lanvinor.zhyg.model.bean.WisdomCarBean;
import com.lanvinor.zhyg.model.view.IGetPartnerOrder;
import com.lanvinor.zhyg.model.view.VFIInterface;
import com.lanvinor.zhyg.myinterface.ScrollViewListener;
import com.lanvinor.zhyg.presenter.PApplayPartner;
import com.lanvinor.zhyg.presenter.PHome;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.view.ui.activity.Ac_ApplayDetail;
import com.lanvinor.zhyg.view.ui.activity.Ac_ApplayPartner;
import com.lanvinor.zhyg.view.ui.activity.Ac_ApplayPartnerNo;
import com.lanvinor.zhyg.view.ui.activity.Ac_ApplayPartnerYes;
import com.lanvinor.zhyg.view.ui.activity.Ac_Apply_Shop;
import com.lanvinor.zhyg.view.ui.activity.Ac_BannerClick;
import com.lanvinor.zhyg.view.ui.activity.Ac_BonusPoints;
import com.lanvinor.zhyg.view.ui.activity.Ac_Cash_Account;
import com.lanvinor.zhyg.view.ui.activity.Ac_Certification;
import com.lanvinor.zhyg.view.ui.activity.Ac_Chooseuway_details;
import com.lanvinor.zhyg.view.ui.activity.Ac_FinishCertification;
import com.lanvinor.zhyg.view.ui.activity.Ac_GoodsDetail;
import com.lanvinor.zhyg.view.ui.activity.Ac_Login;
import com.lanvinor.zhyg.view.ui.activity.Ac_Main;
import com.lanvinor.zhyg.view.ui.activity.Ac_Message;
import com.lanvinor.zhyg.view.ui.activity.Ac_My_Commission;
import com.lanvinor.zhyg.view.ui.activity.Ac_My_Order;
import com.lanvinor.zhyg.view.ui.activity.Ac_PayMember;
import com.lanvinor.zhyg.view.ui.activity.Ac_Red_Integration;
import com.lanvinor.zhyg.view.ui.activity.Ac_Service_Card;
import com.lanvinor.zhyg.view.ui.activity.Ac_Sure_service_order_details;
import com.lanvinor.zhyg.view.ui.activity.Ac_Webview;
import com.lanvinor.zhyg.view.ui.activity.Ac_White_Integration;
import com.lanvinor.zhyg.view.ui.activity.Ac_WisDomCarDetail;
import com.lanvinor.zhyg.view.ui.activity.Ac_partnerPingZheng;
import com.lanvinor.zhyg.view.ui.activity.Ac_service_order_details;
import com.lanvinor.zhyg.view.ui.adapter.HomeCarAdapter;
import com.lanvinor.zhyg.view.ui.adapter.HomeChangeAdapter;
import com.lanvinor.zhyg.view.ui.adapter.HomeMallChangeAdapter;
import com.lanvinor.zhyg.view.ui.adapter.HomeServiceAdapter;
import com.lanvinor.zhyg.view.weidget.FullyGridLayoutManager;
import com.lanvinor.zhyg.view.weidget.FullyLinearLayoutManager;
import com.lanvinor.zhyg.view.weidget.NetworkImageHolderView;
import com.lanvinor.zhyg.view.weidget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @note 首页
 */
public class Frag_Home extends Frag_Base implements VFIInterface<List<RowBean>,
        String, String, BaseBean, String, String>, IGetPartnerOrder {

    /**
     * Data-binding object for frag_home, set in onCreateView; every other method reaches its views
     * through it, so none of them may run before onCreateView.
     */
    private FragHomeBinding binding;
    /**
     * Car list last parsed in resultB, with the response's shared discount copied onto each entry.
     */
    private ArrayList<WisdomCarBean> beens;
    private HomeCarAdapter mAdapter;
    /**
     * Banner image URLs handed to the banner pages; resultF appends one URL per banner entry, with
     * UrlConstants.imageUrl in front of each picture path.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Banner entries that the banner tap handler reads by page position; resultF clears and
     * refills it on each banner response.
     */
    private List<BannerItemBean> itemBeanList = new ArrayList<>();
    //header
    private ProgressBar progressBar;
    /**
     * Together with progressBar and imageView these are the pull-refresh header views, assigned in
     * createHeaderView; they stay null until initView has run it.
     */
    private TextView textView;
    private ImageView imageView;
    /**
     * Presenter that loads the home sections; it answers through resultA to resultF.
     */
    private PHome pHome;
    /**
     * Presenter for the partner application lookup; its answer arrives in getPartnerOrder.
     */
    private PApplayPartner pApplayPartner;
    //商城兑换
    private HomeMallChangeAdapter mallChangeAdapter;
    //优选兑换
    private List<CarsChooseuwayBean> homeChangeBeanList = new ArrayList<>();
    /**
     * Unlike the car and mall adapters, this one is attached to rcvHomeChange only in resultE,
     * once data has arrived.
     */
    private HomeChangeAdapter changeAdapter;
    //服务耗卡
    private List<HomeServiceCardBean> serviceCardList = new ArrayList<>();
    /**
     * Adapter for the gallery; it is attached to the gallery in resultC, not in initView.
     */
    private HomeServiceAdapter homeServiceAdapter;
    /**
     * A banner url that contains this text anywhere is opened in Ac_BannerClick as a web address.
     */
    private static final String HTTP = "http";
    /**
     * banner跳转地址
     */
    private static final String LANVINOR = "lanvinor://";

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static Frag_Home newInstance() {
        Bundle args = new Bundle();
        Frag_Home fragment = new Frag_Home();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container (false), since the fragment manager adds the
        // returned root itself; the binding is kept for the init methods.
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Puts the page at its top offset, where the scroll listener below treats the title bar as
        // hidden.
        binding.scrollViewHome.smoothScrollTo(0, 0);
        // The three lists sit inside the ScrollView; taking their focus away stops them from
        // pulling the scroll position down to themselves when their data arrives.
        binding.rcvHome.setFocusable(false);
        binding.rcvHomeChange.setFocusable(false);
        binding.rcvMallChange.setFocusable(false);
        //下拉刷新
        binding.refreshHome.setHeaderView(createHeaderView());
        // Two-column grid for the car list; vertical scrolling is turned off so the outer
        // ScrollView alone scrolls the page.
        FullyGridLayoutManager mgr = new FullyGridLayoutManager(getActivity(), 2) {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public boolean canScrollVertically() {
                return false;
            }

        };
        //ScrollView监听:滚到顶部时淡出标题栏,向下滚动时淡入
        binding.scrollViewHome.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // y is the new vertical offset; at 0 the title bar fades out, but only while it is
                // still visible, so the fade is not replayed on every scroll event at the top.
                if (y == 0) {
                    if (binding.tvTitle.getVisibility() == View.VISIBLE) {
                        Log.d("lxs", "ScrollView: " + y);
                        // One animation instance is started on all three views so they fade
                        // together.
                        AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.my_alpha_out);
                        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The views turn GONE only when the fade ends; until then they
                                // stay VISIBLE, so scrolling down again during the fade does not
                                // trigger the fade-in branch.
                                binding.tvTitle.setVisibility(View.GONE);
                                binding.ivMessage1.setVisibility(View.GONE);
                                binding.titleLine.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        binding.tvTitle.startAnimation(alphaAnimation);
                        binding.ivMessage1.startAnimation(alphaAnimation);
                        binding.titleLine.startAnimation(alphaAnimation);
                    }
                } else {
                    // Fades the bar in once on leaving the top: the GONE check lets only the first
                    // event with y > 0 through, and the views are made VISIBLE before animating
                    // because a GONE view is not drawn.
                    if ((y > 0) && (binding.tvTitle.getVisibility() == View.GONE)) {
                        binding.tvTitle.setVisibility(View.VISIBLE);
                        binding.ivMessage1.setVisibility(View.VISIBLE);
                        binding.titleLine.setVisibility(View.VISIBLE);
                        AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.my_alpha);
                        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        binding.tvTitle.startAnimation(alphaAnimation);
                        binding.ivMessage1.startAnimation(alphaAnimation);
                        binding.titleLine.startAnimation(alphaAnimation);
                    }
                }
            }
        });
        mgr.setOrientation(GridLayoutManager.VERTICAL);
        binding.rcvHome.setLayoutManager(mgr);
        // One-column list for the preferred exchange items, with vertical scrolling disabled like
        // the car grid.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rcvHomeChange.setLayoutManager(linearLayoutManager);
        // Second two-column grid, for the mall exchange items, again without its own vertical
        // scrolling.
        FullyGridLayoutManager mgr1 = new FullyGridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mgr1.setOrientation(GridLayoutManager.VERTICAL);
        binding.rcvMallChange.setLayoutManager(mgr1);

        // Both presenters receive this fragment as their callback view, so their answers come back
        // through the result methods and getPartnerOrder.
        pHome = new PHome(getActivity(), this);
        pApplayPartner = new PApplayPartner(getActivity(), this);
        //车辆列表
        mAdapter = new HomeCarAdapter(getActivity());
        binding.rcvHome.setAdapter(mAdapter);
        //商城兑换
        mallChangeAdapter = new HomeMallChangeAdapter(getActivity());
        binding.rcvMallChange.setAdapter(mallChangeAdapter);
        //乐享服务耗卡
        homeServiceAdapter = new HomeServiceAdapter(getActivity());
        //福利兑换
        changeAdapter = new HomeChangeAdapter(getActivity());
    }

    @Override
    public void initData() {
        // Each request's answer is handled by its own result method, which touches only its own
        // section of the page.
        pHome.carList();//车辆列表
        pHome.carsChooseuway();//优选兑换
        pHome.homeServiceCard();//乐享服务耗卡
        pHome.changeList();//商城兑换
        pHome.bannerList();//首页banner
    }

    @Override
    public void initListener() {
        // Every login-gated handler below has the same shape: if UserPref reports a logged-in user
        // it opens the target screen, otherwise it stores "0" as the login source and opens
        // Ac_Login.
        binding.llServiceCard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = UserPref.getIsLogin();
                if (isLogin) {
                    //已经登录,跳转到服务耗卡详情页面
                    startActivity(new Intent(getActivity(), Ac_Service_Card.class));
                } else {
                    //登录
                    UserPref.setLoginFrom("0");
                    startActivity(new Intent(getActivity(), Ac_Login.class));
                }
            }
        });
        // Not login-gated: the tapped preferred-exchange item is passed whole to the details
        // screen under the key CarsChooseuwayBean.
        changeAdapter.setOnRecycleItemClickListener(new HomeChangeAdapter.OnRecycleItemClickListener() {
            @Override
            public void onItemClickListener(CarsChooseuwayBean bean) {
                //跳转到优选详情页面
                Intent intent = new Intent(getActivity(), Ac_Chooseuway_details.class);
                intent.putExtra("CarsChooseuwayBean", bean);
                startActivity(intent);
            }
        });
        binding.gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean isLogin = UserPref.getIsLogin();
                if (isLogin) {
                    //已经登录,跳转到服务耗卡详情页面
                    int newPosition = position % serviceCardList.size();
                    //界面初始化位置是一半的位置
                    Intent intent = new Intent(getActivity(), Ac_Sure_service_order_details.class);
                    // The gallery position is wrapped modulo the card count before the lookup, so
                    // any position maps into the list; e.g. with 3 cards, position 7 picks card
                    // index 1.
                    intent.putExtra("HomeServiceCardBean", serviceCardList.get(newPosition));
                    startActivity(intent);
                } else {
                    //登录
                    UserPref.setLoginFrom("0");
                    startActivity(new Intent(getActivity(), Ac_Login.class));
                }
            }
        });
        binding.liveIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = UserPref.getIsLogin();
                if (isLogin) {
                    //已经登录,跳转
                    Intent intent = new Intent(getActivity(), Ac_Red_Integration.class);
                    // entranceType 1 is passed to each of the three points screens opened from
                    // this block of handlers.
                    intent.putExtra("entranceType", 1);
                    startActivity(intent);
                } else {
                    //登录
                    UserPref.setLoginFrom("0");
                    startActivity(new Intent(getActivity(), Ac_Login.class));
                }
            }
        });
        binding.llBonusPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = UserPref.getIsLogin();
                if (isLogin) {
                    //已经登录,跳转
                    Intent intent = new Intent(getActivity(), Ac_BonusPoints.class);
                    intent.putExtra("entranceType", 1);
                    startActivity(intent);
                } else {
                    //登录
                    UserPref.setLoginFrom("0");
                    startActivity(new Intent(getActivity(), Ac_Login.class));
                }
            }
        });
        binding.myCashAcconut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = UserPref.getIsLogin();
                if (isLogin) {
                    //已经登录,跳转
                    Intent intent = new Intent(getActivity(), Ac_White_Integration.class);
                    intent.putExtra("entranceType", 1);
                    startActivity(intent);
                } else {
                    //登录
                    UserPref.setLoginFrom("0");
                    startActivity(new Intent(getActivity(), Ac_Login.class));
                }
            }
        });
        binding.ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = UserPref.getIsLogin();
                if (isLogin) {
                    //已经登录,跳转
                    startActivity(new Intent(getActivity(), Ac_Message.class));
                } else {
                    //登录
                    UserPref.setLoginFrom("0");
                    startActivity(new Intent(getActivity(), Ac_Login.class));
                }
            }
        });
        //漂浮的消息
        binding.ivMessage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The floating icon in the title bar reuses the main message icon's handler, so
                // both go through the same login check.
                binding.ivMessage.performClick();
            }
        });
        binding.llOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = UserPref.getIsLogin();
                if (isLogin) {
                    //已经登录,跳转
                    startActivity(new Intent(getActivity(), Ac_My_Order.class));
                } else {
                    //登录
                    UserPref.setLoginFrom("0");
                    startActivity(new Intent(getActivity(), Ac_Login.class));
                }
            }
        });
        binding.llMyComm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = UserPref.getIsLogin();
                if (isLogin) {
                    //已经登录,跳转
                    startActivity(new Intent(getActivity(), Ac_My_Commission.class));
                } else {
                    //登录
                    UserPref.setLoginFrom("0");
                    startActivity(new Intent(getActivity(), Ac_Login.class));
                }
            }
        });
        binding.llCashAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = UserPref.getIsLogin();
                if (isLogin) {
                    //已经登录,跳转
                    startActivity(new Intent(getActivity(), Ac_Cash_Account.class));
                } else {
                    //登录
                    UserPref.setLoginFrom("0");
                    startActivity(new Intent(getActivity(), Ac_Login.class));
                }
            }
        });
        //申请成为商家(实体店)
        binding.llApplyShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = UserPref.getIsLogin();
                if (isLogin) {
                    //已经登录
                    MemberBean member = UserPref.getMember();
                    // With the login flag set but no stored member, the tap does nothing.
                    if (member != null) {
                        //需要判断会员等级以及申请状态
                        int memberLevelId = member.getMemberLevelId();
                        // Only member levels 2 and 3 may go on; any other level gets the upgrade
                        // prompt.
                        if (2 == memberLevelId || 3 == memberLevelId) {
                            int isSeller = member.getIsSeller();
                            int isIdValid = member.getIsIdValid();
                            // Real-name status is checked before seller status; isSeller values 0,
                            // 1 and 2 each open a screen or show a message, while any other value
                            // does nothing.
                            if (1 == isIdValid) {
                                //已实名认证
                                if (0 == isSeller) {
                                    //未申请成为商家,跳转到申请成为商家界面
                                    startActivity(new Intent(getActivity(), Ac_Apply_Shop.class));
                                }
                                if (1 == isSeller) {
                                    //已成为商家
                                    Intent intent = new Intent(getActivity(), Ac_Webview.class);
                                    intent.putExtra("from", 1);
                                    startActivity(intent);
                                }
                                if (2 == isSeller) {
                                    //已申请,正在审核中
                                    T.showShort(getActivity(), "您的信息正在审核中");
                                }
                            } else {
                                T.showShort(getActivity(), "请实名认证");
                            }
                        } else {
                            T.showShort(getActivity(), "请升级会员");
                        }
                    }
                } else {
                    //未登录
                    UserPref.setLoginFrom("0");
                    startActivity(new Intent(getActivity(), Ac_Login.class));
                }
            }
        });
        //申请成为合伙人
        binding.llPartner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = UserPref.getIsLogin();
                // For a logged-in user no screen opens here; the choice is made in getPartnerOrder
                // once the partner presenter answers.
                if (isLogin) {
                    //已经登录
                    pApplayPartner.partnerget();
                } else {
                    //未登录
                    UserPref.setLoginFrom("0");
                    startActivity(new Intent(getActivity(), Ac_Login.class));
                }
            }
        });
        //实名认证
        binding.llHomeAttestation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = UserPref.getIsLogin();
                if (isLogin) {
                    //已经登录
                    MemberBean member = UserPref.getMember();
                    // With the login flag set but no stored member, nothing opens.
                    if (member != null) {
                        //判断是否实名
                        int isIdValid = member.getIsIdValid();
                        if (1 == isIdValid) {
                            //已经实名认证,查看实名信息
                            startActivity(new Intent(getActivity(), Ac_FinishCertification.class));
                        } else {
                            //未实名认证跳转到实名认证界面
                            startActivity(new Intent(getActivity(), Ac_Certification.class));
                        }
                    }
                } else {
                    //未登录
                    UserPref.setLoginFrom("0");
                    startActivity(new Intent(getActivity(), Ac_Login.class));
                }
            }
        });
        //升级会员
        binding.llPayMem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = UserPref.getIsLogin();
                // The member is read before the login check but used only on the logged-in path.
                MemberBean member = UserPref.getMember();
                if (isLogin) {
                    //已经登录
                    if (member != null) {
                        int memberLevelId = member.getMemberLevelId();
                        // Level 2 opens the application detail; every other level, 3 included,
                        // asks the presenter for the purchase parameter, whose answer resultD
                        // turns into Ac_PayMember.
                        if (2 == memberLevelId) {
                            //跳转到申请明细页面
                            startActivity(new Intent(getActivity(), Ac_ApplayDetail.class));
                        } else {
                            pHome.buymemberparam();//购买会员参数
                        }
                    }
                } else {
                    //未登录
                    UserPref.setLoginFrom("0");
                    startActivity(new Intent(getActivity(), Ac_Login.class));
                }
            }
        });
        //车辆列表
        mAdapter.setOnRecycleItemClickListener(new HomeCarAdapter.OnRecycleItemClickListener() {
            @Override
            public void onItemClick(WisdomCarBean bean) {
                // The adapter hands back the tapped car, which is passed whole under the key
                // WisdomCarBean.
                Intent i = new Intent(getActivity(), Ac_WisDomCarDetail.class);
                i.putExtra("WisdomCarBean", bean);
                startActivity(i);
            }
        });
        //商城兑换
        mallChangeAdapter.setOnRecycleItemClickListener(new HomeMallChangeAdapter.OnRecycleItemClickListener() {
            @Override
            public void onItemClick(RowBean bean) {
                Intent intent = new Intent(getActivity(), Ac_GoodsDetail.class);
                intent.putExtra("rowBean", bean);
                startActivity(intent);
            }
        });
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // button, button1 and btnMoreChange all reopen Ac_Main with a position extra: 1
                // for the two buttons revealed with the car section in resultB, 2 for the
                // more-exchange button.
                Intent intent = new Intent(getActivity(), Ac_Main.class);
                intent.putExtra("position", 1);
                startActivity(intent);
            }
        });
        binding.button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Ac_Main.class);
                intent.putExtra("position", 1);
                startActivity(intent);
            }
        });
        binding.btnMoreChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Ac_Main.class);
                intent.putExtra("position", 2);
                startActivity(intent);
            }
        });
        // A pull refresh reloads only the car list and the preferred exchanges; the banner,
        // service cards and mall items are not requested again.
        binding.refreshHome.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                pHome.carList();//车辆列表
                pHome.carsChooseuway();//优选兑换
                // The header switches to its busy state; resultB later hides the progress bar and
                // ends the refresh.
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                // enable tells whether the pull has passed the release point; the down arrow turns
                // 180 degrees to point up and the hint text changes with it.
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });
    }

    /**
     * Builds the banner pages from the image URL list, wires tap handling that looks up the
     * matching BannerItemBean by page position, and starts turning pages every 5000 ms.
     */
    private void initBanner(List<String> mlist) {
        binding.homeBanner.
                //网络图片例子
                setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, mlist)
                //设置点击监听事件
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Log.d("lxs", itemBeanList.size() + " size");
                        // Type 1 entries carry their own content, shown in Ac_BannerClick; every
                        // other type is routed by its url.
                        if (1 == itemBeanList.get(position).getAdvertIsEmentType()) {
                            Intent intent = new Intent();
                            intent.putExtra("content", itemBeanList.get(position).getContent());
                            intent.setClass(getActivity(), Ac_BannerClick.class);
                            startActivity(intent);
                        } else {
                            String url = itemBeanList.get(position).getUrl();
                            Log.d("main", "utr" + url);
                            if (StringUtils.isNotBlank(url)) {
                                // The http test comes first and matches anywhere in the string, so
                                // a url containing both texts opens as a web address.
                                if (url.indexOf(HTTP) != -1) {
                                    Intent intent = new Intent();
                                    intent.putExtra("url", url);
                                    intent.setClass(getActivity(), Ac_BannerClick.class);
                                    startActivity(intent);
                                } else if (url.indexOf(LANVINOR) != -1) {
                                    //lanvinor://type|commodityId
                                    String ct = url.substring(LANVINOR.length() + 1, url.length());
                                    Log.d("main", "ct: " + ct);
                                    String[] ctArarry = ct.split("\\|");
                                    if (ctArarry.length > 0) {
                                        // parseInt here and Long.valueOf in cases 1 and 3 throw
                                        // NumberFormatException on a non-numeric part.
                                        int type = Integer.parseInt(ctArarry[0]);
                                        if (ctArarry.length > 1) {
                                            Intent mIntent = new Intent();
                                            String aimClass = null;
                                            String itemId = ctArarry[1];
                                            // Types 1 and 3 build a bean holding only the id and
                                            // open its detail screen; type 5 asks the presenter
                                            // for the card details, answered in resultF, and
                                            // leaves aimClass null so nothing starts here; any
                                            // other type does nothing.
                                            switch (type) {
                                                case 1: {
                                                    //智慧车辆
                                                    aimClass = "Ac_WisDomCarDetail";
                                                    WisdomCarBean wisdomCarBean = new WisdomCarBean();
                                                    wisdomCarBean.setCarId(Long.valueOf(itemId));
                                                    mIntent.putExtra("WisdomCarBean", wisdomCarBean);
                                                    mIntent.setClass(getActivity(), Ac_WisDomCarDetail.class);
                                                    break;
                                                }
                                                case 3: {
                                                    //商品详情
                                                    aimClass = "Ac_GoodsDetail";
                                                    RowBean rowBean = new RowBean();
                                                    rowBean.setSkuId(Long.valueOf(itemId));
                                                    mIntent.putExtra("rowBean", rowBean);
                                                    mIntent.setClass(getActivity(), Ac_GoodsDetail.class);
                                                    break;
                                                }
                                                case 5: {
                                                    //查看耗卡详情
                                                    pHome.itmmServiceCard(itemId);
                                                    break;
                                                }
                                            }
                                            if (aimClass != null) {
                                                Log.d("lxs", "aimClass" + String.valueOf(aimClass.getClass()));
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
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT).startTurning(5000);
    }

    @Override
    public void resultA(List<RowBean> been) {
        // The mall section's views are revealed only for a non-empty list, but the adapter is
        // refreshed either way; an empty list leaves the earlier visibility as it was.
        if (been.size() > 0) {
            binding.llChange.setVisibility(View.VISIBLE);
            binding.viewChange.setVisibility(View.VISIBLE);
            binding.relChange.setVisibility(View.VISIBLE);
            binding.btnMoreChange.setVisibility(View.VISIBLE);
        }
        mallChangeAdapter.reupdateDatas(been);
    }

    @Override
    public void resultB(String str) {
        // Runs after both the first load and a pull refresh, so it clears the header's progress
        // bar and ends refreshing even when str is blank.
        progressBar.setVisibility(View.GONE);
        binding.refreshHome.setRefreshing(false);
        binding.refreshHome.setLoadMore(false);
        if (StringUtils.isNotBlank(str)) {
            binding.rlNewCar.setVisibility(View.VISIBLE);
            binding.button.setVisibility(View.VISIBLE);
            binding.button1.setVisibility(View.VISIBLE);
            binding.viewNewCar.setVisibility(View.VISIBLE);
            binding.viewNewCar1.setVisibility(View.VISIBLE);
            binding.llNewCar.setVisibility(View.VISIBLE);
            // The response is an object whose list field holds the cars as a JSON string, parsed
            // in a second step; its single disCount is copied onto every car so each adapter row
            // carries it.
            WisdomCarBean ws = JSON.parseObject(str, WisdomCarBean.class);
            beens = (ArrayList<WisdomCarBean>) JSON.parseArray(ws.getList(), WisdomCarBean.class);
            String disCount = ws.getDisCount();
            for (WisdomCarBean bean : beens) {
                bean.setDisCount(disCount);
            }
            mAdapter.reupdateDatas(beens);
        }
    }

    @Override
    public void resultC(String data) {
        // The parsed list replaces serviceCardList, which the gallery tap handler indexes.
        serviceCardList = JSON.parseArray(data, HomeServiceCardBean.class);
        if (serviceCardList.size() > 0) {
            binding.llServiceCard1.setVisibility(View.VISIBLE);
            binding.relService.setVisibility(View.VISIBLE);
            binding.viewService.setVisibility(View.VISIBLE);
            binding.viewService1.setVisibility(View.VISIBLE);
        }
        homeServiceAdapter.updateDatas(serviceCardList);
        //画廊视图
        binding.gallery.setGravity(2);
        binding.gallery.setAdapter(homeServiceAdapter);
        // Opens the gallery at half the adapter's count; e.g. a count of 10 selects position 5.
        binding.gallery.setSelection(homeServiceAdapter.getCount() / 2);
    }

    @Override
    public void resultD(BaseBean baseBean) {
        // The data field is itself JSON and is parsed as a String to get the amount passed to
        // Ac_PayMember.
        String data = baseBean.getData();
        //参数
        String money = JSON.parseObject(data, String.class);
        Intent intent = new Intent(getActivity(), Ac_PayMember.class);
        intent.putExtra("money", money);
        startActivity(intent);
    }

    @Override
    public void resultE(String data) {
        // Each call refreshes the adapter's data and then attaches it to rcvHomeChange again.
        homeChangeBeanList = JSON.parseArray(data, CarsChooseuwayBean.class);
        if (homeChangeBeanList.size() > 0) {
            binding.relCys.setVisibility(View.VISIBLE);
            binding.llCys.setVisibility(View.VISIBLE);
            binding.viewCys.setVisibility(View.VISIBLE);
            binding.viewCys1.setVisibility(View.VISIBLE);
        }
        changeAdapter.reupdateDatas(homeChangeBeanList);
        binding.rcvHomeChange.setAdapter(changeAdapter);
    }

    @Override
    public void resultF(int requestCode, String s) {
        // requestCode picks the branch: 10075 carries the banner list and 10078 a service order;
        // any other code is ignored.
        if (requestCode == 10075) {
            //banner
            ArrayList<BannerItemBean> bannerItemBeanArrayList = (ArrayList<BannerItemBean>) JSON.parseArray(s, BannerItemBean.class);
            // itemBeanList is cleared before refilling, while list only has URLs appended, one per
            // entry.
            itemBeanList.clear();
            for (BannerItemBean itemBean : bannerItemBeanArrayList) {
                list.add(UrlConstants.imageUrl + itemBean.getPicUrl());
                itemBeanList.add(itemBean);
            }
            initBanner(list);
        } else if (requestCode == 10078) {
            //耗卡详情
            ServiceOrderBean serviceOrderBean = JSON.parseObject(s, ServiceOrderBean.class);
            // The parsed service order is passed whole to Ac_service_order_details.
            Intent mIntent = new Intent();
            mIntent.putExtra("ServiceOrderBean", serviceOrderBean);
            mIntent.setClass(getActivity(), Ac_service_order_details.class);
            startActivity(mIntent);
        }
    }

    /**
     * 创建头部View
     *
     * @return
     */
    private View createHeaderView() {
        // Builds the pull-refresh header in its idle state (hint text, down arrow shown, progress
        // hidden) and keeps its three views in fields that onPullEnable, onRefresh and resultB
        // change later.
        View headerView = LayoutInflater.from(binding.refreshHome.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return headerView;
    }

    @Override
    public void getPartnerOrder(ApplayPartnerBean baseBean) {
        // A blank data field means no application exists; otherwise data is parsed, and its
        // orderInfo field, itself JSON, is parsed again to read the status.
        String data = baseBean.getData();
        if (StringUtils.isBlank(data)) {
            //没有申请信息,跳转到申请合伙人界面
            startActivity(new Intent(getActivity(), Ac_ApplayPartner.class));
        } else {
            //data不为空，有申请合伙人信息
            ApplayPartnerBean applayPartnerBean1 = JSON.parseObject(data, ApplayPartnerBean.class);
            String orderInfo = applayPartnerBean1.getOrderInfo();
            ApplayPartnerBean applayPartnerBean = JSON.parseObject(orderInfo, ApplayPartnerBean.class);
            int isCarPic = applayPartnerBean.getIsCarPic();
            int orderStatus = applayPartnerBean.getOrderStatus();
            // Status 4 opens the voucher screen with the outer response; any other status branches
            // on isCarPic, 0 going to Ac_ApplayPartnerYes and any other value to
            // Ac_ApplayPartnerNo, each with the inner order.
            if (4 == orderStatus) {
                //跳转到凭证界面
                Intent intent = new Intent(getActivity(), Ac_partnerPingZheng.class);
                intent.putExtra("applayPartnerBean", baseBean);
                startActivity(intent);
            } else {
                if (isCarPic == 0) {
                    Intent intent = new Intent(getActivity(), Ac_ApplayPartnerYes.class);
                    intent.putExtra("orderInfo", applayPartnerBean);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), Ac_ApplayPartnerNo.class);
                    intent.putExtra("orderInfoNO", applayPartnerBean);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * 红点
     *
     * @param isMsg
     */
    public void redPointHome(boolean isMsg) {
        // Swaps both message icons between their marked and plain backgrounds; the check skips the
        // swap when ivMessage is null.
        if (binding.ivMessage != null) {
            if (isMsg) {
                binding.ivMessage1.setBackgroundResource(R.drawable.msg_icon222_f);
                binding.ivMessage.setBackgroundResource(R.drawable.msg_icon_f);
            } else {
                binding.ivMessage1.setBackgroundResource(R.drawable.msg_icon222_n);
                binding.ivMessage.setBackgroundResource(R.drawable.msg_icon_n);
            }
        }
    }
}
