/*
 * Draws a pie chart from a list fed through the inner adapter, then labels each wedge whose angle
 * is not zero with a dot, a bent leader line and two lines of text. ArcViewAdapter.setData fills
 * the parallel arrays datas, texts and subDesc and invalidates the view. onDraw then clamps radius
 * to the view size and runs drawCircle for the wedges and drawLineAndText for the labels, each
 * between a canvas save and restore. Both passes walk the same fractions from the same start angle
 * with the same last-slice correction, so each label sits on its own wedge.
 */
package com.obdedex.tsportapp.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.obdedex.tsportapp.R;

import java.util.List;

import timber.log.Timber;

public class ArcView extends View {
    private Paint mPaint;
    private Paint mTextPaint;
    /**
     * 默认颜色
     */
    private int[] mColors = {
            Color.parseColor("#EE6F62"),
            Color.parseColor("#FDB933"),
            Color.parseColor("#5FBDAB"),
            Color.parseColor("#0066ff"),
            Color.parseColor("#ffee00")
    };
    /**
     * 半径
     */
    private int radius = 1000;
    /**
     * 宽度
     */
    private int mWidth;
    /**
     * 高度
     */
    private int mHeight;
    /**
     * 中心X坐标
     */
    private int centerX;
    /**
     * 中心Y坐标
     */
    private int centerY;
    /**
     * 每个区域所占的比例
     */
    float[] datas;
    /**
     * texts and subDesc line up with datas by index: texts comes before the percentage and subDesc
     * is drawn below the leader line.
     */
    String[] texts;
    String[] subDesc;
    /**
     * 线条起点到圆边的距离
     */
    private int LINE_START_ADD = 12;
    /**
     * 线条拐点到圆边的距离
     */
    private int LINE_CHANGE_CORNER_ADD = 24;
    /**
     * 线条起始端的小圆的半径
     */
    private int OUTER_SMALL_OVAL_RADIUS = 4;
    /**
     * 水平线与左右边缘的距离
     */
    private int HORZONTAIL_LINE_MARGIN_EDGE = 20;
    /**
     * 扇形的起始角度
     */
    private int fanshaped_start_angle = -90;

    /**
     * This constructor leaves the leader-line sizes as raw pixel values and the text size at 30;
     * only the attribute constructor converts them from dp.
     */
    public ArcView(Context context) {
        super(context);
        init();
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // The four geometry fields start as dp values and are converted to pixels in place here.
        LINE_START_ADD = DensityUtil.dp2px(LINE_START_ADD);
        LINE_CHANGE_CORNER_ADD = DensityUtil.dp2px(LINE_CHANGE_CORNER_ADD);
        OUTER_SMALL_OVAL_RADIUS = DensityUtil.dp2px(OUTER_SMALL_OVAL_RADIUS);
        HORZONTAIL_LINE_MARGIN_EDGE = DensityUtil.dp2px(HORZONTAIL_LINE_MARGIN_EDGE);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.arcView);
        // Index 0 of the arcView styleable gives the text size, defaulting to 14 when absent; this
        // replaces the 30 set in init.
        mTextSize = a.getDimension(0, 14);
    }

    /**
     * 初始化
     */
    private void init() {
        mPaint = new Paint();
        //画笔的风格
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        //开启抗锯齿
        mPaint.setAntiAlias(true);

        mTextPaint = new Paint();
        mTextSize = 30;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);


    }

    /**
     * 重写onDraw方法
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (datas == null || datas.length == 0) return;
        //获取圆心的x坐标
        centerX = (getRight() - getLeft()) / 2;
        centerY = (getBottom() - getTop()) / 2;
        int mWidth = mHeight > this.mWidth ? this.mWidth : mHeight;
        // The default radius of 1000 almost always triggers this: for a 600 by 800 view with no
        // padding, 1000 > 300, so radius becomes 600 / 3.5 = 171. The value is written back to the
        // field, so later draws keep it.
        if (radius > mWidth / 2) {
            radius = (int) ((mWidth - getPaddingTop() - getPaddingBottom()) / 3.5);
        }

        // Wedges are drawn first so the lines and text paint over them; drawLineAndText translates
        // the canvas, and restore undoes that.
        canvas.save();
        drawCircle(canvas);

        canvas.restore();
        canvas.save();
        drawLineAndText(canvas);
        canvas.restore();
    }


    private void drawLineAndText(Canvas canvas) {
        int start = fanshaped_start_angle;
        //把中点设置为原点
        canvas.translate(centerX, centerY);
        //画笔宽度
        mPaint.setStrokeWidth(4);
        int part = 0;
        int used_part_percent = 0;
        for (int i = 0; i < datas.length; i++) {
            //扇形角度
            int angles = Math.round(datas[i] * 360);

            // Percentages are rounded apart from angles: fractions 0.333, 0.333 and 0.334 give
            // angles 120, 120 and 360 - 240 = 120, and percentages 33, 33 and 100 - 66 = 34.
            int sectionPercent = Math.round(datas[i] * 100);
            //最后一个角度，防止因四舍五入造成的舍入误差
            if (i == datas.length - 1) {
                angles = 360 - part;
                sectionPercent = 100 - used_part_percent;
            }
            // A zero-degree wedge gets no label but still counts toward the totals; colours cycle
            // through mColors by index, as in drawCircle.
            if (angles != 0) {
                //画出扇形所在的线
                drawLine(canvas, start, angles, texts[i], mColors[i % mColors.length], subDesc[i], sectionPercent);
                //偏移角
                start += angles;
            }
            //计算已经使用过的角度
            part += angles;
            used_part_percent += sectionPercent;//做百分比


        }

    }

    private float mTextSize;// 字体大小，可在xml中设置

    /**
     * 画图形的线的方法
     */
    private void drawLine(Canvas canvas, int start, int angles, String text,
                          int color, String subdesc, int sectionPercent) {
        //点的坐标
        mPaint.setColor(color);

        if (text == null) {
            text = "";
        }
        if (subdesc == null) {
            subdesc = "";
        }

        // The points lie on the wedge's bisector, with the angle halved in integer arithmetic, so
        // start -90 and sweep 45 give -135 / 2 = -67 degrees. The dot sits LINE_START_ADD beyond
        // the rim and the bend LINE_CHANGE_CORNER_ADD beyond it.
        float stopX = (float) ((radius + LINE_CHANGE_CORNER_ADD) * (Math.cos((start * 2 + angles) / 2 * Math.PI / 180)));
        float stopY = (float) ((radius + LINE_CHANGE_CORNER_ADD) * (Math.sin((start * 2 + angles) / 2 * Math.PI / 180)));
        //在起始位置画一个圆点
        canvas.drawCircle((float) ((radius + LINE_START_ADD) * (Math.cos((start * 2 + angles) / 2 * Math.PI / 180))),
                (float) ((radius + LINE_START_ADD) * (Math.sin((start * 2 + angles) / 2 * Math.PI / 180))), OUTER_SMALL_OVAL_RADIUS, mPaint);
        //画扇形的边的线
        canvas.drawLine((float) ((radius + LINE_START_ADD) * (Math.cos((start * 2 + angles) / 2 * Math.PI / 180))),
                (float) ((radius + LINE_START_ADD) * (Math.sin((start * 2 + angles) / 2 * Math.PI / 180))), stopX, stopY, mPaint);
        // After the translate, the view edges are at plus and minus centerX, so the horizontal
        // segment runs from the bend to just inside the padding and margin on that side.
        int endX;
        //画水平线
        if (stopX > 0) {
            //右边的线
            endX = centerX - getPaddingRight() - HORZONTAIL_LINE_MARGIN_EDGE;
        } else {
            //左边的线
            endX = -centerX + getPaddingLeft() + HORZONTAIL_LINE_MARGIN_EDGE;
        }
        canvas.drawLine(stopX, stopY, endX, stopY, mPaint);
        // Positive only on the right side, where the text is right-aligned to end at endX; on the
        // left it starts at endX.
        int dx = (int) (endX - stopX);
        //绘制文字
        changeTextPaint(true);

        Rect rect_main = new Rect();
        String percentage = text + sectionPercent + "%";
        mTextPaint.getTextBounds(percentage, 0, percentage.length(), rect_main);
        int w_main = rect_main.width();
        int h_main = rect_main.height();
        // The label text is followed by the percentage, for example "33%", with its baseline a
        // third of the text height plus 7 pixels above the line.
        canvas.drawText(percentage, 0, percentage.length(), dx > 0 ? (endX - w_main) : endX, stopY - h_main / 3 - 7, mTextPaint);

        //绘制详情
        changeTextPaint(false);
        Rect rect_sub = new Rect();
        mTextPaint.getTextBounds(subdesc, 0, subdesc.length(), rect_sub);
        int w_sub = rect_sub.width();
        int h_sub = rect_sub.height();
        // The sub description goes below the line, its baseline one text height plus 17 pixels
        // under it.
        canvas.drawText(subdesc, 0, subdesc.length(), dx > 0 ? (endX - w_sub) : endX, stopY + h_sub + 17, mTextPaint);
    }

    private void changeTextPaint(boolean isMain) {
        if (isMain) {
            mTextPaint.setTextSize(mTextSize);
            mTextPaint.setStrokeWidth(3);
            mTextPaint.setColor(Color.parseColor("#666666"));
        } else {
            // The sub text differs from the main text only in size, being 3 dp smaller.
            mTextPaint.setTextSize(mTextSize - DensityUtil.dp2px(3));
            mTextPaint.setStrokeWidth(3);
            mTextPaint.setColor(Color.parseColor("#666666"));
        }
        mTextPaint.setAntiAlias(true);
    }

    /**
     * 画扇形的方法
     */
    private void drawCircle(Canvas canvas) {
        //扇形的矩形范围
        RectF rect = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        //每次画扇形偏移的角度
        int start = fanshaped_start_angle;
        // This is the sum of sweeps drawn so far; the last wedge takes 360 minus it, so the circle
        // closes despite rounding.
        int part = 0;
        for (int i = 0; i < datas.length; i++) {
            //扇形角度
            int angles = Math.round(datas[i] * 360);
            //最后一个角度，防止因四舍五入造成的舍入误差
            if (i == datas.length - 1) angles = 360 - part;
            Timber.i("ArcView  扇形角度值==" + angles);
            //画出每个扇形区域
            mPaint.setColor(mColors[i % mColors.length]);
            //画出扇形的面
            canvas.drawArc(rect, start, angles, true, mPaint);
            //偏移角
            start += angles;
            //计算已经使用过的角度
            part += angles;
        }
    }

    /**
     * 设置数据更新界面的方法
     * 这里使用泛型来进行维护
     */
    public abstract class ArcViewAdapter<T> {

        /**
         * Replaces all three arrays with new ones sized to the list, calling each getter once per
         * element, then redraws. An empty list gives empty arrays, which onDraw skips. As a
         * non-static inner class, the adapter is created from one ArcView and writes only into it.
         */
        public void setData(List<T> list) {

            ArcView.this.datas = new float[list.size()];
            ArcView.this.texts = new String[list.size()];
            ArcView.this.subDesc = new String[list.size()];
            for (int j = 0; j < list.size(); j++) {
                //遍历集合将集合的数值取出来放入到我们的float  数组中
                ArcView.this.datas[j] = getValue(list.get(j));
                ArcView.this.texts[j] = getText(list.get(j));
                ArcView.this.subDesc[j] = getSubDesc(list.get(j));

            }
            //刷新界面
            ArcView.this.invalidate();
        }

        /**
         * 获得每个数据的百分比值
         * 在使用的时候我们只需要像使用适配器一样继承该方法即可
         */
        public abstract float getValue(T type);

        public abstract String getText(T type);

        public abstract String getSubDesc(T type);
    }

    /**
     * 设置颜色的方法
     */
    public void setColors(int[] mColors) {
        this.mColors = mColors;
        invalidate();
    }


    /**
     * 设置内部文本大小
     */
    public void setTextSize(int mTextSize) {
        this.mTextSize = mTextSize;
        mTextPaint.setTextSize(mTextSize);
        invalidate();
    }

    /**
     * 设置半径值
     */
    public void setRadius(int radius) {
        // Also sets the text size to a sixth of the radius, so radius 120 gives 20; a radius above
        // half the smaller side is still replaced in onDraw.
        this.radius = radius;
        setTextSize(radius / 6);
        invalidate();
    }

    /**
     * 设置扇形起始角度的偏移量
     */
    public void setFanshaped_start_angle_add(int start_angle_add) {
        // The offset is added to -90, the top of the circle, so an offset of 90 starts the first
        // wedge at 0 degrees; no redraw is requested.
        fanshaped_start_angle = start_angle_add - 90;
    }

}
