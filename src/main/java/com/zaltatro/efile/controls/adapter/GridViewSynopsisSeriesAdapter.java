package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.MovieDetailEp;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * Episode grid of a series: each cell shows the episode number. The episode set with setPlay is
 * the selected one and is drawn in the highlight colour.
 */
public class GridViewSynopsisSeriesAdapter extends BaseAdapter {
    private static final String TAG = "GridViewSynopsisSeriesAdapter";
    private List<MovieDetailEp> list;
    private Context mContext;
    /**
     * -1 matches no position, so no episode is highlighted until setPlay.
     */
    private int selectedPosition = -1;//正在播放的剧集位置

    public GridViewSynopsisSeriesAdapter(Context mContext, List<MovieDetailEp> list) {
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

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_text, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.item_text);
        textView.setText(String.valueOf(list.get(position).getNum()));
        // Both branches set a colour because a recycled cell keeps the colour of its last episode.
        if (selectedPosition == position) {
            textView.setTextColor(mContext.getResources().getColor(R.color.myYellow));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
        }
        return convertView;
    }

    //设置正在播放的剧集
    public void setPlay(int position) {
        LogsOut.v(TAG, "设置播放位置：" + position);
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
