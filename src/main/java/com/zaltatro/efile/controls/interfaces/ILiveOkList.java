/*
 * Implemented by the host of the live channel list. The list uses it to report channel clicks,
 * number keys and EPG clicks, and to set the current EpgInfo. It also reads the playing channel,
 * its category, the category and channel lists, and whether the device is in phone mode.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

public interface ILiveOkList
{   
	//点击菜单的应答
    public void iClickOkListLive(Live live,List<Category> categoryList,Category category,List<Live> liveList);
    //返回直播列表的开小窗后切换按键
    public void iOkListKeyNum(int Num);
    //得到中间播放的直播
    public Live iGetOkListLive();
	//得到直播列表
    public List<Live> iGetOkListLiveList();
	//得到中间播放直播的分类
    public Category iGetOkListLiveCategory();
	//得到直播的分类列表
    public List<Category> iGetOkListLiveCategoryList();
    //设置当前EPG
    public void iSetOkListEpgInfo(EpgInfo epgInfo);
    //点击EPG
    public void iClickOkListEpgdata(Live live);
	//发现是否手机模式
    public boolean iGetIsPhone();
}
