/*
 * Shows EpgData entries as rows of the live_epgtime_item layout through data binding, tinting the
 * time and title of the clicked row yellow and the rest white. setClickedPosition stores the
 * position and redraws the visible rows. getValues returns the backing list itself, so callers
 * reading it see the same entries the rows show.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.databinding.LiveEpgtimeItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class LivingEpgTimeAdapter extends BaseAdapter {
    private static final String TAG = "LivingEpgTimeAdapter:wqm:lock";
    int itemLayoutId = 0;
    int variableId = 0;
    private List<EpgData> mList;
    /**
     * -1 matches no row, so no entry is highlighted at first.
     */
    private int clickedPosition = -1;//用于记录点击条目的位置

    public LivingEpgTimeAdapter(List<EpgData> mList) {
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
            // With no list, the position itself is returned as an Integer rather than null;
            // getCount is zero then, so rows are not requested.
            return position;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<EpgData> getValues() {
        return mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiveEpgtimeItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.live_epgtime_item, parent, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        EpgData m = (EpgData) getItem(position);
        //根据点击位置更改文字颜色
        if (clickedPosition == position) {
            binding.epgtimeTime.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
            binding.epgtimeTitle.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
        } else {
            binding.epgtimeTime.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
            binding.epgtimeTitle.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
        }
        binding.setVariable(14, m);
        // 刷新数据
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public void setClickedPosition(int position) {
        LogsOut.v(TAG, "setClickedPosition()->clickedPosition=" + position);
        clickedPosition = position;
        notifyDataSetChanged();//notifyDataSetChanged 用于通知适配器关联的数据已经更改，并立即重新绘制与适配器关联地所有可视组件，以反映更改。
    }
}
