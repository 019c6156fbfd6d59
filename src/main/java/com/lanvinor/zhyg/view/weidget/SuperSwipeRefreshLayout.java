/*
 * Hosts one content child with an optional header above it and an optional footer below it, all
 * shifted together by mOffset. Touch handling picks a drag direction in startDrag, moves the
 * offset at half the finger distance in drag, and in release either parks the header or footer at
 * its trigger height and calls onRefresh or onLoadMore, or slides back to 0. setRefreshing and
 * setLoadMore set those states from outside, and while either is active no new drag starts.
 * Whenever no drag is running, onLayout rebuilds the resting offset from the two flags.
 */
package com.lanvinor.zhyg.view.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 下拉刷新、上拉加载容器：一个内容子 View，头部在它上方，足部在它下方。
 * 内容到顶后下拉超过头部高度松手即刷新；到底后上拉超过足部高度松手即加载更多。
 * 没有设置监听的方向不响应拖动。
 */
public class SuperSwipeRefreshLayout extends ViewGroup {
    /**
     * Content moves half as far as the finger: a 200px pull past the start point moves it 100px.
     */
    private static final float DRAG_RATE = 0.5f;
    private View mHeader, mFooter, mTarget;
    private OnPullRefreshListener mPullListener;
    private OnPushLoadMoreListener mPushListener;
    private boolean mRefreshing, mLoadMore, mEnable;
    // 内容的位移：>0 下拉，<0 上拉
    private int mOffset;
    // 当前拖动：1 下拉，-1 上拉，0 无
    private int mMode;
    private float mDownY, mStartY;
    private final int mTouchSlop;
    /**
     * Floor for the header and footer trigger height, 50dp, e.g. 150px at density 3, used even
     * when the header measures smaller or is absent.
     */
    private final int mMinHeight;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMinHeight = (int) (50 * getResources().getDisplayMetrics().density);
    }

    public void setHeaderView(View header) {
        // The old header is removed before the new one is added; passing null only removes it.
        mHeader = replace(mHeader, header);
    }

    public void setFooterView(View footer) {
        mFooter = replace(mFooter, footer);
    }

    private View replace(View old, View view) {
        if (old != null) {
            removeView(old);
        }
        if (view != null) {
            // Added with WRAP_CONTENT height; onMeasure gives it an unbounded height, so its own
            // content decides its measured height.
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mPullListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        mPushListener = listener;
    }

    /**
     * true 显示头部（不回调 onRefresh），false 收起头部。
     */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        if (refreshing) {
            // Parks the content at the header's trigger height, which is at least mMinHeight.
            moveTo(height(mHeader));
        } else if (mOffset > 0) {
            moveTo(0);
        }
    }

    /**
     * true 显示足部（不回调 onLoadMore），false 收起足部。
     */
    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
        if (loadMore) {
            moveTo(-height(mFooter));
        } else if (mOffset < 0) {
            moveTo(0);
        }
    }

    /**
     * The content is the first child that is neither header nor footer; it is looked up again when
     * the cached one no longer has this layout as parent.
     */
    private View target() {
        if (mTarget == null || mTarget.getParent() != this) {
            mTarget = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeader && child != mFooter) {
                    mTarget = child;
                    break;
                }
            }
        }
        return mTarget;
    }

    private int height(View view) {
        // E.g. a header measured at 120px with mMinHeight 150 gives 150, so at DRAG_RATE 0.5 the
        // finger must travel 300px to arm refresh.
        return Math.max(view == null ? 0 : view.getMeasuredHeight(), mMinHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View target = target();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (target != null) {
            // With an unbounded height, as inside a ScrollView, this layout wraps the content's
            // measured height plus padding; otherwise the content fills the given height minus
            // padding.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                target.measure(exactly(contentWidth), heightMeasureSpec);
                height = target.getMeasuredHeight() + paddingV;
            } else {
                target.measure(exactly(contentWidth), exactly(height - paddingV));
            }
        }
        // Header and footer get an unbounded height so their natural height is measured.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mHeader != null) {
            mHeader.measure(exactly(contentWidth), unspecified);
        }
        if (mFooter != null) {
            mFooter.measure(exactly(contentWidth), unspecified);
        }
        setMeasuredDimension(width, height);
    }

    private static int exactly(int size) {
        // Negative sizes, as when padding exceeds the space, become 0.
        return MeasureSpec.makeMeasureSpec(Math.max(size, 0), MeasureSpec.EXACTLY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // During a drag the offset belongs to drag(); any other layout pass resets it from
        // mRefreshing and mLoadMore, so a relayout keeps a parked header or footer in place.
        if (mMode == 0) {
            mOffset = mRefreshing ? height(mHeader) : mLoadMore ? -height(mFooter) : 0;
        }
        layoutChildren();
    }

    private void layoutChildren() {
        int left = getPaddingLeft();
        // Positive offsets push the content down and expose the header; negative ones lift it and
        // expose the footer.
        int top = getPaddingTop() + mOffset;
        int width = getMeasuredWidth() - left - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View target = target();
        if (target != null) {
            target.layout(left, top, left + width, top + height);
        }
        if (mHeader != null) {
            // The header's bottom edge sits on the content's top, so it comes into view as the
            // content moves down.
            mHeader.layout(left, top - mHeader.getMeasuredHeight(), left + width, top);
        }
        if (mFooter != null) {
            // The footer's top edge sits on the content's bottom, so it comes into view as the
            // content moves up.
            mFooter.layout(left, top + height, left + width, top + height + mFooter.getMeasuredHeight());
        }
    }

    /**
     * Children are placed directly instead of through requestLayout, so each drag step shows at
     * once.
     */
    private void moveTo(int offset) {
        mOffset = offset;
        layoutChildren();
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                startDrag(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMode = 0;
                break;
        }
        return mMode != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                startDrag(ev.getY());
                if (mMode != 0) {
                    // Distance counts from mStartY, the point where the slop was passed, so the
                    // content does not jump by the slop when the drag begins.
                    drag((ev.getY() - mStartY) * DRAG_RATE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                break;
        }
        // Returns true for every event, so this layout keeps receiving the gesture once touches
        // reach it.
        return true;
    }

    /**
     * 内容已到顶（或到底）且移动超过 touchSlop 时开始下拉（或上拉）。
     */
    private void startDrag(float y) {
        // No new drag while refreshing or loading, while disabled, or when there is no content
        // child.
        if (mMode != 0 || !isEnabled() || mRefreshing || mLoadMore || target() == null) {
            return;
        }
        float dy = y - mDownY;
        // mTarget was refreshed by the target() call above; pulling down needs a pull listener and
        // content that cannot scroll further up (direction -1).
        if (dy > mTouchSlop && mPullListener != null && !canScroll(mTarget, -1)) {
            mMode = 1;
        } else if (-dy > mTouchSlop && mPushListener != null && !canScroll(mTarget, 1)) {
            mMode = -1;
        }
        if (mMode != 0) {
            // E.g. a press at y=300 with slop 24 and a downward drag gives mStartY=324; a finger
            // at 424 then moves the content (424-324)*0.5=50px.
            mStartY = mDownY + mMode * mTouchSlop;
            // The trigger stays off until drag() compares the offset with the header or footer
            // height.
            mEnable = false;
        }
    }

    private void drag(float distance) {
        if (mMode == 1 && mPullListener != null) {
            // Clamped at 0, so moving back past the start during a pull cannot expose the footer.
            int offset = Math.max(0, (int) distance);
            moveTo(offset);
            // Armed once the offset reaches the trigger height; the listener also gets the offset
            // on every move.
            mEnable = offset >= height(mHeader);
            mPullListener.onPullDistance(offset);
            mPullListener.onPullEnable(mEnable);
        } else if (mMode == -1 && mPushListener != null) {
            int offset = Math.min(0, (int) distance);
            moveTo(offset);
            mEnable = -offset >= height(mFooter);
            mPushListener.onPushDistance(-offset);
            mPushListener.onPushEnable(mEnable);
        }
    }

    private void release(boolean up) {
        // Mode is cleared first, so later layout passes take the offset from the flags again.
        int mode = mMode;
        mMode = 0;
        // Only a real ACTION_UP with the trigger armed starts a refresh; ACTION_CANCEL or too
        // short a pull falls through to sliding back to 0.
        if (mode == 1 && up && mEnable && mPullListener != null) {
            mRefreshing = true;
            moveTo(height(mHeader));
            mPullListener.onRefresh();
        } else if (mode == -1 && up && mEnable && mPushListener != null) {
            mLoadMore = true;
            moveTo(-height(mFooter));
            mPushListener.onLoadMore();
        } else if (mode != 0) {
            moveTo(0);
        }
    }

    /**
     * 该方向上 view 或它的某个可见子 View 还能滚动（内容外包了一层布局时也能判断）。
     */
    private static boolean canScroll(View view, int direction) {
        // Recurses into visible children, so a list wrapped in another layout still counts as
        // scrollable; direction -1 asks about scrolling up and 1 about scrolling down.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * onPullDistance gets the offset in pixels on each move, and onPullEnable tells whether
     * releasing now would refresh.
     */
    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    /**
     * onPushDistance gets the upward offset as a positive number of pixels on each move, and
     * onPushEnable tells whether releasing now would load more.
     */
    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }
}
