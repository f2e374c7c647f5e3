/*
 * Shows the matches in mList and marks the subscribed ones by comparing match_id with mAlarmList.
 * Both lists are held by reference, and each setter calls notifyDataSetChanged itself.
 */
package com.zaltatro.efile.match.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.databinding.MatchMatchitemBinding;
import com.zaltatro.efile.match.bean.Matches;

import java.util.List;

/**
 * Rows of the match list, one match_matchitem each. A subscribed match has its row activated, so
 * the layout can mark it with a state_activated drawable.
 */
public class MatchesAdapter extends BaseAdapter {
    private List<Matches> mList;
    private List<Matches> mAlarmList;//已订阅的比赛

    public MatchesAdapter(List<Matches> list, List<Matches> alarmList) {
        mList = list;
        mAlarmList = alarmList;
    }

    /**
     * Both lists must be non-null, since getCount and isSubscribed read their sizes directly.
     */
    public void setList(List<Matches> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setmAlarmList(List<Matches> alarmList) {
        mAlarmList = alarmList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not follow its match across setList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MatchMatchitemBinding binding;
        if (convertView == null) {
            binding = MatchMatchitemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        } else {
            // A recycled row was inflated here through the binding, so getBinding finds the
            // binding on its root.
            binding = DataBindingUtil.getBinding(convertView);
        }
        Matches matches = mList.get(position);
        binding.setMatches(matches);
        // Binds now rather than on the next frame, so a recycled row does not show the previous
        // match.
        binding.executePendingBindings();
        binding.getRoot().setActivated(isSubscribed(matches));
        return binding.getRoot();
    }

    private boolean isSubscribed(Matches matches) {
        // A linear scan for each row; match_id is compared with equals, so every alarm entry needs
        // a non-null match_id.
        for (int i = 0; i < mAlarmList.size(); i++) {
            if (mAlarmList.get(i).getMatch_id().equals(matches.getMatch_id())) {
                return true;
            }
        }
        return false;
    }
}
