/*
 * Text view that always reports itself as focused and ignores loss of window focus. TextView
 * marquee scrolling runs only while the view is focused or selected, so this keeps the text
 * scrolling without real focus.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Always true, so marquee stays active whatever the real focus state.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    /**
     * Loss of window focus is not passed to TextView, so the marquee is not stopped.
     */
    public void onWindowFocusChanged(boolean focused) {
        if (!focused)
            return;
        super.onWindowFocusChanged(focused);
    }


}
