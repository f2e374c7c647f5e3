/*
 * Fills my_list_item rows from a list of Live items by data binding, using the same layout as
 * MyHisFavAdapter. getView inflates only when no recycled row is offered, writes each row's index
 * into its item and sets the row's delete-mode flag. setDelStatus changes that flag and triggers a
 * redraw of the visible rows.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.MyListItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class RelationAdapter extends BaseAdapter {
    private static final String TAG = "RelationAdapter";
    private List<Live> mList;
    private boolean isDelStatus;

    public RelationAdapter(List<Live> mList) {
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

    /**
     * Returns the live backing list, so items removed through it disappear only after
     * notifyDataSetChanged.
     */
    public List<Live> getValues() {
        return mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogsOut.v(TAG, "getView()->position=" + position);

        MyListItemBinding binding;
        if (convertView == null) {
            binding = (MyListItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.my_list_item, parent, false);
        } else {
            binding = (MyListItemBinding) DataBindingUtil.getBinding(convertView);
        }

        Live live = (Live) getItem(position);
        live.setIndexNative(position);
        // Set on every draw, since a reused row's binding keeps the mode it was last given.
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
