/*
 * Same flow as MovieChannelAdapter, but rows use the movie_list_item_horizontal layout and its
 * binding class. getView inflates a row only when none is recycled, writes the row index into the
 * Live item and hands over the delete-mode flag. setDelStatus updates that flag and refreshes all
 * visible rows.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.MovieListItemHorizontalBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class MovieChannelHorizontalAdapter extends BaseAdapter {
    /**
     * The tag string matches MovieChannelAdapter's, so log lines from both adapters look alike.
     */
    private static final String TAG = "MovieChannelAdapter";
    /**
     * Held by reference and exposed by getValues, so edits made through that list show only after
     * notifyDataSetChanged.
     */
    private List<Live> mList;
    private boolean isDelStatus;

    public MovieChannelHorizontalAdapter(List<Live> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        LogsOut.v(TAG, "getCount()");
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<Live> getValues() {
        return mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogsOut.v(TAG, "getView()->position=" + position);

        MovieListItemHorizontalBinding binding;
        if (convertView == null) {
            binding = (MovieListItemHorizontalBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.movie_list_item_horizontal, parent, false);
        } else {
            binding = (MovieListItemHorizontalBinding) DataBindingUtil.getBinding(convertView);
        }

        Live live = (Live) getItem(position);
        // The index is rewritten on every draw, so after items move it follows the row's current
        // position.
        live.setIndexNative(position);
        binding.setIsDelStatus(isDelStatus);

        // data-binding variable id of the item
        binding.setVariable(62, live);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /**
     * 进入/退出 删除状态
     */
    public void setDelStatus(boolean isDelStatus) {
        this.isDelStatus = isDelStatus;
        notifyDataSetChanged();
    }
}
