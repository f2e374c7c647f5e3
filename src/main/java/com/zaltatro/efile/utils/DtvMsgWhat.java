package com.zaltatro.efile.utils;

/**
 * Message what codes shared by the HttpPost* request classes, their handlers and the screens. The
 * senders write the same numbers as literals, so each value here is the literal they use; server
 * error codes (400, 431, 501...) are passed on as what unchanged and have no name here.
 */
public interface DtvMsgWhat {
    /** 无网络，请求未发出 */
    int MSG_NO_NETWORK = 0;
    /** 请求成功（HTTP 200） */
    int MSG_SUCCESS = 200;
    /** 下载进度，arg1 为百分比，obj 为提示文字 */
    int MSG_DOWNLOAD_PROGRESS = 999;
    /** 请求异常或超时 */
    int MSG_EXCEPTION = 1110;

    /** 升级检测：已是最新版本，obj 为提示文字 */
    int MSG_UPDATE_NEWEST = 123;
    /** 升级检测：需要升级，data 里 "updateInfo" 为 UpdateInfo */
    int MSG_UPDATE_NEED = 124;

    /** 赛事（match.viewmodel.ViewModel 发出）：运动列表已取得，arg1 为选中下标 */
    int GETSPORTLIST = 1001;
    /** 赛事：日期，obj 为日期 */
    int GETDATE = 1002;
    /** 赛事：时区，obj 为时区 */
    int GETTIMEZONE = 1003;
    /** 赛事：总页数，arg1 为页数 */
    int GETTOTALPAGE = 1004;
    /** 赛事：数据处理完毕，刷新列表 */
    int REFRESH_MATCHLIST = 1005;
    /** 赛事：显示等待框 */
    int SHOW_WAITING = 1020;
    /** 赛事：隐藏等待框 */
    int HIDE_WAITING = 1021;
    /** 赛事集锦：联赛列表 */
    int GETMATCHESHIGHLIGHTLEAGUELIST = 1022;
    /** 赛事集锦：播放列表 */
    int GETMATCHESHIGHLIGHTPLAYLIST = 1023;
    /** 赛事集锦：播放链接 */
    int GETMATCHESHIGHLIGHTPLAYLINK = 1024;
}
