/*
 * Login result callbacks: success and failure both receive a position and the AccountSuccessInfo,
 * failure also an error code, and networkError takes nothing.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

public interface ILogin
{    
     //登录成功执行初始化项目界面
     public void loginSuccess(int pos,AccountSuccessInfo accountSuccessInfo);
     //登录失败后的应答
     public void loginFail(int errorCode,int pos,AccountSuccessInfo accountSuccessInfo);
     //网络链接失败
 	 public void networkError();
}
