package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ListView;

/**
 * ListView of the channel list in the OK-list and EPG-list dialogs. The custom key listener sees
 * every key event first; the list handles the event only when that listener returns false.
 */
public class OkListChannelListView extends ListView {
    private OnKeyListener customKeyListener;

    public OkListChannelListView(Context context) {
        super(context);
    }

    public OkListChannelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OkListChannelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCustomKeyListener(OnKeyListener listener) {
        this.customKeyListener = listener;
    }

    public void setCustomScrollListener(OnScrollListener listener) {
        setOnScrollListener(listener);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (customKeyListener != null && customKeyListener.onKey(this, event.getKeyCode(), event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
