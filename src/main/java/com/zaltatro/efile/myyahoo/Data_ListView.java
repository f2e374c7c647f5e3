/*
 * A ListView subclass that adds nothing; its three constructors pass their arguments straight to
 * ListView's, for XML or code.
 */
package com.zaltatro.efile.myyahoo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 城市搜索记录列表
 */
public class Data_ListView extends ListView {

	public Data_ListView(Context context) {
		super(context);
	}

	public Data_ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Data_ListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
