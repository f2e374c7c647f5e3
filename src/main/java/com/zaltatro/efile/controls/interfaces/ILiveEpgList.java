package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.live.Live;

import java.util.List;

/**
 * Host side of the EPG list: receives the chosen live or programme and supplies the current live
 * and its list.
 */
public interface ILiveEpgList
{
    //点击EPG节目
    public void iClickEpgListLiveEpgList(Live live);
    //点击直播列表中的节目
    public void iClickEpgListLiveList(Live live, List<Live> lives);
    //得到当前直播
    public Live iGetEpgListCurrLive();
    //得到直播列表
    public List<Live> iGetEpgListLiveList();
}
