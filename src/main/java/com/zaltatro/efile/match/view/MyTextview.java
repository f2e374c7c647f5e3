/*
 * A TextView subclass that adds nothing; its three constructors pass their arguments straight to
 * TextView's, so it works from layout XML and from code.
 */
package com.zaltatro.efile.match.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView of the sports tiles (team names).
 */
public class MyTextview extends TextView {

    public MyTextview(Context context) {
        super(context);
    }

    public MyTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
