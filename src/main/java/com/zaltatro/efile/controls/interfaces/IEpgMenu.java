/*
 * Declares the calls an EPG menu makes to its host. These cover clicks on programme items, replay,
 * aspect ratio, speed test, feedback and sleep, and reading the live channel in use. Subtitle and
 * audio tracks are read as string lists, and the selection is read and set as int indexes.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

public interface IEpgMenu    
{   
	//点击EPG项
	public void iClickEpgMenuEpgItem(EpgData epgData);
	//点击EPG回放
    public void iClickEpgMenuEpgShow();
    //画面比例
    public void iClickEpgMenuScreen43();
    /**
     * Each aspect ratio has its own no-argument callback rather than a shared ratio parameter.
     */
    public void iClickEpgMenuScreen169();
    public void iClickEpgMenuScreenFull();
    //速度测试
    public void iClickEpgMenuSpeedTest();
    //意见反馈
    public void iClickEpgMenuFeedback();
    //睡眠时间 
    public void iClickEpgMenuSleep();
    //使用中的直播数据
	public Live iGetEpgMenuLive();
	//使用中的字幕内容
	public int iGetEpgMenuSubtitleIndex();
	//字幕列表
	public List<String> iGetEpgMenuSubtitleList();
	//使用中的音频内容
	public int iGetEpgMenuAudioLanguageIndex();
	//音频列表
	public List<String> iGetEpgMenuAudioLanguageList();
	//设置使用的字幕
	public void iSetEpgMenuSubtitle(int index);
	//设置使用的音频
	public void iSetEpgMenuAudioLanguage(int index);
}
