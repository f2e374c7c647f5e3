package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * Activation-code registration callbacks; failure carries the account URL index and the code.
 */
public interface ICodeActivate
{
    //激活失败的应答
    public void activeFail(int indexUrl, int errorCode);
    //激活成功,expireDay为剩余天数
    public void activeSuccess(int expireDay, AccountSuccessInfo accountSuccessInfo);
    //网络链接失败
    public void networkError();
}
