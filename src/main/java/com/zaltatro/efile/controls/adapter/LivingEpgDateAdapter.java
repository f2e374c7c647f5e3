/*
 * Shows a list of EpgData entries as rows of the live_epgdate_item layout through data binding.
 * The date and weekday text of the clicked row are yellow, and all other rows are white. The
 * clicked position is kept in the adapter; setClickedPosition updates it and redraws the visible
 * rows. getList gives callers the same list the rows are read from.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.databinding.LiveEpgdateItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class LivingEpgDateAdapter extends BaseAdapter {
    private static final String TAG = "LivingEpgDateAdapter:wqm";
    private List<EpgData> list = null;
    private Context mContext;
    int itemLayoutId;
    int variableId;
    /**
     * -1 matches no row, so all rows start white.
     */
    private int clickedPosition = -1;//用于记录点击条目的位置

    public LivingEpgDateAdapter(Context mContext, List<EpgData> list) {
        this.list = list;
        this.mContext = mContext;
    }

    public LivingEpgDateAdapter(List<EpgData> list) {
        this.list = list;
    }

    //获取当前的位置
    public int getClickedPosition() {
        return clickedPosition;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // A null list yields null here, while getCount reports zero for it.
        return list == null ? null : (Object)list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<EpgData> getList(){
      return list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiveEpgdateItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.live_epgdate_item, parent, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }

        // Read straight from the list. getView is only reached for positions below getCount, so
        // the list is non-null here.
        EpgData m = list.get(position);

        //根据点击位置更改文字颜色
        if (clickedPosition == position) {
            binding.tvEpgdate.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
            binding.tvEpgWeek.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
        } else {
            binding.tvEpgdate.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
            binding.tvEpgWeek.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
        }
        binding.setVariable(12, m);
        // 刷新数据
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public void setClickedPosition(int position) {
        LogsOut.v(TAG, "设置点击位置：" + position);
        clickedPosition = position;
        notifyDataSetChanged();//notifyDataSetChanged 用于通知适配器关联的数据已经更改，并立即重新绘制与适配器关联地所有可视组件，以反映更改。
    }
}
