/*
 * Shows a sports screen of six focusable tiles: four open highlight videos from a cached play
 * list, one opens a category browse screen after picking the first category, and one opens a match
 * screen, while three slots show upcoming matches. Data is held in static SeparateS1Product caches
 * that outlive the fragment; initData binds what is cached and sends ViewModel requests for what
 * is missing. Each result comes back through the ISportGet callbacks. Highlights load in two
 * stages: first the category list, then one play-list request per category. Each batch is appended
 * to the shared list, which is then sorted by kickoff and rebound.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.HomeS1Activity;
import com.zaltatro.efile.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.activity.VodAndSerialsActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.SportGetHandler;
import com.zaltatro.efile.controls.interfaces.ISportGet;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentSportsBinding;
import com.zaltatro.efile.match.MainActivity;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.bean.matchesHighlight.Competition;
import com.zaltatro.efile.match.bean.matchesHighlight.PlayLink;
import com.zaltatro.efile.match.bean.matchesHighlight.PlayMatch;
import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.match.utils.MyUtils;
import com.zaltatro.efile.match.viewmodel.ViewModel;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.SortUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the ISportGet callback target for every SportGetHandler it creates, so all network
 * results land in the methods below and write to the same binding.
 */
public class FragmentSports extends Fragment implements ISportGet, View.OnClickListener, View.OnFocusChangeListener {
    private static final String TAG = "Fragmentsport";
    private FragmentSportsBinding binding;


    public static FragmentSports newInstance() {
        return new FragmentSports();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sports, container, false);
        return binding.getRoot();
    }

    /**
     * Casts the host to HomeS1Activity, so hosting this fragment in any other activity throws
     * ClassCastException. Tiles 1, 4 and 5 send D-pad "up" focus to the activity's top list.
     */
    private void initView() {
        HomeS1Activity activity = (HomeS1Activity) requireActivity();
        binding.rlSport1.setOnClickListener(this);
        binding.rlSport1.setOnFocusChangeListener(this);
        binding.rlSport1.setNextFocusUpId(activity.binding.homTopCustomList.getId());
        binding.rlSport2.setOnClickListener(this);
        binding.rlSport2.setOnFocusChangeListener(this);
        binding.rlSport3.setOnClickListener(this);
        binding.rlSport3.setOnFocusChangeListener(this);
        binding.rlSport4.setOnClickListener(this);
        binding.rlSport4.setOnFocusChangeListener(this);
        binding.rlSport4.setNextFocusUpId(activity.binding.homTopCustomList.getId());

        binding.rlSport5.setOnClickListener(this);
        binding.rlSport5.setOnFocusChangeListener(this);
        binding.rlSport5.setNextFocusUpId(activity.binding.homTopCustomList.getId());
        binding.rlSport6.setOnClickListener(this);
        binding.rlSport6.setOnFocusChangeListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.i(TAG, "onActivityCreated");
        // Both calls touch the binding, which onCreateView has already set by the time
        // onActivityCreated runs.
        initView();
        initData();
    }

    private void initData() {
        LogsOut.i(TAG, "initData");
        // There are three cases. With no categories, it requests them, and that callback then
        // requests the play lists. With categories but no play list, it requests the play lists
        // only. With both cached, it binds the list directly with no network call.
        if (ListUtil.isEmpty(SeparateS1Product.getSportHighlightCategoryList())) {
            LogsOut.i(TAG, "1111");
            //Sport list
            ViewModel viewModel = new ViewModel(new SportGetHandler(this), getContext());
            viewModel.getMatchesHighlightLeagueList();
        } else if(ListUtil.isEmpty(SeparateS1Product.getSportHighlightPlayList())) {
            LogsOut.i(TAG, "2222");
            //Channel list
            getSportList();
        } else {
            LogsOut.i(TAG, "333");
            binding.setReclist(SeparateS1Product.getSportHighlightPlayList());
        }

        // The match list is fetched for the current local date and time zone, and only when the
        // cache is empty. Otherwise the cached list is windowed the same way as in
        // iSportListGetSuccess.
        if (ListUtil.isEmpty(SeparateS1Product.getSportList())) {
            ViewModel viewModel1 = new ViewModel(new SportGetHandler(this), getContext());
            viewModel1.getMatchesListAll(0, MyUtils.getLocalDate(false), MyUtils.getLocalTimeZone());
        }else {
            List<Matches> list = SeparateS1Product.getSportList();
            // Binds up to three consecutive matches, starting at the first one not yet kicked off.
            // The bounds checks leave slots unset when fewer remain: with 5 matches and curpos 3,
            // only slots 1 and 2 are bound.
            int curpos = getCurMatchesList(list);
            if (curpos < list.size()) {
                binding.setMatches1(list.get(curpos));
            }
            if (curpos+1 < list.size()) {
                binding.setMatches2(list.get(curpos+1));
            }
            if (curpos+2 < list.size()) {
                binding.setMatches3(list.get(curpos+2));
            }
        }
    }

    /**
     * Compares the current time, formatted as text, with each kickoff string. The comparison is
     * lexicographic, so it matches time order only when kickoff uses the same "yyyy-MM-dd
     * HH:mm:ss" layout. It returns the first index whose kickoff is now or later; for example,
     * kickoffs 10:00, 12:00 and 15:00 with the time now 11:30 give 1. If every kickoff is past,
     * the loop never breaks and 0 is returned.
     */
    private int getCurMatchesList(List<Matches> list) {
        String str = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(str, new Locale("en"));
        Date date = new Date();
        String curtime = sdf.format(date);
        LogUtils.i(TAG, "curtime = " + curtime);
        int position = 0;
        for (int i =0; i < list.size(); i++) {
            if (curtime.compareTo(list.get(i).getKickoff()) <= 0) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Sends one request per category, each with its own handler, passing the numeric id as a
     * string. Each reply arrives separately in iSportChannelGetSuccess.
     */
    private void getSportList() {
        List<Category> categoryList = SeparateS1Product.getSportHighlightCategoryList();
        for (int i = 0; i < categoryList.size(); i++) {
            ViewModel viewModel = new ViewModel((new SportGetHandler(this)), getContext());
            viewModel.getMatchesHighlightPlayList(categoryList.get(i).getId()+"");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop()");
    }

    @Override
    public void onDestroyView() { super.onDestroyView(); }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy");
    }


    @Override
    public void onClick(View v) {
        // While the host activity's checkNoCode returns true, every tile click is ignored.
        if (((BaseActivity)this.getActivity()).checkNoCode()) {
            return;
        }
        switch (v.getId()){
            case R.id.rl_sport1:
                onsportIvClicked(0);
                break;
            case R.id.rl_sport2:
                onsportIvClicked(1);
                break;
            case R.id.rl_sport3:
                // Ignored while the category list is empty or has not been loaded yet.
                if (ListUtil.isEmpty(SeparateS1Product.getSportHighlightCategoryList())) {
                    break;
                }
                // The first category is stored as the current one before the browse activity
                // starts, so that screen opens on it.
                SeparateS1Product.setCurrCategory(SeparateS1Product.getSportHighlightCategoryList().get(0));
                Intent intent3 = new Intent();
                intent3.setClass(getActivity(), VodAndSerialsActivity.class);
                this.startActivity(intent3);
                break;
            case R.id.rl_sport4:
                Intent intent = new Intent();
                intent.setClass(getActivity(), MainActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.rl_sport5:
                onsportIvClicked(2);
                break;
            case R.id.rl_sport6:
                onsportIvClicked(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // bringToFront keeps the enlarged tile from being drawn under its neighbours. The 200 ms
        // scale to 1.05 is undone when focus leaves.
        if (hasFocus) {
            v.bringToFront();
            ViewCompat.animate(v).setDuration(200).scaleX(1.05f).scaleY(1.05f).start();
        } else {
            ViewCompat.animate(v).setDuration(200).scaleX(1.0f).scaleY(1.0f).start();
        }
    }

    @Override
    public void iSportChannelGetSuccess(List<Object> list) {
        LogsOut.i(TAG, "iSportChannelGetSuccess");
        // Each batch is stored, then the whole list is sorted and rebound, so batches arriving in
        // any order are shown.
        if (list != null && SeparateS1Product.getSportHighlightCategoryList() != null) {
            List<Live> lives = new ArrayList<Live>();
            for (int i =0; i < list.size(); i++) {
                // Every item is cast to PlayMatch, and its league id is parsed with parseInt, so a
                // non-numeric id throws NumberFormatException and the whole batch is lost.
                PlayMatch tem = (PlayMatch)list.get(i);
                Live live = new Live();
                int cateid = Integer.parseInt(tem.getLeague_id());
                live.setCateid(cateid);
                live.setId(tem.getMatch_id());
                live.setMatch_id(tem.getMatch_id());
                // Release and kickoff both go through formatDate, so only the calendar day is kept
                // and the time of day is dropped.
                live.setRelease(formatDate(tem.getKickoff()));
                live.setKickoff(formatDate(tem.getKickoff()));
                live.setTitle(tem.getOverview());
                live.setBackground(tem.getThumb());
                live.setIcon(tem.getThumb());
                live.setType("premiumSport");
                lives.add(live);
                LogsOut.i(TAG, "live = " + live);
            }
            LogsOut.i(TAG, "lives = " + lives.size());
            SeparateS1Product.addSportHighlightPlayList(lives);
            List<Live> meets = SeparateS1Product.getSportHighlightPlayList();
            SortUtils.sortLiveListBykickoff(meets);
            binding.setReclist(meets);
        }
    }

    @Override
    public void iSportListGetSuccess(List<Matches> list) {
        LogsOut.i(TAG, "iSportChannelGetSuccess");
        if (list != null) {
            // Caching the list lets a later initData bind from memory instead of fetching again.
            SeparateS1Product.setSportList(list);
            int curpos = getCurMatchesList(list);
            if (curpos < list.size()) {
                binding.setMatches1(list.get(curpos));
            }
            if (curpos+1 < list.size()) {
                binding.setMatches2(list.get(curpos+1));
            }
            if (curpos+2 < list.size()) {
                binding.setMatches3(list.get(curpos+2));
            }
        }

    }

    @Override
    public void iSportCategoryGetSuccess(List<Object> list) {
        LogsOut.i(TAG, "iSportCategoryGetSuccess");
        if (list != null) {
            List<Category> categoryList = new ArrayList<>();
            for(int i =0; i < list.size(); i++) {
                // Each item is cast to Competition, and its game id must parse as an int;
                // otherwise NumberFormatException stops the whole category list.
                Competition tem = (Competition)list.get(i);
                Category category = new Category();
                category.setType(-4);
                category.setId(Integer.parseInt(tem.getGame_id()));
                category.setTitle(tem.getGame_name());
                categoryList.add(category);
            }
            // The category cache is replaced, not appended, before the per-category play-list
            // requests start. The order matters because getSportList reads this cache.
            SeparateS1Product.setSportHighlightCategoryList((categoryList));

            LogsOut.i(TAG, "categoryList = " + categoryList.size());
            LogsOut.i(TAG, "categoryList = " + categoryList);
            // The second stage of the chain starts here, one play-list request for each category
            // just stored.
            getSportList();
        }
    }

    /**
     * Failures are ignored, so the affected tiles stay unbound until initData runs again with an
     * empty cache.
     */
    @Override
    public void iSportGetFail(int error) {

    }

    @Override
    public void iSportPlayLinkGetSuccess(List<PlayLink> list) {

    }


    /**
     * Indexes into the sorted highlight list, which needs at least clickedIndex + 1 entries; index
     * 3 needs four. When the list is shorter or null, the click does nothing. Otherwise the item
     * is stored as the current live entry that the player activity is started after.
     */
    protected void onsportIvClicked(int clickedIndex) {
        List<Live> list = SeparateS1Product.getSportHighlightPlayList();
        LogsOut.v(TAG, "list + " + list);
        LogsOut.v(TAG, "clickedIndex + " +clickedIndex);
        if (list != null && list.size() >= clickedIndex+1) {
            LogsOut.v(TAG, "setCurrLive + " +list.get(clickedIndex));
            SeparateS1Product.setCurrLive(list.get(clickedIndex));

            Intent intent = new Intent();
            intent.setClass(getActivity(), PremiumVodPlayerActivity.class);
            this.startActivity(intent);
        }
    }

    /**
     * Uses the Date(String) constructor, which parses through Date.parse and throws
     * IllegalArgumentException on text it cannot read. The result is formatted as a day in the
     * default time zone.
     */
    private String formatDate(String date) {
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, new Locale("en"));
        return simpleDateFormat.format(new Date(date));
    }



}
