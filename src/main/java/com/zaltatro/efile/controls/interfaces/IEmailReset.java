package com.zaltatro.efile.controls.interfaces;

/**
 * E-mail password reset callbacks; failure carries the account URL index and the code.
 */
public interface IEmailReset
{
    //重置密码失败
    public void emailResetFail(int indexUrl, int errorCode);
    //重置密码成功
    public void emailResetSuccess();
    //网络链接失败
    public void networkError();
}
