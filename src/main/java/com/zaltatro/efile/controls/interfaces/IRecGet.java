package com.zaltatro.efile.controls.interfaces;

/**
 * Recommendation download callbacks; failure carries the vod URL index and the code.
 */
public interface IRecGet
{
    //得到推荐失败
    public void iRecGetFail(int indexUrl, int errorCode);
    //得到进度条
    public void iRecGetShowProgress(int progress, String msg);
    //得到推荐成功
    public void iRecGetSuccess();
    //网络失败的应答
    public void networkError();
}
