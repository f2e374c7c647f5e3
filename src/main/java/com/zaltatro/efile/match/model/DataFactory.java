package com.zaltatro.efile.match.model;

import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.bean.Sport;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists shared by the screens and the service of the match part.
 */
public class DataFactory {
    /**
     * 当前日期的比赛列表
     */
    public static List<Matches> mMatchList = new ArrayList<>();
    /**
     * 订阅的比赛，与数据库 Dao_SubMatch 同步
     */
    public static List<Matches> mSubscribeMatchIdList = new ArrayList<>();
    public static List<Sport> mSportList = new ArrayList<>();
    /**
     * Sport names at the same indexes as mSportList.
     */
    public static String[] mSportNameList;
}
