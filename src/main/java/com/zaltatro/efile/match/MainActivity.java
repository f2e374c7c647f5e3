/*
 * Shows a day's list of matches and lets a remote-control user change the date, filter by league,
 * jump to a time of day and toggle match subscriptions. initData creates the ViewModel with
 * mainHandler and requests the matches for the shown date. When REFRESH_MATCHLIST is handled, the
 * shared DataFactory.mMatchList is copied into mMatcheslist, the league lists are rebuilt from it,
 * and the remembered league is applied again or the full list is shown. mMatchesAdapter is first
 * created when that message is handled, and refreshListByLeague and SubscribeMatch both use it.
 * Subscriptions live in DataFactory.mSubscribeMatchIdList and are mirrored through Dao_SubMatch.
 */
package com.zaltatro.efile.match;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.zaltatro.efile.R;
import com.zaltatro.efile.databinding.MatchActivityMainBinding;
import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.adapter.MatchesAdapter;
import com.zaltatro.efile.match.bean.League;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.model.DataFactory;
import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.match.utils.MyUtils;
import com.zaltatro.efile.match.viewmodel.ViewModel;
import com.zaltatro.efile.utils.DtvMsgWhat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainActivity extends Activity implements DtvMsgWhat {
    private String TAG = "MainActivity";
    private MatchActivityMainBinding mainBinding;
    private List<Matches>       mMatcheslist         = new ArrayList<>();//比赛列表数据
    private List<League>        mLeaguelist          = new ArrayList<>();//联赛列表数据，与mLeagueNameList联动，一直的名称添加一次，减少循环次数
    private List<String>        mLeagueNameList      = new ArrayList<>();
    private MatchesAdapter      mMatchesAdapter;
    /**
     * Index into both mLeaguelist and mLeagueNameList, which getLeaguelist keeps index-aligned; 0
     * is the all-leagues entry.
     */
    private int                 mLeaguePosition;
    /**
     * Index of the first match in mMatcheslist whose kickoff is not before now; it is only
     * computed when the shown date is today, and it is used as the initial list selection.
     */
    private int                 mCurTimePosition;
    /**
     * Title of the selected league. After each reload it is looked up by name in mLeagueNameList,
     * so the same league can be selected again on a new date even though its index may have
     * changed.
     */
    private String              mCurLeagueName;
    /**
     * Two-hour slots offered by the menu-key dialog; jumpSelectPostionList appends the chosen one
     * to the shown date and compares the result with kickoff strings.
     */
    private String[]            mTimeArrays          = {"00:00:00","02:00:00","04:00:00","06:00:00","08:00:00"
                                                            ,"10:00:00","12:00:00","14:00:00","16:00:00","18:00:00","20:00:00","22:00:00",};

    /**
     * Set in initData with mainHandler, which handles the REFRESH_MATCHLIST, SHOW_WAITING and
     * HIDE_WAITING codes below.
     */
    public static ViewModel viewModel;
    private Context mContext;
    /**
     * Single wait dialog reused across SHOW_WAITING messages; null means none is showing.
     */
    private ProgressDialog waitProgDia;
    /**
     * Created with the no-argument Handler constructor while the activity is being built, so
     * messages run on that thread's looper and may touch views.
     */
    public Handler mainHandler = new Handler(){
        @SuppressLint("StringFormatInvalid")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String waitStr ;
            switch(msg.what) {
                case REFRESH_MATCHLIST://数据处理完毕，刷新UI
                    // Must run before getLeaguelist, which reads the freshly copied mMatcheslist.
                    getCurMatchesList();
                    getLeaguelist();//需要在matchlist中获取联赛列表
                    mLeaguePosition = mLeagueNameList.indexOf(mCurLeagueName);
                    // indexOf gives -1 when the remembered league has no matches on the new date,
                    // and 0 for the all entry. Both cases take the else branch, which shows every
                    // match. Example: the league was at index 3 and is now at index 2, so
                    // mLeaguePosition becomes 2 and the list is filtered again.
                    if (mLeaguePosition > 0) {//判断联赛是否存在
                        refreshListByLeague();
                    }else{
                        mLeaguePosition = 0;
                        mCurLeagueName = "";
                        setLeagueIvFirst();
                        // A new adapter is built whenever the full list is shown;
                        // refreshListByLeague later reuses this instance through setList.
                        mMatchesAdapter = new MatchesAdapter(mMatcheslist,DataFactory.mSubscribeMatchIdList);
                        mainBinding.listview.setAdapter(mMatchesAdapter);
                        mainBinding.listview.requestFocus();
                        // Scrolls to the first upcoming match found by getCurMatchesList.
                        mainBinding.listview.setSelection(mCurTimePosition);
                    }
                    break;
                case SHOW_WAITING://提示等待
                    // The message object, if any, is inserted into the wait_check format string.
                    waitStr = (msg.obj==null ? "" : msg.obj.toString());
                    // The first SHOW_WAITING creates and shows the dialog; later ones only replace
                    // its text.
                    if(waitProgDia == null){
                        waitProgDia = new ProgressDialog(mContext, R.style.dialogNoBg);
                        waitProgDia.setMessage(getString(R.string.wait_check,waitStr));
                        waitProgDia.show();
                    }else{
                        waitProgDia.setMessage(getString(R.string.wait_check,waitStr));
                    }
                    break;
                case HIDE_WAITING://隐藏等待框
                    if(waitProgDia!=null){
                        // The reference is cleared so the next SHOW_WAITING builds a new dialog
                        // instead of updating a cancelled one.
                        waitProgDia.cancel();
                        waitProgDia = null;
                    }
                    break;
            }
        }
    };

    /**
     * Replaces mMatcheslist with the shared match list and, only when the shown date is today,
     * finds the first match kicking off now or later.
     */
    private void getCurMatchesList() {
        String curtimestr = ""; //当前时间

        // A fixed pattern and an English locale keep the digits plain, so the string comparison
        // below orders times correctly, provided kickoff strings use the same pattern.
        SimpleDateFormat sdf =   new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss", new Locale("en"));
        curtimestr = sdf.format(new Date() );
        LogUtils.i(TAG,"curtime = " + curtimestr);
        mMatcheslist.clear();
        mMatcheslist.addAll(DataFactory.mMatchList);

        // tvDate holds only the date part, so this is true only when the displayed day is today.
        if (curtimestr.contains(mainBinding.tvDate.getText().toString())) {
            for (int i = 0; i < mMatcheslist.size(); i++) {
                // Takes the first match in list order with kickoff at or after now. Example: now
                // 13:05:00 and kickoffs 12:00:00, 14:00:00 give index 1. If none qualify, the
                // previous value is kept.
                if (curtimestr.compareTo(mMatcheslist.get(i).getKickoff()) <= 0) {
                    mCurTimePosition = i;
                    break;
                }
            }
        }
        LogUtils.i(TAG,"mCurTimePosition = " + mCurTimePosition);

    }

    /**
     * Rebuilds the league lists from the current match list. Index 0 is a pseudo league paired
     * with the localized all-leagues name. A name is added only when its league is added, which
     * keeps both lists aligned.
     */
    private void getLeaguelist() {
        mLeagueNameList.clear();
        mLeagueNameList.add(getResources().getString(R.string.all_league));

        //添加联赛列表
        mLeaguelist.clear();
        League league = new League("all","all","all","all");
        mLeaguelist.add(league);
        for (int i = 0; i < mMatcheslist.size(); i++) {
            League league1 = mMatcheslist.get(i).getLeague();
            // Duplicate detection relies on League.equals.
            if (!mLeaguelist.contains(league1)) {
                mLeaguelist.add(league1);
                mLeagueNameList.add(league1.getLeague_title());
            }
        }
        LogUtils.i(TAG,"mLeaguelist " + mLeaguelist.size());
    }

    /**
     * Opens a spinner date picker preset to the shown date and reloads when a different day is
     * chosen.
     */
    private void showDatePicker(View v) {
        final String datespf = mainBinding.tvDate.getText().toString();//当前显示的日期
        // Expects tvDate as year-month-day separated by '-'; the picker's month is zero-based,
        // hence the -1 below.
        String[] d = datespf.split("-");
        // 部分系统版本使用传统样式
        int theme = DatePickerDialog.THEME_HOLO_LIGHT;
        // API levels 23 and 25 get the traditional dialog theme instead of Holo light.
        if (Build.VERSION.SDK_INT == 23 || Build.VERSION.SDK_INT == 25) {
            theme = DatePickerDialog.THEME_TRADITIONAL;
        }
        // 创建一个日期（会话）选择器对话框
        DatePickerDialog picker = new DatePickerDialog(mContext,theme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month,
                                          int dayOfMonth) {

                        // month is zero-based, so month < 9 means a displayed month of 1 to 9
                        // needs a leading zero. Example: month 2 and day 5 give "03" and "05".
                        String monthStr = (month + 1) + "";
                        monthStr = month<9?("0" + monthStr):monthStr;
                        String dayStr = dayOfMonth + "";
                        dayStr = dayOfMonth<10?("0" + dayStr):dayStr;
                        String dateStr = year+"-"+monthStr+"-"+dayStr;

                        // Picking the day already shown does not send another request.
                        if(!datespf.equals(dateStr)){
                            refreshListByDate(dateStr);
                        }
                    }
                }, Integer.valueOf(d[0]), Integer.valueOf(d[1]) - 1,
                Integer.valueOf(d[2]));


        // Hides the calendar view so only spinners are shown.
        picker.getDatePicker().setCalendarViewShown(false);
        picker.getDatePicker().setSpinnersShown(true);
        picker.show();
        //获取OK按钮
        Button btnOK = picker.getButton(DatePickerDialog.BUTTON_POSITIVE);
        //获取OK按钮并设置获取焦点
        btnOK.requestFocus();

    }

    /**请求数据初始化ui
     * */
    private void initData() {
        // Later code splits tvDate on '-' and compares it with timestamps, so it depends on this
        // text having that form.
        mainBinding.tvDate.setText(MyUtils.getLocalDate(true));
        setLeagueIvFirst();

        //获取比赛列表
        viewModel = new ViewModel(mainHandler, mContext);
        // Called before the first match request.
        viewModel.initDataToAlphsat();
        viewModel.getMatchesListAll(0,MyUtils.getLocalDate(false),
                MyUtils.getLocalTimeZone());

    }

    /**
     * Wires the three focus areas. Left and right keys on the list move focus to the league
     * selector, on the date area they step one day, and on the league area they cycle leagues.
     */
    private void initListener() {

        mainBinding.listview.setOnItemClickListener(
                (parent, view, position, id)->onMatchItemClick( parent,  view,  position,  id));
        mainBinding.listview.setOnKeyListener((v, keyCode, event) -> onListKey(v, keyCode, event));
        mainBinding.dateLayout.setOnKeyListener((v, keyCode, event) -> onDateKey(v, keyCode, event));
        mainBinding.dateLayout.setOnClickListener((v)-> showDatePicker(v));
        mainBinding.leagueLayout.setOnClickListener((v)-> showLeagueDialog(v));
        mainBinding.leagueLayout.setOnKeyListener((v, keyCode, event) -> onLeagueKey(v, keyCode, event));

    }

    /**
     * Cycles mLeaguePosition with wrap-around and refilters. Example: with 4 entries, left at 0
     * goes to 3, and right at 3 goes to 0.
     */
    private boolean onLeagueKey(View v, int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                mLeaguePosition--;
                if (mLeaguePosition < 0) {
                    mLeaguePosition = mLeaguelist.size() - 1;
                }
                refreshListByLeague();
                // Returning true consumes the key so focus does not also move.
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                mLeaguePosition++;
                if (mLeaguePosition > mLeaguelist.size() - 1) {
                    mLeaguePosition = 0;
                }
                refreshListByLeague();
                return true;
            }
            return false;
        }
        return false;
    }

    /**根据选择的时间，跳转到对应的时间点
     */
    private void jumpSelectPostionList(String time) {
        //根据time跳转listview
        LogUtils.i(TAG,"time = " + time);

        // Builds a full timestamp from the shown date and the chosen slot, for example the date
        // plus " 14:00:00".
        String currentime = mainBinding.tvDate.getText().toString() + " " +time;

        // Stays at 0, the top of the list, when no match kicks off at or after the chosen time.
        int curtimeindex = 0;
        for (int i = 0; i < mMatcheslist.size(); i++) {
            String starttime = mMatcheslist.get(i).getKickoff();
            LogUtils.i(TAG,"starttime = " + starttime);
            if (currentime.compareTo(starttime) <= 0) {
                curtimeindex = i;
                break;
            }
        }
        LogUtils.i(TAG,"curtimeindex = " + curtimeindex);
        mainBinding.listview.setSelection(curtimeindex);
    }

    private void showLeagueDialog(View v) {
        // Type 1 makes the search dialog apply the picked league.
        dialogShowStringListWithSearch(R.string.select_league, mLeagueNameList,mLeaguePosition,1);
    }

    private void setLeagueIvFirst(){


        String language = MyUtils.getLanguage();
        // Portuguese language codes get their own all-leagues icon.
        if(language.equals("pt") || language.equals("br") ){
            mainBinding.ivLeague.setImageResource(R.drawable.all_league_icon_pt);
        }else{

            mainBinding.ivLeague.setImageResource(R.drawable.all_league_icon);
        }

    }
    /**根据联赛刷新列表数据
     *
     */
    private void refreshListByLeague() {
        //联赛指定后重新刷新显示列表
        mMatcheslist.clear();
        // mLeaguePosition indexes mLeaguelist, which was rebuilt from the unfiltered list, so each
        // entry has at least one match in DataFactory.mMatchList.
        League league = mLeaguelist.get(mLeaguePosition);

        mCurLeagueName = league.getLeague_title();
        // Position 0 restores every match and the default icon. Any other position loads the
        // league logo with Glide and keeps matches whose league matches on both id and title.
        if (mLeaguePosition == 0) {
            setLeagueIvFirst();
            mMatcheslist.addAll(DataFactory.mMatchList);
        } else {
            Glide.with(mainBinding.ivLeague).load(league.getLeague_logo()).into(mainBinding.ivLeague);
            for (int i = 0; i < DataFactory.mMatchList.size(); i++) {
                League league2 = DataFactory.mMatchList.get(i).getLeague();
                if (league2.getLeague_id().equals(league.getLeague_id()) &&
                        league2.getLeague_title().equals(league.getLeague_title())) {
                    mMatcheslist.add(DataFactory.mMatchList.get(i));
                }
            }

        }
        //刷新时间列表数据
        mMatchesAdapter.setList(mMatcheslist);
    }

    /**
     * Steps the shown date one day back or forward and reloads. The dashes are turned into slashes
     * so the Date(String) parser reads the text, and the result is reformatted as year-month-day.
     */
    private boolean onDateKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // 左
                String currentimestr = mainBinding.tvDate.getText().toString();
                Date yesterday = MyUtils.datePlus(new Date(currentimestr.replaceAll("-", "/")), -1);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String yesterdaystr = simpleDateFormat.format(yesterday);

                refreshListByDate(yesterdaystr);
                return true;

            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // 右
                String currentimestr = mainBinding.tvDate.getText().toString();
                Date tomorrow = MyUtils.datePlus(new Date(currentimestr.replaceAll("-", "/")), 1);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String tomorrowstr = simpleDateFormat.format(tomorrow);
                refreshListByDate(tomorrowstr);
                return true;
            }

            return false;
        }
        return false;
    }

    /**
     * Updates the label first, then requests the day with dashes removed; the list itself changes
     * only when REFRESH_MATCHLIST is handled.
     */
    private void refreshListByDate(String dateStr) {
        mainBinding.tvDate.setText(dateStr);
        viewModel.getMatchesListAll(0,dateStr.replaceAll("-",""),
                MyUtils.getLocalTimeZone());

    }

    /**
     * The menu key opens the time-slot dialog with the first slot preselected. Left and right move
     * focus to the league selector.
     */
    private boolean onListKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                //跳转到指定位置
                dialogShow(R.string.select_time,mTimeArrays,0,2);
                return true;

            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // 左右
                mainBinding.leagueLayout.requestFocus();
                return true;
            }
            return false;
        }
        return false;
    }

    /**点击赛程列表，订阅或者取消订阅该比赛
     */
    private void onMatchItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position indexes mMatcheslist, the list the adapter was last given.
        SubscribeMatch(position);
    }

    /**
     * Toggles a subscription. If the match is already subscribed, it is removed from the DAO and
     * the list. Otherwise status 2 is refused with a toast, and so is a match whose current_minute
     * is 0 and whose score1 is not -1, with the status_end text. Any other match is added, and at
     * most five are kept: adding a sixth removes index 0, the oldest.
     */
    private void SubscribeMatch(int index) {

        Matches matches = mMatcheslist.get(index);
        LogUtils.i(TAG,"SubscribeMatch " + matches);
        Dao_SubMatch dao_AlarmInfo = Dao_SubMatch.getInstance(mContext);

        boolean isExist = false;
        for (int i = 0; i < DataFactory.mSubscribeMatchIdList.size(); i++) {
            if (DataFactory.mSubscribeMatchIdList.get(i).getMatch_id().equals(matches.getMatch_id())) {
                isExist = true;
                //取消
                dao_AlarmInfo.delete(matches.getMatch_id());
                DataFactory.mSubscribeMatchIdList.remove(i);
                break;
            }
        }
        if (!isExist) {
            if (matches.getStatus() != 2) {
                if (matches.getCurrent_minute() == 0 && matches.getScore1() != -1) {
                    Toast.makeText(mContext, getResources().getString(R.string.match_remind)
                            + getResources().getString(R.string.status_end), Toast.LENGTH_LONG).show();
                } else {
                    DataFactory.mSubscribeMatchIdList.add(matches);

                    dao_AlarmInfo.add(matches);
                    if (DataFactory.mSubscribeMatchIdList.size() > 5) {
                        dao_AlarmInfo.delete(DataFactory.mSubscribeMatchIdList.get(0).getMatch_id());
                        DataFactory.mSubscribeMatchIdList.remove(0);
                    }

                }
            }else{
                Toast.makeText(mContext, getResources().getString(R.string.match_remind)
                        + getResources().getString(R.string.status_2), Toast.LENGTH_LONG).show();
            }
        }
        // Gives the adapter the updated list and calls openSubMatchTask after every toggle,
        // including refused ones.
        mMatchesAdapter.setmAlarmList(DataFactory.mSubscribeMatchIdList);
        viewModel.openSubMatchTask();
    }


    /**
     * Type 1 applies a league choice only if it differs from the current one. Type 2 jumps to the
     * chosen time slot. whichButton is an index into the items shown.
     */
    private void handleDialogChoice(int type, String[] strings, DialogInterface dialog, int whichButton) {
        switch (type){
            case 1:
                //选择联赛
                if (mLeaguePosition != whichButton) {
                    mLeaguePosition = whichButton;
                    refreshListByLeague();
                }
                break;
            case 2:
                //选择时间
                jumpSelectPostionList(strings[whichButton]);
                break;
        }

        dialog.dismiss();

    }

    /**
     * Single-choice dialog with no OK button; tapping an item is handled and closes it at once.
     */
    private void dialogShow(int title,final String[] strings,int position,int type) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);

        builder.setSingleChoiceItems(strings, position, (dialog, whichButton) -> {

            handleDialogChoice(type,strings,dialog,whichButton);
        });
        builder.create().show();
    }

    /**
     * League dialog with a search box. list1 is a filtered copy shown by the adapter while strings
     * stays whole, so a clicked index in list1 is mapped back with indexOf. Example: the filter
     * leaves one entry at index 0, and indexOf returns its position in strings, such as 4.
     * Duplicate names map to the first one.
     */
    private void dialogShowStringListWithSearch(int title,final List<String> strings,int position, int type) {

        final List<String> list1 = new ArrayList<>();
        list1.addAll(strings);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.match_stringlistwithsearch, null);

        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        EditText et_search = (EditText) dialogView.findViewById(R.id.et_search);
        ListView list_string = (ListView) dialogView.findViewById(R.id.list_string);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.select_dialog_singlechoice, list1);
        list_string.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list_string.setAdapter(adapter);
        // Scrolls to and checks the current choice, using an index into the unfiltered list.
        list_string.setSelection(position);
        list_string.setItemChecked(position, true);

        list_string.requestFocus();

        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.show();

        list_string.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    // Left or right moves focus to the search box; returning false still lets the
                    // default key handling run.
                    if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
                        et_search.requestFocus();
                        return false;
                    }else{
                        return false;
                    }
                }else{
                    return false;
                }
            }
        });
        list_string.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only type 1 changes state; any other type just dismisses the dialog.
                if (type ==1){
                    int respositon = strings.indexOf(list1.get(i));

                    if (mLeaguePosition != respositon) {
                        mLeaguePosition = respositon;
                        refreshListByLeague();
                    }
                }

                dialog.dismiss();
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Rebuilds the filtered list on each change with a case-insensitive substring
                // test; empty text restores every entry.
                list1.clear();
                for(int j=0;j<strings.size();j++){
                    if(strings.get(j).toLowerCase().contains(charSequence.toString().toLowerCase())){
                        list1.add(strings.get(j));
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    /**
     * Shows the package versionName; if the package is not found, the label is left unchanged.
     */
    private void setVersion(){
        String versionName = "";
        try {
            PackageInfo packInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packInfo.versionName;
            mainBinding.tvVersion.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setVersion, initData and initListener touch its views.
        mainBinding = DataBindingUtil.setContentView(this, R.layout.match_activity_main);
        // Set before initData because the ViewModel and every dialog are built with mContext.
        mContext = this;

        setVersion();
        initData();
        initListener();
    }


    /**
     * These lifecycle and key overrides only delegate to the superclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
