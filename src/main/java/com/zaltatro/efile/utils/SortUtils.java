package com.zaltatro.efile.utils;

import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * In-place list sorting. Every method sorts the list it is given, so a shared cached list is
 * reordered for every holder of it.
 */
public class SortUtils {

    /**
     * 按节目名称升序（A-Z，不分大小写）
     */
    public void sortLiveListAZ(List<Live> list) {
        Collections.sort(list, new Comparator<Live>() {
            @Override
            public int compare(Live o1, Live o2) {
                return o1.getTitle().compareToIgnoreCase(o2.getTitle());
            }
        });
    }

    /**
     * 按节目名称降序（Z-A，不分大小写）
     */
    public void sortLiveListZA(List<Live> list) {
        Collections.sort(list, new Comparator<Live>() {
            @Override
            public int compare(Live o1, Live o2) {
                return o2.getTitle().compareToIgnoreCase(o1.getTitle());
            }
        });
    }

    /**
     * 历史/喜好按记录时间排序，最新的在前
     */
    public static void sortMovieListByTime(List<Live> list) {
        Collections.sort(list, new Comparator<Live>() {
            @Override
            public int compare(Live o1, Live o2) {
                return Integer.compare(o2.getRecordtime(), o1.getRecordtime());
            }
        });
    }

    /**
     * 集锦按开赛日期排序，最近的在前。kickoff is "yyyy-MM-dd", so the string order is the date
     * order.
     */
    public static void sortLiveListBykickoff(List<Live> list) {
        Collections.sort(list, new Comparator<Live>() {
            @Override
            public int compare(Live o1, Live o2) {
                return o2.getKickoff().compareTo(o1.getKickoff());
            }
        });
    }

    /**
     * 预约节目按开始时间升序
     */
    public static void sortEpgTimeList(List<EpgData> list) {
        Collections.sort(list, new Comparator<EpgData>() {
            @Override
            public int compare(EpgData o1, EpgData o2) {
                return Integer.compare(o1.getStart(), o2.getStart());
            }
        });
    }
}
