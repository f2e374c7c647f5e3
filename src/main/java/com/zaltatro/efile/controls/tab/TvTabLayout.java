package com.zaltatro.efile.controls.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaltatro.efile.utils.LogsOut;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip for TV: the strip itself keeps the focus, LEFT/RIGHT select the neighbouring tab, and
 * the selected tab is kept in sync with the ViewPager given to setupWithViewPager. The selected tab
 * view is marked selected and scrolled into the middle of the strip.
 */
public class TvTabLayout extends HorizontalScrollView {
    private static final String TAG = "TvTabLayout";

    private final LinearLayout mTabStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mSelectedListeners = new ArrayList<>();
    private Tab mSelectedTab;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * One tab: a container in the strip that shows the page title until a custom view replaces it.
     */
    public static class Tab {
        private final FrameLayout mView;
        private final int mPosition;

        Tab(FrameLayout view, int position) {
            mView = view;
            mPosition = position;
        }

        public int getPosition() {
            return mPosition;
        }

        public Tab setCustomView(View view) {
            mView.removeAllViews();
            if (view != null) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                mView.addView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            return this;
        }
    }

    public TvTabLayout(Context context) {
        this(context, null);
    }

    public TvTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Rebuilds the tabs from the pager's adapter, one per page with its page title, and selects
     * the pager's current page. Listeners added before stay registered.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null && mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        mTabStrip.removeAllViews();
        mTabs.clear();
        mSelectedTab = null;
        if (viewPager == null) {
            return;
        }
        if (mPageChangeListener == null) {
            mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // A page change started by selectTab finds its tab already selected.
                    if (mSelectedTab == null || mSelectedTab.getPosition() != position) {
                        selectTab(position);
                    }
                }
            };
        }
        viewPager.addOnPageChangeListener(mPageChangeListener);
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(adapter.getPageTitle(i));
        }
        LogsOut.v(TAG, "setupWithViewPager:" + mTabs.size());
        selectTab(viewPager.getCurrentItem());
    }

    private void addTab(CharSequence title) {
        FrameLayout tabView = new FrameLayout(getContext());
        final Tab tab = new Tab(tabView, mTabs.size());
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        tabView.addView(titleView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab.getPosition());
            }
        });
        mTabStrip.addView(tabView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mTabs.add(tab);
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public Tab getTabAt(int index) {
        return (index < 0 || index >= mTabs.size()) ? null : mTabs.get(index);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!mSelectedListeners.contains(listener)) {
            mSelectedListeners.add(listener);
        }
    }

    /**
     * Selecting the selected tab again only tells the listeners onTabReselected. Otherwise the old
     * tab is unselected, the pager moves to the new page, and then the listeners hear
     * onTabSelected. Positions without a tab are ignored.
     */
    public void selectTab(int position) {
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        Tab tab = mTabs.get(position);
        Tab oldTab = mSelectedTab;
        if (oldTab == tab) {
            for (int i = 0; i < mSelectedListeners.size(); i++) {
                mSelectedListeners.get(i).onTabReselected(tab);
            }
        } else {
            if (oldTab != null) {
                oldTab.mView.setSelected(false);
                for (int i = 0; i < mSelectedListeners.size(); i++) {
                    mSelectedListeners.get(i).onTabUnselected(oldTab);
                }
            }
            mSelectedTab = tab;
            tab.mView.setSelected(true);
            if (mViewPager != null && mViewPager.getCurrentItem() != position) {
                mViewPager.setCurrentItem(position);
            }
            for (int i = 0; i < mSelectedListeners.size(); i++) {
                mSelectedListeners.get(i).onTabSelected(tab);
            }
        }
        scrollToTab(tab, true);
    }

    //选中的tab滚动到中间位置
    private void scrollToTab(Tab tab, boolean smooth) {
        if (tab == null || getWidth() == 0) {
            return;
        }
        View view = tab.mView;
        int x = view.getLeft() - (getWidth() - view.getWidth()) / 2;
        if (smooth) {
            smoothScrollTo(x, 0);
        } else {
            scrollTo(x, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollToTab(mSelectedTab, false);
    }

    /**
     * LEFT on the first tab and RIGHT on the last one fall through to HorizontalScrollView, which
     * moves focus out of the strip.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int position = mSelectedTab == null ? -1 : mSelectedTab.getPosition();
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && position > 0) {
            selectTab(position - 1);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && position < mTabs.size() - 1) {
            selectTab(position + 1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
