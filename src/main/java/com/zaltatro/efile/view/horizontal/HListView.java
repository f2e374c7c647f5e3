/*
 * Builds one child view per adapter item, measures each at its own width, lays them side by side
 * and scrolls with scrollTo so the selected child is fully visible. mSelectedPosition indexes both
 * the adapter and the children, and key, touch, focus and setSelection changes all go through
 * setSelectionInt. setSelectionInt marks the child, scrolls and notifies the selection listener.
 * Adapter changes rebuild every child through fillViews and request a layout. onLayout then
 * recomputes mContentWidth, which bounds every scroll.
 */
package com.zaltatro.efile.view.horizontal;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;

import com.zaltatro.efile.utils.LogsOut;

/**
 * Horizontal list: every item view of the adapter is laid out in one row, left to right, and the
 * row scrolls so the selected item stays visible. LEFT/RIGHT move the selection, CENTER/ENTER and
 * a tap click the item. The list keeps the focus itself; its items never take it.
 */
public class HListView extends AdapterView<ListAdapter> {
    private static final String TAG = "HListView";

    private ListAdapter mAdapter;
    /**
     * Both callbacks rebuild all children. There is no partial update, so each change costs one
     * getView call per item.
     */
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };
    /**
     * INVALID_POSITION (-1) when nothing is selected. Otherwise it is a valid index into the
     * children, because fillViews keeps children and items one-to-one.
     */
    private int mSelectedPosition = INVALID_POSITION;
    //内容总宽度，含左右内边距
    private int mContentWidth;
    /**
     * How far in pixels a finger must move from the down point before the gesture counts as a drag
     * rather than a tap.
     */
    private int mTouchSlop;
    private float mDownX;
    /**
     * The x of the previous move event. Each move scrolls by the step since that event, not by the
     * distance since the down.
     */
    private float mLastX;
    private boolean mDragging;

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Children cannot take focus, so the list itself receives the D-pad keys and marks the
        // selected child with setSelected instead.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * As with ListView, the first item becomes the selection when the adapter has any.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered so its data changes no longer rebuild this list.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        // The old children belong to the previous adapter. They are removed here so fillViews
        // cannot hand them to the new adapter as convert views.
        removeAllViewsInLayout();
        // Kept only to decide below whether listeners must hear that the selection is gone.
        int oldPosition = mSelectedPosition;
        // Reset so that setSelectionInt(0) below is not skipped when the old selection was already
        // 0.
        mSelectedPosition = INVALID_POSITION;
        scrollTo(0, 0);
        fillViews();
        if (getCount() > 0) {
            setSelectionInt(0);
        } else if (oldPosition != INVALID_POSITION) {
            fireOnSelected(null, INVALID_POSITION);
        }
    }

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    /**
     * Positions outside the adapter are ignored and the selection stays where it was, as
     * ListView does for setSelection(-1).
     */
    @Override
    public void setSelection(int position) {
        if (position < 0 || position >= getCount()) {
            return;
        }
        setSelectionInt(position);
    }

    private void setSelectionInt(int position) {
        if (position == mSelectedPosition) {
            return;
        }
        mSelectedPosition = position;
        updateSelectedStates();
        scrollToSelection();
        fireOnSelected(getSelectedView(), position);
    }

    public View getSelectedView() {
        // Works because child i always shows adapter item i.
        if (mSelectedPosition >= 0 && mSelectedPosition < getChildCount()) {
            return getChildAt(mSelectedPosition);
        }
        return null;
    }

    /**
     * One child per adapter item, in adapter order. The old children are handed back to the
     * adapter as convert views when it has a single view type.
     */
    private void fillViews() {
        int count = getCount();
        // Children are copied out before removal so they can be passed to getView as convert
        // views. With more than one view type a child could be the wrong kind, so reuse is
        // switched off then.
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        removeAllViewsInLayout();
        boolean reuse = mAdapter != null && mAdapter.getViewTypeCount() == 1;
        for (int i = 0; i < count; i++) {
            View convertView = (reuse && i < old.length) ? old[i] : null;
            View child = mAdapter.getView(i, convertView, this);
            LayoutParams lp = child.getLayoutParams();
            if (lp == null || !checkLayoutParams(lp)) {
                // Params that are not MarginLayoutParams are converted, because onMeasure,
                // onLayout and scrollToSelection cast every child's params to MarginLayoutParams.
                lp = lp == null ? generateDefaultLayoutParams() : generateLayoutParams(lp);
            }
            // Passing true for preventRequestLayout avoids one layout request per child. The
            // single requestLayout at the end covers them all.
            addViewInLayout(child, i, lp, true);
        }
        LogsOut.v(TAG, "fillViews:" + count);
        // A selection past the new end moves to the last item, or to none when the list is empty.
        if (mSelectedPosition >= count) {
            // For example, a selection of 7 with a new count of 5 becomes 4. A count of 0 gives
            // -1, which equals INVALID_POSITION, so fireOnSelected reports that nothing is
            // selected.
            mSelectedPosition = count - 1;
            fireOnSelected(getSelectedView(), mSelectedPosition);
        }
        updateSelectedStates();
        requestLayout();
        invalidate();
    }

    //只有列表有焦点时，选中项才显示为选中状态
    private void updateSelectedStates() {
        // Called again from onFocusChanged, so the selected mark appears and disappears with the
        // list's focus.
        boolean focused = hasFocus();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(focused && i == mSelectedPosition);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int totalWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Items keep their own width: a fixed width is used as is, anything else wraps.
            int childWidthSpec = lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Height follows the parent spec, less the padding and the child's vertical margins,
            // as in other ViewGroups.
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                    verticalPadding + lp.topMargin + lp.bottomMargin, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            // The row width sums each item's measured width and its horizontal margins.
            totalWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        // resolveSize caps the row at the parent's size. For example, three 200-pixel items with
        // 10 pixels of padding on each side need 620. Under an AT_MOST 500 spec the list measures
        // 500, and the rest is reached by scrolling.
        setMeasuredDimension(
                resolveSize(totalWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(maxHeight + verticalPadding, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // x runs in content coordinates. Items may extend past the list's right edge, and
        // scrolling brings them into view.
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            x += lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + lp.rightMargin;
        }
        // Before the first layout this is 0, so scrollToClamped can only clamp to 0.
        mContentWidth = x + getPaddingRight();
        // Applied again after each layout, since item sizes, and with them the selected item's
        // position, may have changed.
        scrollToSelection();
    }

    /**
     * Scrolls the least distance that brings the whole selected item into view, never past
     * either end of the row.
     */
    private void scrollToSelection() {
        int scrollX = getScrollX();
        View selected = getSelectedView();
        // A width of 0 means the list has not been laid out yet. In that case only the clamping
        // below runs.
        if (selected != null && getWidth() > 0) {
            MarginLayoutParams lp = (MarginLayoutParams) selected.getLayoutParams();
            // The list's padding is added around the item so it keeps that gap from the edge once
            // scrolled in. For example, with width 500, padding 10 and an item at 600–800 without
            // margins, right is 810 > 500, so scrollX becomes 310.
            int left = selected.getLeft() - lp.leftMargin - getPaddingLeft();
            int right = selected.getRight() + lp.rightMargin + getPaddingRight();
            if (left < scrollX) {
                scrollX = left;
            } else if (right > scrollX + getWidth()) {
                scrollX = right - getWidth();
            }
        }
        scrollToClamped(scrollX);
    }

    private void scrollToClamped(int scrollX) {
        // For example, content 1200 wide in a list 500 wide allows scrollX from 0 to 700. Content
        // narrower than the list allows only 0.
        int maxScrollX = Math.max(0, mContentWidth - getWidth());
        scrollX = Math.max(0, Math.min(scrollX, maxScrollX));
        if (scrollX != getScrollX()) {
            scrollTo(scrollX, 0);
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Covers an adapter that was empty when set and filled later: fillViews selects nothing,
        // so the first item is picked when focus arrives.
        if (gainFocus && mSelectedPosition == INVALID_POSITION && getCount() > 0) {
            setSelectionInt(0);
        }
        updateSelectedStates();
    }

    /**
     * LEFT on the first item and RIGHT on the last one are not consumed, so focus can leave the
     * list in that direction.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // A test of > 0 also excludes INVALID_POSITION, so LEFT with no selection is
                // passed on.
                if (mSelectedPosition > 0) {
                    setSelectionInt(mSelectedPosition - 1);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // With no selection (-1) and at least one item, RIGHT selects item 0.
                if (mSelectedPosition < getCount() - 1) {
                    setSelectionInt(mSelectedPosition + 1);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // The down is consumed here so that the matching key up below performs the click.
                if (getSelectedView() != null) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            View selected = getSelectedView();
            if (selected != null) {
                performItemClick(selected, mSelectedPosition, mAdapter.getItemId(mSelectedPosition));
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * The list takes every touch gesture itself, so item views never consume the taps meant for
     * item clicks.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * A drag scrolls the row; a tap without drag selects and clicks the item under the finger.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mLastX = mDownX;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                // The move must exceed the slop before dragging starts, and the gesture then stays
                // a drag until it ends. For example, with a slop of 16, moves to +10 and then +20
                // start dragging at +20.
                if (!mDragging && Math.abs(x - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Moving the finger left raises scrollX, so the content follows the finger.
                    // For example, mLastX 300 and x 280 scroll by +20.
                    scrollToClamped(getScrollX() + (int) (mLastX - x));
                }
                mLastX = x;
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    // Event x is relative to the view, so the scroll offset is added. For example,
                    // a tap at 50 with scrollX 310 tests content x 360.
                    int position = pointToPosition((int) event.getX() + getScrollX(), (int) event.getY());
                    if (position != INVALID_POSITION) {
                        // Selecting first means the selection listener runs before the click
                        // listener.
                        setSelectionInt(position);
                        performItemClick(getChildAt(position), position, mAdapter.getItemId(position));
                    }
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture neither scrolls further nor clicks.
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    //x为内容坐标（已加上滚动距离）
    private int pointToPosition(int x, int y) {
        // Returns the first child containing the point. Points in margin gaps or padding give
        // INVALID_POSITION.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return i;
            }
        }
        return INVALID_POSITION;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // MarginLayoutParams here means checkLayoutParams accepts default params, and the casts in
        // measuring and layout hold.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
