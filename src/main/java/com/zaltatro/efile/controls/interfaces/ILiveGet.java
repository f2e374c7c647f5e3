package com.zaltatro.efile.controls.interfaces;

/**
 * Live list download callbacks; failure carries the live URL index and the code, progress a value
 * and a display text.
 */
public interface ILiveGet
{
    //下载直播失败
    public void liveGetFail(int indexUrl, int errorCode);
    //下载进度
    public void liveGetShowProgress(int index, String msg);
    //下载直播成功
    public void liveGetSuccess();
    //网络链接失败
    public void networkError();
}
