/*
 * Lets a movie info bar read the playing movie's detail from its host. It passes key presses,
 * pause and seek back with the MovieDetailEp involved, plus the manual-seeking flag.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;

public interface IMovieInforbar
{    
	//返回电影详情数据
	public Live iGetMovieInforbarMovieDetail();
	//点击菜单按键
	public void iInforbarKeyMenu();
	//按下键的执行应答
	public void iMovieInforbarKeyDown(MovieDetailEp movieEps);
	//按上键的执行应答
	public void iMovieInforbarKeyUp(MovieDetailEp movieEps);
	//是否手动点击跳播
	public void iSetInforbarIsSeeking(boolean bSeeking);
	//设置播放点暂停
	public void iSetInforbarPause(MovieDetailEp movieEps);
	//跳播设置播放点
	public void iSetInforbarSeekTo(MovieDetailEp movieEps);
}
