/*
 * Callbacks for a series fetch: success, failure with code and position, progress text per
 * position, and network error.
 */
package com.zaltatro.efile.controls.interfaces;

public interface ISeriesGet    
{   
	//得到剧集成功
    public void iSeriesGetSuccess();
    //得到失败
    public void iSeriesGetFail(int RetCode,int pos);
  	//得到进度条
	public void iSeriesGetShowProgress(int pos, String show);
    //网络失败的应答
    public void networkError();
}
