/*
 * Supplies the pages and tab headers for a ViewPager from two parallel lists, fragments and
 * FunctionItem titles, matched by index. The page count comes from the title list, so the fragment
 * list needs at least as many entries. getTabView builds a custom tab that shows either the item's
 * image or its name, taking the image resource, the text and the choice from the same
 * FunctionItem.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.profile.FunctionItem;
import com.zaltatro.efile.utils.MyApplication;

import java.util.List;

public class PageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private List<FunctionItem> titleList;

    public PageAdapter(FragmentManager fm) {
        super(fm);
    }

    public PageAdapter(FragmentManager fm, List<Fragment> fragmentList,List<FunctionItem> titleList){
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    //总共page数量
    @Override
    public int getCount() {
        return titleList.size();
    }

    //每页的Fragment
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    // POSITION_NONE: pages are recreated on every data change
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    //每页的标题
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position).getName();
    }

    public View getTabView(int position) {
        // Inflating without a parent means the root's layout attributes are not turned into layout
        // params here.
        View view = LayoutInflater.from(MyApplication.context()).inflate(R.layout.tablayout_item, null);

        ImageView img_title = (ImageView) view.findViewById(R.id.itemImg);
        TextView txt_title = (TextView) view.findViewById(R.id.itemTitle);

        img_title.setImageResource(titleList.get(position).getImgResId());
        txt_title.setText(titleList.get(position).getName());

        //true ==> 显示图片
        //false ==> 显示标题（TextView）
        if (titleList.get(position).isVisiable()){
            img_title.setVisibility(View.VISIBLE);
            txt_title.setVisibility(View.INVISIBLE);
        }else {
            img_title.setVisibility(View.INVISIBLE);
            txt_title.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}
