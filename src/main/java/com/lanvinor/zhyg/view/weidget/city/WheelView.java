/*
 * Draws a vertical picker by filling an off-window LinearLayout with rows around currentItem taken
 * from the adapter, measuring it, and painting it shifted so currentItem sits between two lines at
 * the view's center. Touch drags add to scrollingOffset, and scroll turns each half item of travel
 * into a step of currentItem through setCurrentItem, which clamps the index and notifies
 * listeners. On release the offset snaps back to 0, and a tap without movement picks the row under
 * the finger. With no adapter or no items it draws nothing and ignores touches.
 */
package com.lanvinor.zhyg.view.weidget.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：显示 visibleItems 行，中间两条线之间为当前项。上下拖动换项，点某一行即选中该行；
 * 当前项每变一次通知 OnWheelChangedListener1。
 */
public class WheelView extends View {
    private WheelViewAdapter viewAdapter;
    private int currentItem;
    /**
     * Measured height is this many item heights, e.g. 5 x 40dp = 200dp before any row has been
     * measured.
     */
    private int visibleItems = 5;
    // 拖动中当前项相对中间位置的偏移（像素）
    private int scrollingOffset;
    private float downY, lastY;
    /**
     * Set once the finger passes touchSlop and kept for the rest of the gesture, so small later
     * moves still scroll and the release is not taken as a tap.
     */
    private boolean moved;
    private final int touchSlop;
    private final float density;
    private final Paint linePaint = new Paint();
    // 画出来的各项（当前项上下各 visibleItems / 2 + 1 项），不挂在窗口上，只用来测量和绘制
    private final LinearLayout itemsLayout;
    private final List<OnWheelChangedListener1> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        density = getResources().getDisplayMetrics().density;
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(density);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Old rows are dropped so no view from the previous adapter is reused; currentItem is
        // clamped into the new range, 0 when empty, without notifying listeners.
        itemsLayout.removeAllViews();
        if (currentItem >= getItemsCount()) {
            currentItem = Math.max(0, getItemsCount() - 1);
        }
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // E.g. with 10 items, setCurrentItem(12) selects 9 and setCurrentItem(-3) selects 0.
        index = Math.max(0, Math.min(index, count - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterating a copy lets a listener add listeners while it is being called.
            for (OnWheelChangedListener1 listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener1(OnWheelChangedListener1 listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int getItemHeight() {
        // Height of the first built row, or 40dp before any row has been measured.
        if (itemsLayout.getChildCount() > 0 && itemsLayout.getChildAt(0).getMeasuredHeight() > 0) {
            return itemsLayout.getChildAt(0).getMeasuredHeight();
        }
        return (int) (40 * density);
    }

    private void buildItems(int width) {
        // Builds half rows on each side of currentItem plus the current one: 5 visible gives half
        // 3 and 7 rows, indexes currentItem-3 to currentItem+3, so partly shown rows exist at both
        // edges while the offset is nonzero.
        int half = visibleItems / 2 + 1;
        int n = half * 2 + 1;
        for (int i = 0; i < n; i++) {
            int index = currentItem - half + i;
            View cached = i < itemsLayout.getChildCount() ? itemsLayout.getChildAt(i) : null;
            // Positions outside 0 to count-1 get an empty row, so the current item always stays at
            // position half in the layout.
            View view = index >= 0 && index < getItemsCount()
                    ? viewAdapter.getItem(index, cached, itemsLayout)
                    : viewAdapter.getEmptyItem(cached, itemsLayout);
            // A cached view the adapter reused stays in place; only a different view replaces the
            // child at i.
            if (view != cached) {
                if (cached != null) {
                    itemsLayout.removeViewAt(i);
                }
                itemsLayout.addView(view, i, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        // Drops rows left over from a larger visibleItems.
        while (itemsLayout.getChildCount() > n) {
            itemsLayout.removeViewAt(n);
        }
        // Rows are measured at the given width with unbounded height and laid out from 0, so
        // onDraw can paint the layout directly.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unbounded width falls back to 100dp.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (100 * density) : MeasureSpec.getSize(widthMeasureSpec);
        if (viewAdapter != null) {
            buildItems(width);
        }
        // resolveSize keeps an exact or at-most parent height; otherwise the height is
        // visibleItems rows.
        setMeasuredDimension(width, resolveSize(getItemHeight() * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getItemsCount() == 0) {
            return;
        }
        // Rebuilt on every draw, so the rows follow currentItem changes made by scroll or
        // setCurrentItem without a new layout pass.
        buildItems(getWidth());
        int itemHeight = getItemHeight();
        int centerTop = (getHeight() - itemHeight) / 2;
        canvas.save();
        // Moves row half, the current item, onto centerTop plus the drag offset: with height 200
        // and item 40, centerTop is 80 and the shift is 80 - 3*40 = -40, putting row 3 (top 120)
        // at 80.
        canvas.translate(0, centerTop - (visibleItems / 2 + 1) * itemHeight + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                moved = false;
                if (getParent() != null) {
                    // Keeps parents such as a ScrollView from taking over the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (moved || Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                    // lastY advances only by the whole pixels applied, so the fractional remainder
                    // carries into the next move.
                    int dy = (int) (event.getY() - lastY);
                    scroll(dy);
                    lastY += dy;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // A tap picks the row under the finger: with height 200 and item 40, a tap at
                    // y=170 gives round((170-100)/40)=2, so currentItem+2, clamped by
                    // setCurrentItem.
                    setCurrentItem(currentItem + Math.round((event.getY() - getHeight() / 2f) / getItemHeight()));
                }
                // The offset snaps to 0 without animation.
                scrollingOffset = 0;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                scrollingOffset = 0;
                invalidate();
                break;
        }
        return true;
    }

    private void scroll(int dy) {
        int itemHeight = getItemHeight();
        scrollingOffset += dy;
        // Each time the drag passes half an item downward the previous item becomes current and
        // the offset moves back one item height, e.g. with item 40 an offset of 25 becomes -15 and
        // currentItem drops by one.
        while (scrollingOffset > itemHeight / 2 && currentItem > 0) {
            scrollingOffset -= itemHeight;
            setCurrentItem(currentItem - 1);
        }
        while (scrollingOffset < -itemHeight / 2 && currentItem < getItemsCount() - 1) {
            scrollingOffset += itemHeight;
            setCurrentItem(currentItem + 1);
        }
        // At the first or last item the offset is held within plus or minus half an item, so the
        // wheel stops at the ends.
        scrollingOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, scrollingOffset));
        invalidate();
    }
}
