package com.zaltatro.efile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import androidx.core.content.ContextCompat;

/**
 * GridView whose selected item, while the grid has focus, is scaled up by the values of
 * setMyScaleValues and framed by the drawable of setMySelector. The selected item is drawn last so
 * its neighbours do not cover the enlarged item.
 */
public class CustomGridView_Not_UP extends GridView {
    private static final int SCALE_DURATION = 150;
    private Drawable mySelector;
    private float myScaleX = 1.0f;
    private float myScaleY = 1.0f;
    //当前被放大的子项
    private View scaledView;
    private final Rect selectorRect = new Rect();

    public CustomGridView_Not_UP(Context context) {
        super(context);
        setChildrenDrawingOrderEnabled(true);
    }

    public CustomGridView_Not_UP(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    public CustomGridView_Not_UP(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setChildrenDrawingOrderEnabled(true);
    }

    public void setMySelector(int drawableRes) {
        mySelector = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    //设置放大倍数
    public void setMyScaleValues(float scaleX, float scaleY) {
        myScaleX = scaleX;
        myScaleY = scaleY;
        if (scaledView != null) {
            scaledView.animate().scaleX(myScaleX).scaleY(myScaleY).setDuration(SCALE_DURATION).start();
        }
        invalidate();
    }

    /**
     * Every draw compares the selected item with the one scaled last; when they differ, the old
     * one shrinks back and the new one grows. Without focus no item counts as selected.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        View selected = hasFocus() ? getSelectedView() : null;
        if (selected != scaledView) {
            if (scaledView != null) {
                scaledView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(SCALE_DURATION).start();
            }
            if (selected != null) {
                selected.animate().scaleX(myScaleX).scaleY(myScaleY).setDuration(SCALE_DURATION).start();
            }
            scaledView = selected;
        }
        super.dispatchDraw(canvas);
        if (selected != null && mySelector != null) {
            // The frame follows the item's current (animated) scale around its centre.
            int dx = (int) (selected.getWidth() * (selected.getScaleX() - 1.0f) / 2);
            int dy = (int) (selected.getHeight() * (selected.getScaleY() - 1.0f) / 2);
            selectorRect.set(selected.getLeft() - dx, selected.getTop() - dy,
                    selected.getRight() + dx, selected.getBottom() + dy);
            mySelector.setBounds(selectorRect);
            mySelector.draw(canvas);
            // Redraw until the scale animation has reached its end, so the frame keeps up with it.
            if (selected.getScaleX() != myScaleX || selected.getScaleY() != myScaleY) {
                invalidate();
            }
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        invalidate();
    }

    /**
     * The selected child moves to the end of the drawing order; the others keep theirs.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int selectedIndex = getSelectedItemPosition() - getFirstVisiblePosition();
        if (selectedIndex < 0 || selectedIndex >= childCount) {
            return i;
        }
        if (i == childCount - 1) {
            return selectedIndex;
        }
        return i >= selectedIndex ? i + 1 : i;
    }
}
