/*
 * Feeds a ViewPager with fragments and tab titles held in two parallel lists. The page count comes
 * from the titles, and each page's fragment comes from the same index in the fragment list.
 */
package com.zaltatro.efile.controls.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BasePageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> titleList;

    public BasePageAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    public BasePageAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);
        this.fragmentList = fragmentList;
        // Copies the titles into a new ArrayList, so later writes to the passed array do not
        // change the tab titles.
        this.titleList=new ArrayList<>(Arrays.asList(titles));
    }

    @Override
    public int getCount() {
        // fragmentList must hold at least this many fragments, since getItem indexes it with the
        // same positions.
        return titleList.size();//返回页卡的数目
    }
    //返回指定位置的Fragment
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // 强制返回POSITION_NONE,让页面重新创建
        return PagerAdapter.POSITION_NONE;
    }
    /**
     * 获取文本名称
     * @param position  ViewPager中的位置
     **/
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }


}
