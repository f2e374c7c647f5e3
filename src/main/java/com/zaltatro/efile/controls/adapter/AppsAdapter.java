/*
 * Adapts a list of ApplicationInfo entries to rows of a list widget, inflating the apps_item
 * layout through data binding and reusing rows the widget hands back. Each row's root view is
 * tagged with its entry, and the entry is pushed into the binding. A clicked position is kept, and
 * changing it asks the widget to redraw.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.apps.ApplicationInfo;
import com.zaltatro.efile.databinding.AppsItemBinding;

import java.util.List;

public class AppsAdapter extends BaseAdapter  {
    private static final String TAG = "AppsAdapter";
    private List<ApplicationInfo> mList;
    /**
     * Starts at -1, which matches no row index, so nothing counts as clicked until
     * setClickedPosition is called.
     */
    private int clickedPosition = -1;//用于记录点击条目的位置
    int itemLayoutId;
    int variableId;

    public AppsAdapter(List<ApplicationInfo> mList) {
        this.mList = mList;
    }
    public AppsAdapter(List<ApplicationInfo> mList, int itemLayoutId, int variableId) {
        this.mList = mList;
        this.itemLayoutId=itemLayoutId;
        this.variableId=variableId;
    }
    //获取当前选中条目的位置
    public int getClickedPosition() {
        return clickedPosition;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the widget asks for no views.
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
        AppsItemBinding binding;
        // With no recycled row a new binding is inflated; otherwise the binding already attached
        // to the recycled view is reused, and its values are overwritten below.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.apps_item, parent, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        ApplicationInfo m = (ApplicationInfo) getItem(position);
        // Stores the entry on the row view itself, so code holding only the view can get the entry
        // back with getTag.
        binding.appsItem.setTag(m);
        binding.setVariable(63, m);
        // 刷新数据
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public void setClickedPosition(int position) {
        clickedPosition = position;
        notifyDataSetChanged();//notifyDataSetChanged 用于通知适配器关联的数据已经更改，并立即重新绘制与适配器关联地所有可视组件，以反映更改。
    }

}
