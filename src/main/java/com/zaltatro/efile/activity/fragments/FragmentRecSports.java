/*
 * Drives the sports tiles of the home screen, where six focusable tiles get their content from two
 * sources. A recommendation request fills the rec list binding. When highlight categories arrive,
 * each category starts its own highlight request, and those results are merged, sorted by kickoff
 * and rebound to the same list. A separate match-list request fills three match slots, starting at
 * the first match not yet kicked off. Fetched data is kept in SeparateS1Product so a rebuilt view
 * can rebind from it instead of fetching again, and the httpPostRecGet field marks a
 * recommendation request in flight.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.HomeS1Activity;
import com.zaltatro.efile.activity.IJKPlayerS1Activity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.RecGetHandler;
import com.zaltatro.efile.controls.handler.SportGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostRecGet;
import com.zaltatro.efile.controls.interfaces.IRecGet;
import com.zaltatro.efile.controls.interfaces.ISportGet;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentRecSportsBinding;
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

public class FragmentRecSports extends Fragment  implements ISportGet, View.OnClickListener, View.OnFocusChangeListener, IRecGet {
    private static final String TAG = "FragmentRecSports";
    private FragmentRecSportsBinding binding;
    /**
     * Non-null only while a recommendation request is in flight. Each callback of that request
     * resets it to null so that startRec can issue another.
     */
    HttpPostRecGet httpPostRecGet = null;

    public FragmentRecSports() {
        // Required empty public constructor
    }

    public static FragmentRecSports newInstance() {
        FragmentRecSports fragment = new FragmentRecSports();
        return fragment;
    }

    /**
     * Reduces a kickoff string to its date part in yyyy-MM-dd. The input is parsed with the legacy
     * Date(String) constructor, which throws IllegalArgumentException when it cannot parse the
     * text.
     */
    private String formatDate(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
        Date d = new Date(dateStr);

        return sdf.format(d);
    }

    /**
     * 传入赛事列表，返回第一个未开赛赛事的下标（没有则为0）
     * @param matches
     * @return
     */
    private int getCurMatchesList(List<Matches> matches) {
        // The current time and each kickoff are compared as strings, so the order is only
        // chronological when kickoff uses the same yyyy-MM-dd HH:mm:ss layout. With an empty list,
        // or when every kickoff is already past, the loop never breaks and 0 is returned, so the
        // first match is shown.
        int curIndex = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
        String curtime = format.format(new Date());
        LogUtils.i(TAG, "curtime = " + curtime);
        for (int i = 0; i < matches.size(); i++) {
            String kickoff = matches.get(i).getKickoff();
            if (curtime.compareTo(kickoff) <= 0) {
                curIndex = i;
                break;
            }
        }
        return curIndex;
    }

    /**
     * 按分类获取集锦播放列表
     */
    private void getSportList() {
        // Sends one highlight request per stored category, each with its own ViewModel and
        // handler. Each reply arrives separately in iSportChannelGetSuccess, so the tile list
        // grows batch by batch.
        List<Category> categories = SeparateS1Product.getSportHighlightCategoryList();
        for (int i = 0; i < categories.size(); i++) {
            new ViewModel(new SportGetHandler(this), getContext())
                    .getMatchesHighlightPlayList(categories.get(i).getId()+"");
        }
    }

    private void initData() {
        LogsOut.i(TAG, "initData");
        // Cached recommendation data is rebound directly; otherwise a fetch starts, subject to the
        // guards in startRec.
        if (SeparateS1Product.getmJsonSportRecData() == null) {
            startRec(0);
        } else {
            binding.setReclist(SeparateS1Product.getmJsonSportRecData().getRecList());
        }

        // The match list is fetched only when nothing is cached, and the reply lands in
        // iSportListGetSuccess, which also caches it.
        if (ListUtil.isEmpty(SeparateS1Product.getSportList())) {
            new ViewModel(new SportGetHandler(this), getContext())
                    .getMatchesListAll(0, MyUtils.getLocalDate(false), MyUtils.getLocalTimeZone());
        } else {
            List<Matches> sportList = SeparateS1Product.getSportList();
            // Fills up to three consecutive slots from the first match not yet started, binding
            // each slot only when its index exists. With five matches and a start index of 3,
            // slots one and two get matches 3 and 4, and slot three keeps its previous value.
            int curSporst  = getCurMatchesList(sportList);
            if (curSporst < sportList.size()) {
                binding.setMatches1(sportList.get(curSporst));
            }
            curSporst ++;
            if (curSporst < sportList.size()) {
                binding.setMatches2(sportList.get(curSporst));
            }

            curSporst ++;
            if (curSporst < sportList.size()) {
                binding.setMatches3(sportList.get(curSporst));
            }
        }
    }

    private void initView() {
        // The cast requires the host to be HomeS1Activity. Tiles 1, 4 and 5 send focus up to that
        // activity's top list.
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
    public void iRecGetFail(int indexUrl,int errorCode) {
        LogsOut.v(TAG,"节目下载失败");
        httpPostRecGet = null;

        // A failure at any index other than 1 is retried once with indexUrl 1, and a failure at
        // indexUrl 1 stops there. The field is cleared first because startRec refuses to start
        // while it is set.
        if (indexUrl!=1) {
            startRec(1);
        }
    }

    @Override
    public void iRecGetShowProgress(int type,String msg) {
        LogsOut.v(TAG,"节目下载:"+type+";"+msg);
    }

    @Override
    public void iRecGetSuccess() {
        LogsOut.v(TAG,"体育推荐节目下载完成");
        httpPostRecGet = null;

        if (SeparateS1Product.getmJsonSportRecData()!=null) {
            LogsOut.v(TAG,"节目下载完成2:"+ SeparateS1Product.getmJsonSportRecData());
            // Both sources share the reclist binding, so if this reply arrives after highlight
            // batches were bound, it replaces them.
            binding.setReclist(SeparateS1Product.getmJsonSportRecData().getRecList());
        } else {
            LogsOut.v(TAG,"节目下载完成3:没有推荐数据");
        }
    }

    @Override
    public void iSportCategoryGetSuccess(List<Object> category) {
        LogsOut.i(TAG, "iSportCategoryGetSuccess");
        if (category == null) {
            return;
        }

        // Each element is cast to Competition and becomes a Category with type -4, an id parsed
        // from game_id (Integer.parseInt throws on a non-numeric id) and a title from game_name.
        List<Category> categoryList = new ArrayList<>();
        for (int i = 0; i < category.size(); i++) {
            Competition competition = (Competition) category.get(i);
            Category category1 = new Category();
            category1.setType(-4);
            category1.setId(Integer.parseInt(competition.getGame_id()));
            category1.setTitle(competition.getGame_name());
            categoryList.add(category1);
        }
        // Stored before getSportList runs, because that method reads the categories back from
        // SeparateS1Product.
        SeparateS1Product.setSportHighlightCategoryList(categoryList);
        LogsOut.i(TAG, "categoryList = " + categoryList.size());
        LogsOut.i(TAG, "categoryList = " + categoryList);
        getSportList();
    }

    @Override
    public void iSportChannelGetSuccess(List<Object> playLink) {
        LogsOut.i(TAG, "iSportChannelGetSuccess");
        if (playLink == null) {
            return;
        }
        // Batches that arrive before any category list is stored are dropped.
        if (SeparateS1Product.getSportHighlightCategoryList() == null) {
            return;
        }
        // The rec list is rebound whenever a batch holds at least one item.
        List<Live> lives = new ArrayList<>();
        // The double cast is unchecked, so an element that is not a PlayMatch throws
        // ClassCastException inside the loop.
        for (PlayMatch playMatch : (List<PlayMatch>) (List) playLink) {
            Live live = new Live();
            // league_id must be numeric, since Integer.parseInt throws otherwise.
            int livecid = Integer.parseInt(playMatch.getLeague_id());
            live.setCateid(livecid);
            live.setId(playMatch.getMatch_id());
            live.setMatch_id(playMatch.getMatch_id());
            // Release and kickoff both keep only the date part of the incoming kickoff.
            live.setRelease(formatDate(playMatch.getKickoff()));
            live.setKickoff(formatDate(playMatch.getKickoff()));
            live.setTitle(playMatch.getOverview());
            live.setBackground(playMatch.getThumb());
            live.setIcon(playMatch.getThumb());
            live.setType("premiumSport");

            lives.add(live);

            LogsOut.i(TAG, "live = " + live);
        }
        LogsOut.i(TAG, "lives = " + lives.size());
        // The batch is appended to the shared playlist, and the whole accumulated list, not just
        // this batch, is sorted and rebound. After three category replies, the tiles therefore
        // show the merged result of all three.
        SeparateS1Product.addSportHighlightPlayList(lives);
        if (!lives.isEmpty()) {
            List<Live> highlights = SeparateS1Product.getSportHighlightPlayList();
            SortUtils.sortLiveListBykickoff(highlights);
            binding.setReclist(highlights);
        }
    }

    @Override
    public void iSportPlayLinkGetSuccess(List<PlayLink> playLink) {
    }

    @Override
    public void iSportGetFail(int err) {

    }

    @Override
    public void iSportListGetSuccess(List<Matches> matches) {
        LogsOut.i(TAG, "iSportChannelGetSuccess");
        if (matches == null) {
            return;
        }
        // Caching the list lets initData fill the slots without a new request when the view is
        // rebuilt. The slot logic below is the same as in initData.
        SeparateS1Product.setSportList(matches);
        int curSporst  = getCurMatchesList(matches);
        if (curSporst < matches.size()) {
            binding.setMatches1(matches.get(curSporst));
        }
        curSporst ++;
        if (curSporst < matches.size()) {
            binding.setMatches2(matches.get(curSporst));
        }

        curSporst ++;
        if (curSporst < matches.size()) {
            binding.setMatches3(matches.get(curSporst));
        }

    }

    @Override
    public void networkError() {
        LogsOut.v(TAG,"网络失败");
        // Only clears the in-flight marker; unlike iRecGetFail, no retry follows.
        httpPostRecGet = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.i(TAG, "onActivityCreated");
        // initView runs before initData, and both rely on binding having been set in onCreateView.
        initView();
        initData();
    }


    @Override
    public void onClick(View view) {
        // When checkNoCode returns true, the tap is dropped before any tile is handled.
        if (((BaseActivity) (getActivity())).checkNoCode()) {
            return;
        }

        // Tile 4 opens MainActivity and has no rec list slot, so tiles 5 and 6 take positions 3
        // and 4. Tiles 1, 2, 3, 5 and 6 therefore map to list items 0 through 4.
        int index = -1;
        switch (view.getId()) {
            case R.id.rl_sport1:
                index = 0;
                break;
            case R.id.rl_sport2:
                index = 1;
                break;
            case R.id.rl_sport3:
                index = 2;
                break;
            case R.id.rl_sport4:
                Intent intent = new Intent();
                intent.setClass(getActivity(), MainActivity.class);
                getContext().startActivity(intent);
                return;
            case R.id.rl_sport5:
                index = 3;
                break;
            case R.id.rl_sport6:
                index = 4;
                break;
            default:
                return;
        }

        onsportIvClicked(index);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rec_sports, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // bringToFront keeps the tile scaled to 105 percent drawn above its neighbours, and
            // the scale eases back to 1.0 over 200 ms when focus leaves.
            view.bringToFront();
            ViewCompat.animate(view).scaleX(1.05f).scaleY(1.05f).setDuration(200).start();
        } else {
            ViewCompat.animate(view).scaleX(1.0f).scaleY(1.0f).setDuration(200).start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG,"onPause()");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG,"onResume()");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v(TAG,"onStop()");
    }

    protected void onsportIvClicked(int which) {
        // Reads whichever list is currently bound, recommendation data or merged highlights. A
        // position past the end does nothing, and so does an item that is not a Live; for example,
        // a list of size 3 with which 4 fails the size check.
        List<?> livesV = binding.getReclist();
        if (livesV!=null) {
            if (livesV.size()>=which +1) {
                Object o = livesV.get(which);
                if (o instanceof Live) {
                    Live live = (Live)o;
                    // Locked items open the unlock dialog with code 3. Otherwise the Live is
                    // stored as the current item before the player starts, since the intent
                    // carries no extras.
                    if (live.getIsLocked()) {
                        ((BaseActivity) (getActivity())).showUnlockDialog(3,(HomeS1Activity)getActivity(),live);
                    } else {
                        SeparateS1Product.setCurrLive(live);
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), IJKPlayerS1Activity.class);
                        startActivity(intent);
                    }
                }
            }
        } else {
            // With no list bound a tap starts a new request instead of playing.
            startRec(0);
        }
    }

    public void startRec(int indexUrl) {

        // All three conditions must hold: no cached sports recommendation data, no request in
        // flight, and a non-blank token. The handler routes results back to this fragment's
        // IRecGet callbacks.
        if (SeparateS1Product.getmJsonSportRecData() == null && httpPostRecGet==null && !StringUtils.isTrimEmpty(SeparateS1Product.getToken())){
            LogsOut.v(TAG,"开始获取体育推荐"+indexUrl+";");
            httpPostRecGet = new HttpPostRecGet(getContext(),new RecGetHandler(this),5);
            httpPostRecGet.toVodGetForPost(indexUrl);
        }
    }

}
