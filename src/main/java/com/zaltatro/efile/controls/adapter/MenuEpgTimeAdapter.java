/*
 * Shows EpgData entries as rows of the menu_epgtime_item layout through data binding, colouring
 * the time and title of the clicked row yellow and every other row white. The adapter keeps only
 * the clicked position; setClickedPosition updates it and redraws the visible rows. Each getView
 * call is logged with its position.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.databinding.MenuEpgtimeItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class MenuEpgTimeAdapter extends BaseAdapter {
    private static final String TAG = "MenuEpgTimeAdapter:wqm:lock";
    private List<EpgData> mList;
    /**
     * -1 matches no row, so every row starts white.
     */
    private int clickedPosition = -1;//用于记录点击条目的位置

    public MenuEpgTimeAdapter(List<EpgData> mList) {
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
            // Without a list the position is returned as an Integer; getCount is zero then, so
            // getView does not run.
            return position;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuEpgtimeItemBinding binding;
        LogsOut.v(TAG, "getView()->position=" + position);
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.menu_epgtime_item, parent, false);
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
        binding.setVariable(33, m);
        // Applies the bound values now rather than on the next frame, so the row is complete when
        // it is returned.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public void setClickedPosition(int position) {
        LogsOut.v(TAG, "setClickedPosition()->clickedPosition=" + position);
        clickedPosition = position;
        notifyDataSetChanged();//notifyDataSetChanged 用于通知适配器关联的数据已经更改，并立即重新绘制与适配器关联地所有可视组件，以反映更改。
    }
}
