package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltatro.efile.R;

import java.util.List;

/**
 * Choice list of the select dialog (sort, ratio, subtitle, audio, feedback, pip). The row at index
 * is drawn in the highlight colour and every other row in the normal colour.
 */
public class SortAdapter extends BaseAdapter {
    private static final String TAG = "SortAdapter";
    private List<String> list;
    private Context mContext;
    /**
     * -1 matches no position, so no row is highlighted.
     */
    private int index = -1;//当前选中条目的位置

    public SortAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_text, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.item_text);
        textView.setText(list.get(position));
        // Both branches set a colour because a recycled row keeps the colour of its last item.
        if (index == position) {
            textView.setTextColor(mContext.getResources().getColor(R.color.myYellow));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
        }
        return convertView;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }
}
