package com.zaltatro.efile.controls.interfaces;

/**
 * E-mail verification code callbacks; failure also carries the waiting time the server sent (0
 * when none).
 */
public interface IEmailCode
{
    //获取验证码失败
    public void emailCodeFail(int indexUrl, int errorCode, int emailwatitNumber);
    //获取验证码成功
    public void emailCodeSuccess();
    //网络链接失败
    public void networkError();
}
