/*
 * Builds a vertical stack of filter rows, each a title plus a RadioGroup of FilterRadioButtons
 * made from TagInfo items. The first add while no list is held also creates a reset button above
 * the rows. Later calls append their tags to the held list. A checked change in any row is
 * forwarded to the listener with its group and id. Clicking reset drops the list, removes every
 * row and notifies the listener, so the next add starts over with a new reset button.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.rycleview.TagInfo;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class MediaFilterView extends LinearLayout implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private static final String TAG="MediaFilterView";
    private OnClickCategoryListener mListener;
    private LayoutInflater inflater;
    private List<TagInfo> filterList=null ;

    public MediaFilterView(Context context) {
        this(context, null);
    }

    public MediaFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater=LayoutInflater.from(context);

    }

    /**
     * Buttons are wrap_content with 10 px margins and no radio circle. On gaining focus, a button
     * sets its right-focus target to its own id + 1, which assumes the next button's id is one
     * higher.
     */
    private FilterRadioButton newRadioButton(TagInfo tagInfo){
        FilterRadioButton mFilmRadioBtn= new FilterRadioButton(getContext(),tagInfo);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(-2, -2);
        params.leftMargin = 10;
        params.rightMargin = 10;
        mFilmRadioBtn.setLayoutParams(params);//设置格式，wrap宽度什么的
        mFilmRadioBtn.setPadding(10, 0, 10, 0);//设置候选词水平间隔
        mFilmRadioBtn.setBackgroundResource(R.drawable.typelistselector_color);//设置背景颜色
        mFilmRadioBtn.setButtonDrawable(android.R.color.transparent);//把单选按钮圆圈去掉
        mFilmRadioBtn.setTextColor(this.getResources().getColorStateList(R.color.focus_text_selector9));//设置字体颜色,从资源文件中获取状态颜色
        mFilmRadioBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.x20));//设置字体尺寸
        mFilmRadioBtn.setGravity(Gravity.CENTER);
        mFilmRadioBtn.setText(tagInfo.getText());
        mFilmRadioBtn.setClickable(true);
        mFilmRadioBtn.setFocusable(true);
        mFilmRadioBtn.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    try {
                        v.setNextFocusRightId(v.getId()+1);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                LogsOut.v(TAG,"焦点变化："+hasFocus +";v="+v.getId());
            }
        });
        return mFilmRadioBtn;
    }

    /**
     * An empty filterList argument adds nothing. Otherwise the first branch runs when ListUtil
     * reports the held list empty.
     */
    public void add(String filterName,List<TagInfo> filterList) {
        if (filterList.size()>0){
            boolean isFirst=false;
            View nextFocusUpButton = null;
            if (ListUtil.isEmpty(this.filterList)){
                // Holds the passed list itself, so later addAll calls also change the first
                // caller's list.
                this.filterList=filterList;
                isFirst=true;
                Button reset=new Button(getContext());
                reset.setText(getResources().getText(R.string.textview_reset));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                addView(reset,params);
                // Id is three times the tag count (4 tags give 12); up and right focus point back
                // to itself, so D-pad up and right stay on reset.
                reset.setId(filterList.size()*3);
                reset.setFocusable(true);
                reset.setClickable(true);
                reset.setBackgroundResource(R.drawable.typelistselector_color);
                reset.setTextColor(getResources().getColor(R.color.white));
                reset.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.x15));
                reset.setOnClickListener(this);
                reset.setNextFocusUpId(reset.getId());
                reset.setNextFocusRightId(reset.getId());
                nextFocusUpButton=reset;
            }else{
                this.filterList.addAll(filterList);
            }

            View mFilmTypeLayout=inflater.inflate(R.layout.layout_media_filter,null);
            addView(mFilmTypeLayout);
            TextView tv_filmtype=mFilmTypeLayout.findViewById(R.id.line_title);
            tv_filmtype.setText(filterName);
            RadioGroup mFilmGroup = mFilmTypeLayout.findViewById(R.id.container);
            for (TagInfo tagInfo : filterList) {
                RadioButton mFilmRadioBtn= newRadioButton(tagInfo);
                mFilmGroup.addView(mFilmRadioBtn);
                if (tagInfo.isChecked()) {
                    // The check is made after addView, so the button is already a child of the
                    // group when checked by id.
                    mFilmGroup.check(mFilmRadioBtn.getId());
                }
                // Only buttons in the row created together with reset get up-focus to it.
                if (isFirst && nextFocusUpButton!=null){
                    mFilmRadioBtn.setNextFocusUpId(nextFocusUpButton.getId());
                }
            }
            // The listener is attached after the initial checks, so pre-checked tags do not
            // trigger onCheckedChanged.
            mFilmGroup.setOnCheckedChangeListener(this);
        }
    }


    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkID) {
        LogsOut.v(TAG,"onCheckedChanged(),checkedId=" + checkID + ",group=" + group.getId());
        LogsOut.v(TAG,"count:"+group.getChildCount()+";checked="+group.getCheckedRadioButtonId()+";index="+group.indexOfChild(group.findViewById(checkID)));
        if (mListener != null){
            mListener.click(group,checkID);
        }
    }


    /**
     * Registered only on the reset button.
     */
    @Override
    public void onClick(View v) {
        LogsOut.v(TAG,"点击重置按钮");
        // Nulling the list makes the next add treat itself as first and rebuild the reset button.
        filterList=null;
        removeAllViews();
        if(mListener!=null){
            mListener.click(v);
        }
    }

    /**
     * The first callback reports a row selection; the second reports the reset click.
     */
    public interface OnClickCategoryListener {
        void click(RadioGroup group,int checkId);
        void click(View view);
    }

    public void setOnClickCategoryListener(OnClickCategoryListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the held list without touching the shown rows; an empty list makes the next add
     * create a reset button again.
     */
    public void setfilterList(List<TagInfo> tagInfos){
        this.filterList=tagInfos;
    }
}
