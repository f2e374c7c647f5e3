/*
 * Shows recommended Live items in a RecyclerView, with one layout for all rows chosen by the
 * adapter-wide type field: 1 picks the horizontal item layout, and any other value picks the
 * vertical one. Each holder keeps its data binding, and onBindViewHolder tags the row view with
 * its position and binds the item. The adapter itself is the click listener of every row and turns
 * a click into the tagged position for the registered OnItemClickListener.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

public class PlayerRecRecyclerAdapter extends RecyclerView.Adapter<PlayerRecRecyclerAdapter.ViewHolder>
        implements View.OnClickListener {
    private List<Live> mlist;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Returned for every position as the view type, so all rows share a layout.
     */
    private int type; //0: vertical 1:horizontal

    public PlayerRecRecyclerAdapter(List<Live> mlist) {
        this.mlist = mlist;
    }

    public List<Live> getData() {
        return mlist;
    }

    @Override
    public PlayerRecRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        if(viewType == 1){
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.player_recommed_item_horizontal, parent, false);
        }else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.player_recommed_item, parent, false);
        }
        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is refreshed on each bind, so a recycled row reports its current position when
        // clicked, and onClick reads it back as an Integer.
        holder.itemView.setTag(position);
        Live model = mlist.get(position);
        // data-binding variable id of the item
        holder.binding.setVariable(76, model);
        holder.binding.executePendingBindings();
    }

    @Override
    public void onClick(View view) {
        int pos = (Integer) view.getTag();
        // With no listener registered, the click is dropped.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onClick(view, pos);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            //item 的点击事件添加在 ViewHolder
            itemView.setOnClickListener(PlayerRecRecyclerAdapter.this);
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int pos);
    }

    public void settype(int type) {
        // The type is reported as the view type, so the refresh replaces holders of the old layout
        // with holders created for the new type.
        this.type = type;
        notifyDataSetChanged();
    }
}
