/*
 * Lists Category entries as rows of the live_main_category_item layout through data binding. Each
 * bind stores the row's position on its Category and colours both the number and the name yellow
 * for the clicked row, white otherwise. setClickedPosition stores the new position and redraws the
 * visible rows. getList returns the list the rows are read from.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.databinding.LiveMainCategoryItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class LivingMainCategoryAdapter extends BaseAdapter {
    private static final String TAG = "LivingMainCategoryAdapter:wqm";
    private List<Category> list = null;
    /**
     * -1 matches no row, so every row starts white.
     */
    private int clickedPosition = -1;//用于记录点击条目的位置

    public LivingMainCategoryAdapter(List<Category> list) {
        this.list = list;
    }

    //获取当前选中条目的位置
    public int getClickedPosition() {
        return clickedPosition;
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

    public List<Category> getList() {
        return list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiveMainCategoryItemBinding binding;
        LogsOut.v(TAG, "刷新分类界面，position=" + position + ";点击位置" + clickedPosition + ";数据源长度：" + (list == null ? 0 : list.size()));
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.live_main_category_item, parent, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        // Indexes the list directly; with a null list getCount is zero and no row is built, so
        // this line is not reached.
        Category m = list.get(position);
        // The position is rewritten on each bind, so the Category holds the row it was last shown
        // in.
        m.setIndexCategory(position);
        // Both text views are set in both branches, so a recycled row that was yellow for another
        // position is turned back to white.
        if (clickedPosition == position) {
            binding.programNum.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
        } else {
            binding.programNum.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
        }
        binding.setVariable(70, m);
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
