/*
 * An ImageView subclass that adds nothing; its three constructors pass their arguments straight to
 * ImageView's, for XML or code.
 */
package com.zaltatro.efile.myyahoo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 天气图标
 */
public class Weather_ImageView extends ImageView {

	public Weather_ImageView(Context context) {
		super(context);
	}

	public Weather_ImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Weather_ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
