/*
 * Lists Live channels as rows of the live_main_channel_item layout, bound through the generic
 * ViewDataBinding type. Each bind writes the row's position and a playing flag into its Live
 * object, true only for the clicked position, before handing the object to the binding.
 * setClickedPosition stores the position and redraws the visible rows, and getValues returns the
 * backing list.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class LivingMainChannelAdapter extends BaseAdapter {
    private static final String TAG = "LivingMainChannelAdapter:wqm:lock";
    int itemLayoutId = 0;
    int variableId = 0;
    private List<Live> mList;
    /**
     * -1 matches no row, so no channel is flagged playing at first.
     */
    private int clickedPosition = -1;//用于记录点击条目的位置

    public LivingMainChannelAdapter(List<Live> mList) {
        this.mList = mList;
    }

    //获取当前选中条目的位置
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

    public List<Live> getValues(){
        return mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Held as ViewDataBinding, so only setVariable and executePendingBindings are used here,
        // not named views.
        ViewDataBinding binding;
        LogsOut.v(TAG, "getView()->position=" + position);
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.live_main_channel_item, parent, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        Live m = (Live) getItem(position);
        LogsOut.v(TAG,"节目绑定："+m.toString());
        m.setIndexNative(position);
        // Only visible rows are rebound on redraw, so a Live object scrolled out of view keeps its
        // last flag until its row is bound again.
        if (clickedPosition == position) {
            m.setPlaying(true);
        }else {
            m.setPlaying(false);
        }
        binding.setVariable(71, m);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public void setClickedPosition(int position) {
        LogsOut.v(TAG, "setClickedPosition()->clickedPosition=" + position);
        clickedPosition = position;
        notifyDataSetChanged();//notifyDataSetChanged 用于通知适配器关联的数据已经更改，并立即重新绘制与适配器关联地所有可视组件，以反映更改。
    }
}
