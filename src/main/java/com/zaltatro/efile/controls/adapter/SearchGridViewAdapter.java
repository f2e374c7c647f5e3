/*
 * Feeds a grid with one text cell per string in the list, reusing recycled cells and rewriting
 * their text, so the displayed keys always follow the list's current order and contents.
 */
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
 * Key grid of the search: one cell per key string. getItem returns the key, which the search
 * appends to its keyword.
 */
public class SearchGridViewAdapter extends BaseAdapter {
    private static final String TAG = "SearchGridViewAdapter";
    private List<String> list;
    private Context mContext;

    public SearchGridViewAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid requests no cells and getView never reads the
        // null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when no recycled cell is offered; a reused cell keeps its old text until it
        // is overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_text, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.item_text);
        textView.setText(list.get(position));
        return convertView;
    }
}
