/*
 * Shows a five-column grid of Live items with three tabs for history, favorites and the my-list
 * (lock) list, each loaded from SeparateS1Product through data binding. INDEX_CURR records the
 * active tab and decides which DB_DAO delete and which list reload run. The binding's isDelStatus
 * flag switches item clicks from playback to deletion. The callbacks iUnlockSuccess and
 * selfDialogYesClick branch on the same codes, 8, 9 and 12, that this class passes when it opens
 * dialogs.
 */
package com.zaltatro.efile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityHistoryFavBinding;
import com.zaltatro.efile.utils.LogsOut;

public class ProfileHistoryFavActivity extends BaseActivity implements IDialogListener {

    private static final String TAG = "ProfileHistoryFavActivity";

    public static final String INTENT_KEY_INDEX = "INTENT_KEY_INDEX";

    public static final int INDEX_HISTORY = 0;
    public static final int INDEX_FAVORITE = 1;
    public static final int INDEX_MY_LIST = 2;
    /**
     * Must stay in step with the list on screen, because single and bulk deletes both branch on
     * it.
     */
    private int INDEX_CURR = INDEX_HISTORY;
    private ActivityHistoryFavBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_history_fav);

        initView();
    }

    private void initView() {
        binding.rvFgPfFavorite.setNumColumns(5);
        binding.rvFgPfFavorite.setSelector(R.drawable.anim11);
        binding.rvFgPfFavorite.setMySelector(R.drawable.gridview_focusedbg);
        binding.rvFgPfFavorite.setMyScaleValues(1.1f, 1.1f);
        binding.btnPhfHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab button sets the tab, sets the title, leaves delete mode and reloads the
                // list, so switching tabs always restores play-on-click.
                INDEX_CURR = INDEX_HISTORY;
                binding.tvFgPfTitle.setText(R.string.textview_history);
                binding.setIsDelStatus(false);
                binding.setLiveList(SeparateS1Product.getAllHisList());
            }
        });
        binding.btnPhfFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                INDEX_CURR = INDEX_FAVORITE;
                binding.tvFgPfTitle.setText(R.string.textview_favorite);
                binding.setIsDelStatus(false);
                binding.setLiveList(SeparateS1Product.getAllFavList());
            }
        });
        binding.btnPhfMyList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                INDEX_CURR = INDEX_MY_LIST;
                binding.tvFgPfTitle.setText(R.string.lock);
                binding.setIsDelStatus(false);
                binding.setLiveList(SeparateS1Product.getAllLockList());
            }
        });

        binding.rvFgPfFavorite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Live live = (Live) parent.getItemAtPosition(position);
                // In delete mode the clicked item is removed from the current tab's table, and the
                // list is reloaded so the grid drops it.
                if (binding.getIsDelStatus()) {
                    if (INDEX_CURR == INDEX_FAVORITE) {
                        DB_DAO.getInstance(ProfileHistoryFavActivity.this).deleteFav(live);
                        binding.setLiveList(SeparateS1Product.getAllFavList());
                    } else if (INDEX_CURR == INDEX_MY_LIST) {
                        DB_DAO.getInstance(ProfileHistoryFavActivity.this).deleteLock(live);
                        binding.setLiveList(SeparateS1Product.getAllLockList());
                    } else if (INDEX_CURR == INDEX_HISTORY) {
                        DB_DAO.getInstance(ProfileHistoryFavActivity.this).deleteHis(live);
                        binding.setLiveList(SeparateS1Product.getAllHisList());
                    }
                } else {
                    // Locked items open only after the unlock dialog with code 8 succeeds.
                    // iUnlockSuccess then plays the item passed along here.
                    if (live.getIsLocked()) {
                        showUnlockDialog(8, ProfileHistoryFavActivity.this, live);
                    } else {
                        tureToDetailPlay(live);
                    }
                }
            }
        });

        binding.ivFgPfDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "删除所有数据");

                // Confirming this dialog reaches selfDialogYesClick with code 8, which clears the
                // current tab.
                DialogMsg dialogMsg = new DialogMsg();
                dialogMsg.setIcon(R.drawable.error);
                dialogMsg.setTitle(getResources().getString(R.string.tv_menu_title));
                dialogMsg.setMessage(getResources().getString(R.string.vs_clear_title));
                dialogMsg.setMessageCode("");
                showMySelfDialog(8, dialogMsg);
            }
        });

        binding.ivFgPfEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "进入编辑模式");
                // The my-list tab needs an unlock (code 12) before delete mode is turned on. The
                // other tabs enter delete mode at once.
                if (INDEX_CURR == INDEX_MY_LIST) {
                    showUnlockDialog(12, ProfileHistoryFavActivity.this, null);
                } else {
                    binding.setIsDelStatus(true);
                }
            }
        });

        // The index extra defaults to history. An unknown index leaves INDEX_CURR at history but
        // binds no list.
        Intent intentPF = getIntent();
        if (intentPF != null) {
            int index = intentPF.getIntExtra(INTENT_KEY_INDEX, INDEX_HISTORY);
            LogsOut.i(TAG, "index = " + index);
            switch (index) {
                case INDEX_HISTORY:
                    INDEX_CURR = INDEX_HISTORY;
                    binding.tvFgPfTitle.setText(R.string.textview_history);
                    // performClick runs the tab's listener, which loads the list, and requestFocus
                    // puts focus on the active tab button.
                    binding.btnPhfHistory.performClick();
                    binding.btnPhfHistory.requestFocus();
                    break;
                case INDEX_FAVORITE:
                    INDEX_CURR = INDEX_FAVORITE;
                    binding.tvFgPfTitle.setText(R.string.textview_favorite);
                    binding.btnPhfFavorite.performClick();
                    binding.btnPhfFavorite.requestFocus();
                    break;
                case INDEX_MY_LIST:
                    INDEX_CURR = INDEX_MY_LIST;
                    binding.tvFgPfTitle.setText(R.string.lock);
                    binding.btnPhfMyList.performClick();
                    binding.btnPhfMyList.requestFocus();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void iClickDateTimeOk(Object obj, long indexAndTime) {

    }

    @Override
    public void iFinishTimerTile(Object obj) {

    }

    @Override
    public void iSelectDialog(int index, Object object, Object obj) {

    }

    @Override
    public void iUnlockSuccess(int index, Object obj) {
        LogsOut.v(TAG, "解锁成功：" + index);
        // Code 9 clears all locked entries, code 12 turns on delete mode, and code 8 expects obj
        // to be the Live to play.
        if (index == 9) {
            DB_DAO.getInstance(ProfileHistoryFavActivity.this).deleteAllLock();
            binding.setLiveList(SeparateS1Product.getAllLockList());
        } else if (index == 12) {
            binding.setIsDelStatus(true);
        } else if (index == 8) {
            Live live = (Live) obj;
            tureToDetailPlay(live);
        }
    }

    @Override
    public void selfDialogYesClick(int index) {
        LogsOut.v(TAG,"selfDialogYesClick->type=" + index);
        // Only code 8 is handled. On the my-list tab, clearing takes a second unlock step (code
        // 9), so removing locked entries needs both a confirmation and an unlock.
        if(index==8)
        {
            if (INDEX_CURR == INDEX_FAVORITE) {
                DB_DAO.getInstance(ProfileHistoryFavActivity.this).deleteAllFav();
                binding.setLiveList(SeparateS1Product.getAllFavList());
            } else if (INDEX_CURR == INDEX_MY_LIST) {
                showUnlockDialog(9,this,null);
            } else if (INDEX_CURR == INDEX_HISTORY) {
                DB_DAO.getInstance(ProfileHistoryFavActivity.this).deleteAllHis();
                binding.setLiveList(SeparateS1Product.getAllHisList());
            }
        }
    }

    private void tureToDetailPlay(Live live) {
        LogsOut.v(TAG, "进入电影详情：" + live);
        // The current live is stored even when it is null; only the navigation below is skipped
        // for null.
        SeparateS1Product.setCurrLive(live);
        if (live != null) {
            Intent intent = new Intent();
            // A type of exactly "premiumLive" opens IJKPlayerS1Activity, and any other type opens
            // PremiumVodPlayerActivity. getType must not return null, or the equals call throws.
            if (live.getType().equals("premiumLive")) {
                SeparateS1Product.setCurrLive(live);
                intent.setClass(this, IJKPlayerS1Activity.class);
            } else {
                intent.setClass(this, PremiumVodPlayerActivity.class);
            }
            startActivity(intent);
        }
    }
}
