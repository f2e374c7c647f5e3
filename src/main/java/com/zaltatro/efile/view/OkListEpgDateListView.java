/*
 * Identical in behaviour to ListView; its three constructors forward to the matching ListView
 * constructors, so it can be created in code or inflated from layout XML.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView of the EPG date and time lists.
 */
public class OkListEpgDateListView extends ListView {
    public OkListEpgDateListView(Context context) {
        super(context);
    }

    public OkListEpgDateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OkListEpgDateListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
