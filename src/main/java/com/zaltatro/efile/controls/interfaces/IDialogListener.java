package com.zaltatro.efile.controls.interfaces;

/**
 * Results of the app's dialogs: date-time picker, timer title, selection list, unlock code and
 * the network settings prompt.
 */
public interface IDialogListener
{
    //日期时间选择确定
    public void iClickDateTimeOk(Object object, long time);
    //定时标题结束
    public void iFinishTimerTile(Object object);
    //选择框选择完成
    public void iSelectDialog(int type, Object item, Object object);
    //打开网络设置
    public void iStartNetSet();
    //解锁成功
    public void iUnlockSuccess(int type, Object object);
}
