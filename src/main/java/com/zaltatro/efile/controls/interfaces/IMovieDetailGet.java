package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.live.Live;

/**
 * Movie detail download callbacks; both outcomes pass the current vod.
 */
public interface IMovieDetailGet
{
    //得到详情失败
    public void IMovieDetailGetFail(int errorCode, int operationType, Live curVod);
    //得到进度条
    public void IMovieDetailGetShowProgress(int progress, String message);
    //得到详情成功
    public void IMovieDetailGetSuccess(Live curVod);
    //网络链接失败
    public void networkError();
}
