/*
 * Shows Live channels as rows of the home_livelist_item layout through data binding. Instead of
 * colouring views, each bind writes the row's position and a playing flag into the Live object
 * itself, with the flag true only for the clicked position, and then hands that object to the
 * binding. setClickedPosition stores the position and redraws the visible rows.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.HomeLivelistItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class HomeChannelAdapter extends BaseAdapter {
    private static final String TAG = "HomeChannelAdapter:wqm:lock";
    private List<Live> mList;

    int itemLayoutId;
    int variableId;
    /**
     * -1 matches no row, so no channel is flagged playing until setClickedPosition runs.
     */
    private int clickedPosition = -1;//用于记录点击条目的位置

    public HomeChannelAdapter(List<Live> mList) {
        this.mList = mList;
    }
    public HomeChannelAdapter(List<Live> mList, int itemLayoutId, int variableId) {
        this.mList = mList;
        this.itemLayoutId=itemLayoutId;
        this.variableId=variableId;
    }
    //获取当前选中的位置
    public int getClickedPosition() {
        return clickedPosition;
    }

    @Override
    public int getCount() {
        LogsOut.v(TAG, "getCount()");
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (mList != null) {
            return mList.get(position);
        } else {
            return position;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeLivelistItemBinding binding;
        LogsOut.v(TAG, "getView()->position=" + position);
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.home_livelist_item, parent, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        Live m = (Live) getItem(position);
        m.setIndexNative(position);
        // The flag is cleared on every non-matching row, so after the click moves from 1 to 4,
        // channel 1 is set false and channel 4 true on redraw. Rows not currently visible keep
        // their old flag until they are bound again.
        if (clickedPosition == position) {
            m.setPlaying(true);//标记当前条目为选中
        }else {
            m.setPlaying(false);
        }
        binding.setVariable(38, m);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public void setClickedPosition(int position) {
        LogsOut.v(TAG, "setClickedPosition()->clickedPosition=" + position);
        clickedPosition = position;
        notifyDataSetChanged();//notifyDataSetChanged 用于通知适配器关联的数据已经更改，并立即重新绘制与适配器关联地所有可视组件，以反映更改。
    }
}
