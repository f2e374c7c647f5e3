/*
 * Adds no behaviour to ListView: the constructors pass their arguments straight up, and the ones
 * taking an AttributeSet allow the class to be declared in layout XML.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView of the category lists (OK-list dialog, version list).
 */
public class OkListCategoryListView extends ListView {
    public OkListCategoryListView(Context context) {
        super(context);
    }

    public OkListCategoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OkListCategoryListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
