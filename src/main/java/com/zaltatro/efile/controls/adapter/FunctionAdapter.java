package com.zaltatro.efile.controls.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.profile.FunctionItem;

import java.util.List;

/**
 * Tiles of the profile function grid: icon and name of each FunctionItem. The tile root has the id
 * fun_item_layout, which the caller registers for child clicks.
 */
public class FunctionAdapter extends BaseQuickAdapter<FunctionItem, BaseViewHolder> {

    public FunctionAdapter(List<FunctionItem> list) {
        super(R.layout.item_function, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, FunctionItem item) {
        holder.setImageResource(R.id.fun_item_img, item.getImgResId());
        holder.setText(R.id.fun_item_name, item.getName());
    }
}
