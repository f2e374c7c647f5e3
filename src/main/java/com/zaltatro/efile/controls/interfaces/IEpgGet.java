package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.epg.EpgInfo;

/**
 * EPG download callbacks; failure carries the live URL index and the code.
 */
public interface IEpgGet
{
    //下载epg失败
    public void epgGetFail(int indexUrl, int errorCode);
    //下载epg成功
    public void epgGetSuccess(EpgInfo epgInfo);
    //网络链接失败
    public void networkError();
}
