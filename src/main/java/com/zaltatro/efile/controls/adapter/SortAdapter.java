package com.zaltatro.efile.controls.adapter;

import android.content.Context;

import java.util.List;

/**
 * Choice list of the select dialog (sort, ratio, subtitle, audio, feedback, pip): the string list
 * of StringAdapter, whose highlighted row is set by index.
 */
public class SortAdapter extends StringAdapter {

    public SortAdapter(Context mContext, List<String> list) {
        super(mContext, list);
    }

    public void setIndex(int index) {
        setSelectedPosition(index);
    }
}
