/*
 * Lists Category entries with one highlighted entry: the row whose position equals clickedPosition
 * gets myYellow number and name text, and the rest get mywhite2. setClickedPosition stores the new
 * choice and refreshes the list, so the old highlight is cleared and the new one drawn. The
 * starting value -1 matches no row, so nothing is highlighted at first. getView also writes each
 * row's index into its Category before binding it.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.databinding.VodMainCategoryItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * 分类列表Adapter
 */
public class VodMainCategoryAdapter extends BaseAdapter {
    private static final String TAG = "VodMainCategoryAdapter:wqm";
    private List<Category> list = null;
    private int clickedPosition = -1;

    public VodMainCategoryAdapter(List<Category> list) {
        this.list = list;
    }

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
        LogsOut.v(TAG, "刷新分类界面，position=" + position + ";点击位置" + clickedPosition + ";数据源长度：" + (list == null ? 0 : list.size()));

        VodMainCategoryItemBinding binding;
        if (convertView == null) {
            binding = (VodMainCategoryItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vod_main_category_item, parent, false);

        } else {
            binding = (VodMainCategoryItemBinding) DataBindingUtil.getBinding(convertView);
        }

        Category category = list.get(position);
        category.setIndexCategory(position);
        // Both branches set colors because a recycled row may still carry the highlight of the row
        // it showed before. For example, with clickedPosition 2, a view reused from row 2 for row
        // 5 is reset to mywhite2.
        if (clickedPosition == position) {
            binding.programNum.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
        } else {
            binding.programNum.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
        }

        // data-binding variable id of the category
        binding.setVariable(70, category);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public void setClickedPosition(int clickedPosition) {
        LogsOut.v(TAG, "设置点击位置：" + clickedPosition);
        this.clickedPosition = clickedPosition;
        // Redraws every visible row, since the previously highlighted one must lose its color too.
        notifyDataSetChanged();
    }
}
