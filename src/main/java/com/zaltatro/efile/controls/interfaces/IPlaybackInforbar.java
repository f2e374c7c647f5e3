package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;

/**
 * Host side of the playback (catch-up) info bar: supplies the live and receives key, pause and
 * seek events for a programme.
 */
public interface IPlaybackInforbar
{
    //得到回看中的直播
    public Live iGetInforbarLive();
    //下键的应答
    public void iInforbarKeyDown(EpgData epgData);
    //菜单键
    public void iInforbarKeyMenu();
    //上键的应答
    public void iInforbarKeyUp(EpgData epgData);
    //暂停
    public void iSetInforbarEpgPause();
    //是否手动跳播
    public void iSetInforbarIsSeeking(boolean bSeeking);
    //跳播设置播放点
    public void iSetInforbarSeekTo(EpgData epgData);
}
