package com.zaltatro.efile.controls.interfaces;

/**
 * Token exchange callbacks; failure carries the account URL index and the code.
 */
public interface ITokenExchange
{
    //更换token失败
    public void iTokenExchangeFail(int indexUrl, int errorCode);
    //更换token成功
    public void iTokenExchangeSuccess();
    //网络链接失败
    public void networkError();
}
