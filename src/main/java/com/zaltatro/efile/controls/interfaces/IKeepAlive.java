/*
 * Result callbacks for a keep-alive request: a Category on success, an error code and position on
 * failure, or a bare network error.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.live.Category;

public interface IKeepAlive 
{
    //保活返回成功的执行的相应
    public void keepAliveSuccess(Category live);
    //保行返回失败的执行的相应
    public void keepAliveFail(int errorCode,int pos);
    //网络链接失败
	public void networkError();
}
