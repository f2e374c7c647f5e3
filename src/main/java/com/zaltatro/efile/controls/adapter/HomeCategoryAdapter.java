/*
 * Shows a list of Category entries as rows of the home_livelist_category_item layout, bound
 * through data binding. One clicked position is kept. Each bind records the row's position on its
 * Category and tints the name yellow when the position matches, white otherwise.
 * setClickedPosition stores the new position and redraws the visible rows, so the tint moves from
 * the old row to the new one.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.databinding.HomeLivelistCategoryItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class HomeCategoryAdapter extends BaseAdapter {
    private static final String TAG = "HomeCategoryAdapter:wqm";
    private List<Category> list = null;
    private Context mContext;
    int itemLayoutId;
    int variableId;
    /**
     * -1 matches no row, so every name stays white until a position is set.
     */
    private int clickedPosition = -1;//用于记录点击条目的位置

    public HomeCategoryAdapter(Context mContext, List<Category> list) {
        this.list = list;
        this.mContext = mContext;
    }

    public HomeCategoryAdapter(List<Category> list) {
        this.list = list;
    }

    /**
     * @param list             集合
     * @param itemLayoutId     类型Item.xml
     * @param variableId 变量
     */
    public HomeCategoryAdapter(List<Category> list, int itemLayoutId, int variableId) {
        this.list = list;
        this.itemLayoutId = itemLayoutId;
        this.variableId = variableId;
    }

    //获取当前选中条目的位置
    public int getClickedPosition() {
        return clickedPosition;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    //返回数据源
    public List<Category> getData() {
        // Returns the adapter's own list reference, so changes callers make to it show up after
        // the next notifyDataSetChanged.
        return list;
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeLivelistCategoryItemBinding binding;
        LogsOut.v(TAG, "刷新分类界面，position=" + position + ";点击位置" + clickedPosition + ";数据源长度：" + (list == null ? 0 : list.size()));
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.home_livelist_category_item, parent, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        // Reads the list directly rather than through getItem; with a null list getCount is zero
        // and no row is requested. The next line overwrites the Category's index on every bind, so
        // it holds the row it was last shown in.
        Category m = list.get(position);
        m.setIndexCategory(position);//每个条目内设置index值
        //根据点击位置更改文字颜色
        if (clickedPosition == position) {
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
        } else {
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
        }
        binding.setVariable(37, m);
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
