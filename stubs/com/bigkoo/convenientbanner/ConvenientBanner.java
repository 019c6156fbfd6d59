// Stand-in for ConvenientBanner: a turning banner over a ViewPager, pages made by a CBViewHolderCreator.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {
    public enum PageIndicatorAlign {
        ALIGN_PARENT_RIGHT
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator creator;
    private OnItemClickListener onItemClickListener;
    private int[] indicatorIds;
    private long turningTime;
    private boolean turning;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (turning && datas.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % datas.size());
                postDelayed(this, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.creator = holderCreator;
        this.datas = datas != null ? datas : new ArrayList<T>();
        viewPager.setAdapter(new BannerAdapter());
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /** ids[0]为未选中的点，ids[1]为选中的点 */
    public ConvenientBanner setPageIndicator(int[] ids) {
        indicatorIds = ids;
        indicator.removeAllViews();
        if (datas.size() > 1) {
            int margin = (int) (3 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < datas.size(); i++) {
                ImageView dot = new ImageView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, 0, margin, 0);
                indicator.addView(dot, lp);
            }
            updateIndicator();
        }
        return this;
    }

    /**
     * The align argument is never read, so the indicator is always moved to the right edge. The
     * library places it according to the value passed in.
     */
    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.removeRule(CENTER_HORIZONTAL);
        lp.addRule(ALIGN_PARENT_RIGHT);
        indicator.setLayoutParams(lp);
        return this;
    }

    /**
     * Turning here does not pause while the user touches the banner. The library stops
     * auto-turning on touch down and resumes it when the touch ends.
     */
    public ConvenientBanner startTurning(long turningTime) {
        this.turningTime = turningTime;
        turning = true;
        removeCallbacks(turn);
        postDelayed(turn, turningTime);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(turn);
            postDelayed(turn, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private void updateIndicator() {
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorIds[i == current ? 1 : 0]);
        }
    }

    /**
     * The count is just the number of pages, so manual swiping stops at the first and last page,
     * and auto-turning jumps from the last page back to page 0. The library's looping pager wraps
     * around seamlessly.
     */
    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder<T> holder = creator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, datas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
