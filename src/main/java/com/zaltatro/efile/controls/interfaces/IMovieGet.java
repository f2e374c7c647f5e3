/*
 * Callbacks for a movie fetch: success, failure with code and position, progress text per
 * position, and network error.
 */
package com.zaltatro.efile.controls.interfaces;

public interface IMovieGet    
{   
	//得到电影成功
    public void iMovieGetSuccess();
    //得到失败
    public void iMovieGetFail(int RetCode,int pos);
  	//得到进度条
	public void iMovieGetShowProgress(int pos, String show);
    //网络失败的应答
    public void networkError();
}
