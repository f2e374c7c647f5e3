package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

/**
 * Host side of the live info bar: supplies the playing live and its list, and receives key,
 * button and EPG events.
 */
public interface ILiveInforbar
{
    //得到播放中的直播
    public Live iGetInforbarLive();
    //得到直播列表
    public List<Live> iGetInforbarLiveList();
    //返回键
    public void iInforbarBack();
    //下键切台
    public void iInforbarKeyDown(Live live);
    //数字键
    public void iInforbarKeyNum(int num);
    //上键切台
    public void iInforbarKeyUp(Live live);
    //播放上一个
    public void iInforbarPlayPre(Live live);
    //赛事
    public void iInforbarOnClickMatch();
    //录制
    public void iInforbarOnClickRecord();
    //速度测试
    public void iInforbarOnClickSpeedTest();
    //音频
    public void iInforbarShowAudios();
    //EPG
    public void iInforbarShowEpg();
    //直播列表
    public void iInforbarShowOklist();
    //画中画
    public void iInforbarShowPipSelect();
    //画面比例
    public void iInforbarShowScreenRate();
    //字幕
    public void iInforbarShowSubtitles();
    //设置当前EPG
    public void iSetInforbarEpgList(EpgInfo epgInfo);
    //P2P是否连接
    public boolean iGetP2PConnected();
}
