/*
 * Shows a list of Live items in an AdapterView, one movie_list_item row each, filled through data
 * binding. getView reuses the binding stored on a recycled row, writes the row index into its Live
 * item and passes the shared delete-mode flag. setDelStatus changes that flag and asks the view to
 * redraw, so every visible row picks it up.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.MovieListItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class MovieChannelAdapter extends BaseAdapter {
    private static final String TAG = "MovieChannelAdapter";
    /**
     * Kept by reference, and getValues returns this same list, so callers that edit it must call
     * notifyDataSetChanged.
     */
    private List<Live> mList;
    private boolean isDelStatus;

    public MovieChannelAdapter(List<Live> mList) {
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

        MovieListItemBinding binding;
        // Only a fresh row is inflated, because a recycled row already holds its binding.
        if (convertView == null) {
            binding = (MovieListItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.movie_list_item, parent, false);
        } else {
            binding = (MovieListItemBinding) DataBindingUtil.getBinding(convertView);
        }

        Live live = (Live) getItem(position);
        live.setIndexNative(position);
        binding.setIsDelStatus(isDelStatus);

        // data-binding variable id of the item
        binding.setVariable(62, live);
        // Applies the new values at once, so a recycled row does not briefly show the item it held
        // before.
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
