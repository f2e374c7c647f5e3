/*
 * Behaves exactly as a plain ListView: each of the three constructors only forwards its arguments,
 * and the attribute-set ones let the class be inflated from layout XML.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView of the home screen's channel list (fragment_home_channel).
 */
public class HomeLivingLeftListView extends ListView {
    public HomeLivingLeftListView(Context context) {
        super(context);
    }

    public HomeLivingLeftListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeLivingLeftListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
