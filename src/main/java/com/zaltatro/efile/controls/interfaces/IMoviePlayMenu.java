/*
 * Host callbacks for the movie playback menu: episode choice plus feedback, speed-test, sleep and
 * aspect-ratio clicks. It also reads the playing movie and reads or sets subtitle and audio tracks
 * by int index into string lists.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;

import java.util.List;

/**
 * Unlike the EPG menu, aspect ratio arrives as one int argument instead of a method per ratio.
 */
public interface IMoviePlayMenu
{    
	//意见反馈点击
	public void iClickMoviePlayMenuFeedback();
	//选择菜单中的电影分集
	public void iClickMenuMovie(MovieDetailEp movieDetailEp);
	//当前播放的电影
	public Live iGetMenuMove();
	//画面比例变换
	public void iClickMoviePlayMenuScreenRatio(int Ratio);
	//速度测试点击
	public void iClickMoviePlayMenuSpeedTest();
	//睡眠时间设置点击
	public void iClickMoviePlayMenuSleep();
	//返回现在使用中的字幕
	public int iGetMoviePlayMenuSubtitleIndex();
	//返回字幕列表
	public List<String> iGetMoviePlayMenuSubtitleList();
	//返回使用中的声音列表
	public int iGetMoviePlayMenuAudioLanguageIndex();
	//返回使用中的当前声音列表
	public List<String> iGetMoviePlayMenuAudioLanguageList();
	//设置使用字幕
	public void iSetMoviePlayMenuSubtitle(int index);
	//设置使用声音列表
	public void iSetMoviePlayMenuAudioLanguage(int index);
}
