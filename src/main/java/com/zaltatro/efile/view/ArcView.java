/*
 * Draws a 270-degree gauge with a grey track, a gradient-coloured filled part, a red needle from
 * the centre and a speed label. setValue turns a value into the filled sweep mIncludedAngle and
 * calls invalidate. onDraw then finds the centre, rebuilds all three paints, and draws the arc,
 * the needle and the text in that order. The fill follows a two-part scale: values from 0 to 2.5
 * fill the first half of the track, and values from 2.5 to 10 fill the second half.
 */
package com.zaltatro.efile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class ArcView extends View {

    private float startAngle = 135;

    private float endAngle = 45;

    /**
     * Sweep of the grey track: 135 + 270 = 405, which is 45 degrees, the value of endAngle.
     */
    private float mAngle = 270;

    /**
     * Sweep of the coloured part and the needle offset, both measured from startAngle and set only
     * by setValue.
     */
    private float mIncludedAngle = 0;

    /**
     * Stroke width in dp, which dp2px converts to pixels for the arc paint.
     */
    private float mStrokeWith = 10f;

    private Paint mArcPaint;

    private Paint mLinePaint;

    private Paint mTextPaint;




    private float mValue = 0;

    private float mMaxValue = 10;

    private float centerX,centerY;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        centerX = getWidth()/2;
        centerY = getHeight()/2;
        // The paints are recreated on every draw, so the shader set in drawArc does not carry over
        // to the grey track of the next frame.
        initPaint();
        drawArc(canvas);
        drawLine(canvas);
        drawText(canvas);
    }

    private void initPaint() {
        //绘制弧形
        mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcPaint.setAntiAlias(true);
        mArcPaint.setColor(Color.parseColor("#666666"));
        mArcPaint.setAlpha(100);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStyle(Paint.Style.STROKE);//设置空心
        mArcPaint.setStrokeWidth(dp2px(mStrokeWith));//设置弧形的宽度

        //绘制线条
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(Color.parseColor("#FF4A40"));//设置线条的颜色
        mLinePaint.setStrokeWidth(dp2px(2));

        //绘制文字
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.parseColor("#FF4A40"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp2px(20));
    }

    private void drawArc(Canvas canvas){

        //圆心坐标为view的中心点
        RectF oval = new RectF(
                mStrokeWith+dp2px(5),
                mStrokeWith+dp2px(5),
                getWidth() - mStrokeWith-dp2px(5),
                getHeight() - mStrokeWith-dp2px(5));
        // The track is drawn before the shader is set, so it keeps the plain grey paint.
        canvas.drawArc(oval, startAngle, mAngle, false, mArcPaint);

        //渲染颜色
        int[] colors = {Color.RED, Color.GREEN, Color.GREEN, Color.YELLOW, Color.RED};//设置颜色
        // Positions are fractions of a full turn, counted clockwise from 0 degrees (the positive x
        // axis): 0.375 is 135 degrees, the gauge start, which is green, and 0.125 is 45 degrees,
        // the gauge end, which is red.
        float[] positions = {0.125f, 0.375f, 0.4f, 0.6f, 1.0f};//设置每个颜色的分布位置
        SweepGradient sweepGradient = new SweepGradient(centerX, centerY, colors, positions);
        mArcPaint.setShader(sweepGradient);

        canvas.drawArc(oval, startAngle, mIncludedAngle, false, mArcPaint);
    }

    private void drawLine(Canvas canvas){
        canvas.save();

        // The line below points straight down (90 degrees), so rotating by start + included - 90
        // aims it at start + included; a value of 0 rotates by 45 and points the needle at 135
        // degrees.
        canvas.rotate(startAngle + mIncludedAngle - 90, centerX,centerY);
        // Needle length is three quarters of the half-height.
        canvas.drawLine(centerX, centerY, centerX, centerY + centerY / 4 * 3, mLinePaint);

        canvas.restore();
    }

    private void drawText(Canvas canvas){
        Rect mRectText = new Rect();
        String value = mValue + "  Mbps";
        // The label sits at the unrotated needle tip height, three quarters of the half-height
        // below the centre.
        canvas.drawText(value, centerX, centerY + centerY / 4 * 3,mTextPaint);

    }

    /**
     * Uses the system display density, not this view's context.
     */
    public float dp2px(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return dp * scale;
    }


    public float getValue() {
        return mValue;
    }

    /**
     * The raw value is stored for the label, and only the angle calculation is clamped to
     * mMaxValue. Example: 5 gives (2.5 / 7.5) * 135 + 135 = 180 degrees, and 2.5 gives 135.
     */
    public void setValue(float pValue) {
        mValue = pValue;

        float lastAngle;


        if (pValue > mMaxValue) {
            pValue = mMaxValue;
        }

        if (pValue <= 2.5) {
            lastAngle = (float) (pValue / 2.5) * (mAngle / 2);
        } else {
            lastAngle = (float) ((pValue - 2.5) / 7.5) * (mAngle / 2) + mAngle / 2;
        }

        mIncludedAngle = lastAngle;
        invalidate();
    }



    public float getMaxValue() {
        return mMaxValue;
    }

    /**
     * Changes only the clamp in later setValue calls; it does not redraw or rescale.
     */
    public void setMaxValue(float pMaxValue) {
        mMaxValue = pMaxValue;
    }

}
