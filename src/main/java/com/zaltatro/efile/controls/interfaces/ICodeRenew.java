package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * Renewal-by-code callbacks; failure carries the account URL index and the code.
 */
public interface ICodeRenew
{
    //续费失败的应答
    public void renewFail(int indexUrl, int errorCode);
    //续费成功,expireDay为剩余天数
    public void renewSuccess(int expireDay, AccountSuccessInfo accountSuccessInfo);
    //网络链接失败
    public void networkError();
}
