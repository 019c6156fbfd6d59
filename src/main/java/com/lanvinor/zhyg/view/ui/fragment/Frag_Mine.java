/*
 * Fragment for the member account page: it shows point balances, an order-count badge, name,
 * avatar and several level-dependent buttons, and it opens other screens on tap. onCreateView must
 * inflate the root view first, because initView looks up every widget in it, creates the two
 * presenters and registers a broadcast receiver, and initListener then wires the taps and the
 * scroll-driven title fade. Member data is reloaded through PMine.membercenter() whenever the
 * fragment becomes visible or a "mine" broadcast arrives. Results come back through the
 * resultA/B/C and getPartnerOrder callbacks. resultB then calls mineInfo, which stores
 * memberLevelId, and onClick branches on that field for the upTo and kaidian buttons.
 */
package com.lanvinor.zhyg.view.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.ApplayPartnerBean;
import com.lanvinor.zhyg.model.bean.BankInfo;
import com.lanvinor.zhyg.model.bean.MemberBean;
import com.lanvinor.zhyg.model.view.IGetPartnerOrder;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.myinterface.ScrollViewListener;
import com.lanvinor.zhyg.presenter.PApplayPartner;
import com.lanvinor.zhyg.presenter.PMine;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.utils.Utils;
import com.lanvinor.zhyg.view.ui.activity.Ac_ApplayDetail;
import com.lanvinor.zhyg.view.ui.activity.Ac_ApplayPartner;
import com.lanvinor.zhyg.view.ui.activity.Ac_ApplayPartnerNo;
import com.lanvinor.zhyg.view.ui.activity.Ac_ApplayPartnerYes;
import com.lanvinor.zhyg.view.ui.activity.Ac_Apply_Shop;
import com.lanvinor.zhyg.view.ui.activity.Ac_Bank;
import com.lanvinor.zhyg.view.ui.activity.Ac_BonusPoints;
import com.lanvinor.zhyg.view.ui.activity.Ac_Certification;
import com.lanvinor.zhyg.view.ui.activity.Ac_EditInfo;
import com.lanvinor.zhyg.view.ui.activity.Ac_FeedBack;
import com.lanvinor.zhyg.view.ui.activity.Ac_FinishCertification;
import com.lanvinor.zhyg.view.ui.activity.Ac_Invite;
import com.lanvinor.zhyg.view.ui.activity.Ac_Message;
import com.lanvinor.zhyg.view.ui.activity.Ac_MyCash_Account;
import com.lanvinor.zhyg.view.ui.activity.Ac_My_Commission;
import com.lanvinor.zhyg.view.ui.activity.Ac_My_Order;
import com.lanvinor.zhyg.view.ui.activity.Ac_PayMember;
import com.lanvinor.zhyg.view.ui.activity.Ac_Red_Integration;
import com.lanvinor.zhyg.view.ui.activity.Ac_SafeCenter;
import com.lanvinor.zhyg.view.ui.activity.Ac_ServiceSort;
import com.lanvinor.zhyg.view.ui.activity.Ac_Service_Card;
import com.lanvinor.zhyg.view.ui.activity.Ac_Set;
import com.lanvinor.zhyg.view.ui.activity.Ac_SubscribeList;
import com.lanvinor.zhyg.view.ui.activity.Ac_Webview;
import com.lanvinor.zhyg.view.ui.activity.Ac_White_Integration;
import com.lanvinor.zhyg.view.ui.activity.Ac_partnerPingZheng;
import com.lanvinor.zhyg.view.weidget.CircleTransform;
import com.lanvinor.zhyg.view.weidget.MyScrollView;

//我的 页面
public class Frag_Mine extends Frag_Base implements View.OnClickListener, VTHInterface<BankInfo, MemberBean, String>, IGetPartnerOrder {

    /**
     * Root view inflated in onCreateView; every findViewById in initView and initListener searches
     * it, so it must be set before those run.
     */
    private View view;
    private ImageView msg;
    private ImageView img;
    private ImageView upTo;
    private ImageView kaidian;
    private TextView name;
    private TextView red_integral;
    private TextView wite_integral;
    private TextView pay_integral;
    private MyScrollView scrollView;
    private TextView tv_title;
    private LinearLayout cerfication;
    private RelativeLayout lookNow;
    /**
     * Set to true or false on each visibility hint; the shown code only writes it.
     */
    protected boolean isVisible;
    private TextView ordercount;
    private View firstLine;
    private PMine pMine;
    /**
     * Copied from the cached member in mineInfo. It stays 0 until mineInfo first runs, so taps on
     * upTo or kaidian match no case and do nothing before member data has arrived.
     */
    private int memberLevelId;
    private PApplayPartner pApplayPartner;
    private TextView shiming;
    private RelativeLayout my_cash_acconut;
    private RelativeLayout subscribeList;
    /**
     * Creates the fragment with an empty arguments Bundle; no values are passed in.
     */
    public static Frag_Mine newInstance() {
        Bundle args = new Bundle();
        Frag_Mine fragment = new Frag_Mine();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the root's layout_ attributes are not resolved against a container,
        // and attachToRoot is false, so the returned view is added by the fragment machinery.
        view = inflater.inflate(R.layout.frag_mine, null, false);
        return view;
    }

    // 可确定用户是否可见，可见时刷新会员信息
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Every time the fragment becomes visible, a fresh member-center request is sent so the
        // balances and buttons show current data; pMine must already exist from initView for this
        // call.
        Log.d("lxs", "isVisibleToUser: " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            pMine.membercenter();
        } else {
            isVisible = false;
        }
    }


    @Override
    public void initView() {
        // Both presenters get this fragment as their callback target, and they answer through the
        // interfaces it implements.
        pMine = new PMine(getActivity(), this);
        pApplayPartner = new PApplayPartner(getActivity(), this);
        scrollView = (MyScrollView) view.findViewById(R.id.scrollView);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        firstLine = (View) view.findViewById(R.id.title_line);
        cerfication = (LinearLayout) view.findViewById(R.id.cerfication);
        lookNow = (RelativeLayout) view.findViewById(R.id.lookNow);
        msg = (ImageView) view.findViewById(R.id.msg);
        img = (ImageView) view.findViewById(R.id.img);
        upTo = (ImageView) view.findViewById(R.id.upTo);
        kaidian = (ImageView) view.findViewById(R.id.kaidian);
        name = (TextView) view.findViewById(R.id.name);
        red_integral = (TextView) view.findViewById(R.id.red_integral);
        wite_integral = (TextView) view.findViewById(R.id.wite_integral);
        pay_integral = (TextView) view.findViewById(R.id.pay_integral);
        ordercount = (TextView) view.findViewById(R.id.ordercount);
        shiming = (TextView) view.findViewById(R.id.shiming);
        my_cash_acconut = (RelativeLayout) view.findViewById(R.id.my_cash_acconut);
        // These two rows get their click listener here rather than in initListener; both route to
        // onClick.
        my_cash_acconut.setOnClickListener(this);
        subscribeList = (RelativeLayout) view.findViewById(R.id.subscribeList);
        subscribeList.setOnClickListener(this);
        // Receiver registration is paired with unregisterReceiver in onDestroyView; each view
        // lifetime registers exactly once.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("mine");
        getContext().registerReceiver(receiver, intentFilter);

    }

    /**
     * Any "mine" broadcast triggers the same membercenter reload as becoming visible, so other
     * screens can make this page refresh without it being re-shown.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ((intent.getAction()).equals("mine")) {
                pMine.membercenter();
            }
        }
    };

    @Override
    public void initData() {

    }


    @Override
    public void initListener() {
        cerfication.setOnClickListener(this);
        msg.setOnClickListener(this);
        lookNow.setOnClickListener(this);
        upTo.setOnClickListener(this);
        kaidian.setOnClickListener(this);
        view.findViewById(R.id.redIntegral).setOnClickListener(this);
        view.findViewById(R.id.writeIntegral).setOnClickListener(this);
        view.findViewById(R.id.liveIntegral).setOnClickListener(this);
        view.findViewById(R.id.myOrder).setOnClickListener(this);
        view.findViewById(R.id.safeCenter).setOnClickListener(this);
        view.findViewById(R.id.sysset).setOnClickListener(this);
        view.findViewById(R.id.rl1).setOnClickListener(this);
        view.findViewById(R.id.mineCOO).setOnClickListener(this);
        view.findViewById(R.id.xiaofeika).setOnClickListener(this);
        view.findViewById(R.id.bank).setOnClickListener(this);
        view.findViewById(R.id.feedback).setOnClickListener(this);
        view.findViewById(R.id.call).setOnClickListener(this);
        view.findViewById(R.id.invite_bottom).setOnClickListener(this);
        view.findViewById(R.id.invite_top).setOnClickListener(this);

        // The title bar and its divider line are hidden at the very top of the scroll and faded in
        // once content scrolls under them.
        scrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {

                if (y == 0) {
                    // At the very top the title fades out only if it is showing, so repeated
                    // events at y == 0 start no new fade.
                    if (View.VISIBLE == tv_title.getVisibility()) {
                        Log.d("lxs", "ScrollView: " + y);
                        // One animation instance drives both the title and the divider, so they
                        // fade together and share the single end callback.
                        AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.my_alpha_out);
                        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The scroll position is checked again when the fade ends. If the
                                // user scrolled back down during the fade, the title stays visible
                                // instead of being hidden while off the top.
                                if (Frag_Mine.this.scrollView.getScrollY() == 0) {
                                    tv_title.setVisibility(View.GONE);
                                    firstLine.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        tv_title.startAnimation(alphaAnimation);
                        firstLine.startAnimation(alphaAnimation);
                    }
                } else if (y > 0) {
                    // The title fades in only when scrolling leaves the top while it is hidden, so
                    // it runs once per change and not on every scroll event.
                    if (View.GONE == tv_title.getVisibility()) {
                        // The views are made visible before the fade-in starts, since an animation
                        // on a GONE view would not be seen.
                        tv_title.setVisibility(View.VISIBLE);
                        firstLine.setVisibility(View.VISIBLE);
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
                        tv_title.startAnimation(alphaAnimation);
                        firstLine.startAnimation(alphaAnimation);
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case maps one tappable view id to a screen or action. Ids with no case are ignored.
        switch (v.getId()) {
            case R.id.my_cash_acconut:
                Intent intent1 = new Intent(getActivity(), Ac_MyCash_Account.class);
                // Several screens are opened with entranceType 2, and the receiving activities
                // decide what that value means.
                intent1.putExtra("entranceType",2);
                startActivity(intent1);
                break;
            case R.id.bank:
                startActivity(new Intent(getActivity(), Ac_Bank.class));
                break;
            case R.id.invite_top:
                // Reads the cached member. Level 1 only gets a toast and returns early without
                // opening Ac_Invite, and any other level opens it; invite_bottom below repeats
                // this check.
                MemberBean memberBean1 = (MemberBean) UserPref.getMember();
                if (memberBean1.getMemberLevelId() == 1) {
                    T.showLong(getActivity(), "请升级为会员获取个人推广二维码");
                    return;
                }
                startActivity(new Intent(getActivity(), Ac_Invite.class));
                break;
            case R.id.msg:
                startActivity(new Intent(getActivity(), Ac_Message.class));
                break;
            case R.id.rl1:
                startActivity(new Intent(getActivity(), Ac_EditInfo.class));
                break;
            case R.id.upTo:
                // Action depends on the level stored by mineInfo. Level 1 asks PMine for buy
                // parameters, level 2 opens Ac_ApplayDetail, and level 3 asks PApplayPartner for
                // partner data. Any other value, including the initial 0, does nothing.
                switch (memberLevelId) {
                    case 1:
                        pMine.buymemberparam();
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), Ac_ApplayDetail.class));
                        break;
                    case 3:
                        pApplayPartner.partnerget();
                        break;
                }

                break;
            case R.id.kaidian:
                MemberBean member = UserPref.getMember();
                // Levels 2 and 3 run identical logic and level 1 does nothing; mineInfo hides this
                // button for level 1 anyway. A null cached member also does nothing.
                switch (memberLevelId) {
                    case 1:

                        break;
                    case 2:
                        if (null != member) {

                            int isSeller = member.getIsSeller();
                            int isIdValid = member.getIsIdValid();
                            // isIdValid must be 1 before any isSeller branch is tried; otherwise
                            // only a toast is shown. With it valid, isSeller 0 opens
                            // Ac_Apply_Shop, 1 opens Ac_Webview with from=1, and 2 shows a toast;
                            // any other isSeller value does nothing.
                            if (1 == isIdValid) {
                                if (isSeller == 0) {
                                    startActivity(new Intent(getActivity(), Ac_Apply_Shop.class));
                                }
                                if (1 == isSeller) {
                                    // The icon is re-set at tap time so it matches the cached
                                    // isSeller value even if mineInfo has not run since that value
                                    // changed.
                                    kaidian.setBackgroundResource(R.drawable.u_ykd_icon);
                                    Intent intent = new Intent(getActivity(), Ac_Webview.class);
                                    intent.putExtra("from", 1);
                                    startActivity(intent);
                                }

                                if (2 == isSeller) {
                                    kaidian.setBackgroundResource(R.drawable.u_shz_icon);
                                    T.showShort(getActivity(), "您的信息正在审核中");
                                }
                            } else {
                                T.showShort(getActivity(), "请实名认证");
                            }
                        }
                        break;
                    case 3:
                        if (null != member) {
                            int isSeller = member.getIsSeller();
                            int isIdValid = member.getIsIdValid();
                            if (1 == isIdValid) {
                                if (isSeller == 0) {
                                    startActivity(new Intent(getActivity(), Ac_Apply_Shop.class));
                                }
                                if (1 == isSeller) {
                                    kaidian.setBackgroundResource(R.drawable.u_ykd_icon);
                                    Intent intent = new Intent(getActivity(), Ac_Webview.class);
                                    intent.putExtra("from", 1);
                                    startActivity(intent);
                                }

                                if (2 == isSeller) {
                                    kaidian.setBackgroundResource(R.drawable.u_shz_icon);
                                    T.showShort(getActivity(), "您的信息正在审核中");
                                }
                            } else {
                                T.showShort(getActivity(), "请实名认证");
                            }

                        }
                        break;
                }
                break;
            case R.id.redIntegral:
                Intent intent2 = new Intent(getActivity(), Ac_Red_Integration.class);
                intent2.putExtra("entranceType",2);
                startActivity(intent2);
                break;
            case R.id.writeIntegral:
                Intent intent3 = new Intent(getActivity(), Ac_White_Integration.class);
                intent3.putExtra("entranceType",2);
                startActivity(intent3);
                break;
            case R.id.liveIntegral:
                Intent intent4 = new Intent(getActivity(), Ac_BonusPoints.class);
                intent4.putExtra("entranceType",2);
                startActivity(intent4);
                break;
            case R.id.xiaofeika:

                startActivity(new Intent(getActivity(), Ac_Service_Card.class));

                break;
            case R.id.lookNow:
                Intent intent = new Intent(getActivity(), Ac_ServiceSort.class);
                // Passes this class's simple name as "from" so Ac_ServiceSort can tell where it
                // was opened from.
                intent.putExtra("from","Frag_Mine");
                startActivity(intent);

                break;
            case R.id.myOrder:
                startActivity(new Intent(getActivity(), Ac_My_Order.class));
                break;
            case R.id.subscribeList:
                startActivity(new Intent(getActivity(), Ac_SubscribeList.class));
                break;
            case R.id.mineCOO:
                startActivity(new Intent(getActivity(), Ac_My_Commission.class));
                break;
            case R.id.invite_bottom:
                MemberBean memberBean = (MemberBean) UserPref.getMember();
                if (memberBean.getMemberLevelId() == 1) {
                    T.showLong(getActivity(), "请升级为会员获取个人推广二维码");
                    return;
                }
                startActivity(new Intent(getActivity(), Ac_Invite.class));
                break;
            case R.id.safeCenter:
                startActivity(new Intent(getActivity(), Ac_SafeCenter.class));
                break;
            case R.id.cerfication:
                // Opens Ac_FinishCertification when isIdValid is 1 and Ac_Certification for any
                // other value; with no cached member the tap is ignored.
                MemberBean member1 = UserPref.getMember();
                if (null != member1) {
                    int isIdValid = member1.getIsIdValid();
                    if (1 == isIdValid) {
                        startActivity(new Intent(getActivity(), Ac_FinishCertification.class));
                    } else {
                        startActivity(new Intent(getActivity(), Ac_Certification.class));
                    }
                }
                break;
            case R.id.call:
                // Shows the contact dialog from Utils with a title and an empty second argument
                // instead of opening a screen.
                Utils.CallshowDialog(getActivity(), "联系客服", "");
                break;
            case R.id.feedback:
                // 意见反馈
                startActivity(new Intent(getActivity(), Ac_FeedBack.class));
                break;
            case R.id.sysset:
                // 设置
                startActivity(new Intent(getActivity(), Ac_Set.class));
                break;
        }
    }

    @Override
    public void resultA(BankInfo bankInfo) {
        Intent intent = new Intent(getActivity(), Ac_Bank.class);
        intent.putExtra("bankInfo", bankInfo);
        startActivity(intent);
    }

    @Override
    public void resultB(MemberBean memberBean) {

        // The three balances are doubles formatted by Utils.formartDouble. The order badge is
        // shown only for a count above zero, so 0 or a negative count hides it.
        double integral = memberBean.getIntegral();
        double carIntegral = memberBean.getCarIntegral();
        double consumerIntegral = memberBean.getConsumerIntegral();
        int i = memberBean.getOrderCount();
        if (i > 0) {
            ordercount.setVisibility(View.VISIBLE);
        } else {
            ordercount.setVisibility(View.GONE);
        }

        Log.d("lxs", "integral: " + integral);
        red_integral.setText(Utils.formartDouble(integral));
        wite_integral.setText(Utils.formartDouble(carIntegral));
        pay_integral.setText(Utils.formartDouble(consumerIntegral));
        // Appending "" turns the count into a String; setText(int) would instead look the number
        // up as a string resource id.
        ordercount.setText(i + "");

        // mineInfo reads profile fields from UserPref's cached member, not from memberBean, so
        // name, avatar and level reflect whatever is cached at that moment.
        mineInfo();
    }

    @Override
    public void resultC(int requestCode, String data) {
        // Only request code 10028 is handled, and any other code is ignored. The payload is a JSON
        // string value, so data "\"99.00\"" becomes money "99.00", which is passed to
        // Ac_PayMember.
        if (requestCode == 10028) {
            String money = JSON.parseObject(data, String.class);
            Intent intent = new Intent(getActivity(), Ac_PayMember.class);
            intent.putExtra("money", money);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initView so the receiver no longer fires after the view
        // is gone.
        getContext().unregisterReceiver(receiver);
    }

    @Override
    public void getPartnerOrder(ApplayPartnerBean baseBean) {
        // A blank payload opens the Ac_ApplayPartner form. Otherwise the payload is JSON whose
        // orderInfo field is itself JSON text, so it is parsed twice into ApplayPartnerBean before
        // orderStatus and isCarPic are read.
        String data = baseBean.getData();
        if (StringUtils.isBlank(data)) {
            startActivity(new Intent(getActivity(), Ac_ApplayPartner.class));
        } else {
            ApplayPartnerBean applayPartnerBean = JSON.parseObject(data, ApplayPartnerBean.class);
            String orderInfo = applayPartnerBean.getOrderInfo();
            ApplayPartnerBean orderInfoBean = JSON.parseObject(orderInfo, ApplayPartnerBean.class);
            int isCarPic = orderInfoBean.getIsCarPic();
            int orderStatus = orderInfoBean.getOrderStatus();

            // orderStatus 4 takes priority over isCarPic and passes the outer baseBean, not the
            // parsed order, to Ac_partnerPingZheng.
            if (4 == orderStatus) {
                Intent intent = new Intent(getActivity(), Ac_partnerPingZheng.class);
                intent.putExtra("applayPartnerBean", baseBean);
                startActivity(intent);
            } else {
                // For other statuses, isCarPic 0 opens Ac_ApplayPartnerYes and any nonzero value
                // opens Ac_ApplayPartnerNo; each gets the parsed order, under the keys "orderInfo"
                // and "orderInfoNO" respectively.
                if (isCarPic == 0) {
                    Intent intent = new Intent(getActivity(), Ac_ApplayPartnerYes.class);
                    intent.putExtra("orderInfo", orderInfoBean);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(getActivity(), Ac_ApplayPartnerNo.class);
                    intent.putExtra("orderInfoNO", orderInfoBean);
                    startActivity(intent);
                }
            }
        }
    }


    /**
     * Refreshes the profile header and button states from the cached member. With no cached member
     * nothing changes, including memberLevelId.
     */
    public void mineInfo() {
        MemberBean member = UserPref.getMember();
        if (null != member) {

            int isIdValid = member.getIsIdValid();
            if (1 == isIdValid) {
                // This label shows only when isIdValid is exactly 1.
                shiming.setVisibility(View.VISIBLE);
            } else {
                shiming.setVisibility(View.GONE);
            }


            // Nickname and id are joined with four spaces, e.g. nickname "Ann" and id 7 give "Ann
            // ID : 7".
            name.setText(member.getNickName() + "    ID : " + member.getMemberId());
            // Avatar loading is skipped while detached, since Glide needs a live activity. The
            // image URL is UrlConstants.imageUrl followed by picUrl, cropped to a circle by
            // CircleTransform.
            if (null != this.getActivity()) {
                Glide.with(this.getActivity()).load(UrlConstants.imageUrl + member.getPicUrl()).bitmapTransform(new CircleTransform(getActivity())).into(img);
            }

            // Stored for onClick, so taps on upTo and kaidian act on the level shown by the most
            // recent refresh.
            memberLevelId = member.getMemberLevelId();
            // Level 1 shows upTo and hides kaidian. Levels 2 and 3 share identical branches that
            // show both buttons with the same upTo drawable. isSeller 1 and 2 pick distinct
            // kaidian drawables, while 0 leaves kaidian's background as it was. Other levels or
            // isSeller values leave visibility as previously set.
            switch (memberLevelId) {
                case 1:
                    upTo.setVisibility(View.VISIBLE);
                    kaidian.setVisibility(View.GONE);
                    break;
                case 2:
                    // Reads UserPref.getMember() again instead of reusing member; the case 3
                    // branch does the same.
                    MemberBean member5 = (MemberBean) UserPref.getMember();
                    if (null != member5) {

                        int isSeller2 = member5.getIsSeller();

                        if (isSeller2 == 0) {
                            upTo.setVisibility(View.VISIBLE);
                            upTo.setBackgroundResource(R.drawable.u_quanyiihuiyuan_icon);
                            kaidian.setVisibility(View.VISIBLE);
                        }

                        if (1 == isSeller2) {
                            upTo.setVisibility(View.VISIBLE);
                            upTo.setBackgroundResource(R.drawable.u_quanyiihuiyuan_icon);
                            kaidian.setVisibility(View.VISIBLE);
                            kaidian.setBackgroundResource(R.drawable.u_ykd_icon);
                        }

                        if (2 == isSeller2) {
                            upTo.setVisibility(View.VISIBLE);
                            upTo.setBackgroundResource(R.drawable.u_quanyiihuiyuan_icon);
                            kaidian.setVisibility(View.VISIBLE);
                            kaidian.setBackgroundResource(R.drawable.u_shz_icon);
                        }

                    }
                    break;
                case 3:

                    MemberBean member4 = (MemberBean) UserPref.getMember();
                    if (null != member4) {

                        int isSeller1 = member4.getIsSeller();

                        if (isSeller1 == 0) {
                            upTo.setVisibility(View.VISIBLE);
                            upTo.setBackgroundResource(R.drawable.u_quanyiihuiyuan_icon);
                            kaidian.setVisibility(View.VISIBLE);
                        }

                        if (1 == isSeller1) {
                            upTo.setVisibility(View.VISIBLE);
                            upTo.setBackgroundResource(R.drawable.u_quanyiihuiyuan_icon);
                            kaidian.setVisibility(View.VISIBLE);
                            kaidian.setBackgroundResource(R.drawable.u_ykd_icon);
                        }

                        if (2 == isSeller1) {
                            upTo.setVisibility(View.VISIBLE);
                            upTo.setBackgroundResource(R.drawable.u_quanyiihuiyuan_icon);
                            kaidian.setVisibility(View.VISIBLE);
                            kaidian.setBackgroundResource(R.drawable.u_shz_icon);
                        }

                    }
                    break;
            }
        }

    }


    /**
     * Switches the message icon between two drawables according to isMsg; the shown code never
     * calls this, so the caller decides when the marker appears.
     */
    public void redPointMine(boolean isMsg) {
        if (isMsg) {
            msg.setBackgroundResource(R.drawable.user_msg_icon_f);
        } else {
            msg.setBackgroundResource(R.drawable.msg_icon_n);
        }


    }
}
