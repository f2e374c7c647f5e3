/*
 * A TextView subclass that adds nothing; its three constructors pass their arguments straight to
 * TextView's, for XML or code.
 */
package com.zaltatro.efile.myyahoo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 天气的文字描述
 */
public class Weather_TextView extends TextView {

	public Weather_TextView(Context context) {
		super(context);
	}

	public Weather_TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Weather_TextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
