package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * E-mail registration callbacks; failure carries the account URL index and the code.
 */
public interface IEmailActivate
{
    //邮箱注册失败
    public void emailActiveFail(int indexUrl, int errorCode);
    //邮箱注册成功,expireDay为剩余天数
    public void emailActiveSuccess(int expireDay, AccountSuccessInfo accountSuccessInfo);
    //网络链接失败
    public void networkError();
}
