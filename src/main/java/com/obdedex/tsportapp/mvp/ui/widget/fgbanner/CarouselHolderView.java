/*
 * Builds and fills one carousel page that shows a ring-shaped pie chart and a right-hand board of
 * up to four percentage rows. createView inflates the page layout, and UpdateUI then binds a
 * BannerTestBean to it. The bean's item values go to loadPieChat, which sets up the chart and then
 * calls setData to give it slices. The first four items also fill the board rows through
 * generateSignSpannableText. The class keeps no fields, so each page is drawn only from its bean,
 * and UpdateUI needs a view from createView because it finds every child by id in that layout.
 */
package com.obdedex.tsportapp.mvp.ui.widget.fgbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.StatisticItemValue;
import com.obdedex.tsportapp.mvp.ui.main.fragment.BannerTestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 轮播图Holder 实现Holder 覆写createView 和UpdateUI 方法
 */
public class CarouselHolderView implements Holder<BannerTestBean> {

    /**
     * The position is not used, so every call gives a new, unbound copy of the same layout.
     */
    @Override
    public View createView(Context context, int position) {
        View itemView = getBannerItemView(context, position);
        return itemView;
    }

    /**
     * Binds the bean to a view made by createView; a null bean leaves the view untouched. The
     * chart, the board and each row are shown or hidden again on every call, so a reused view
     * never keeps rows from an earlier bean.
     */
    @Override
    public void UpdateUI(Context context, View itemView, int position,BannerTestBean data) {
        if (data != null) {
            PieChart mChart = itemView.findViewById(R.id.chart);
            List<StatisticItemValue> itemDatas = data.getItemDatas();

            // A null or empty item list hides the chart with INVISIBLE, which keeps its space in
            // the layout, and skips building the chart.
            if (itemDatas!=null&&itemDatas.size()>0){
                mChart.setVisibility(View.VISIBLE);
                // Values are copied in list order, so slice i, row i and item i all refer to the
                // same entry.
                List<Float> dataList = new ArrayList<>();
                for (StatisticItemValue itemValue :itemDatas){
                    dataList.add(itemValue.getValue());
                }
                // Null or empty center strings become "" here; generateCenterSpannableText also
                // guards against them.
                loadPieChat(mChart,dataList,TextUtils.isEmpty(data.getCenterNum())?"":data.getCenterNum(),TextUtils.isEmpty(data.getCenterDescribe())?"":data.getCenterDescribe());
            }else {
                mChart.setVisibility(View.INVISIBLE);
            }


            //右边板的信息
            LinearLayout ll_boardRight = itemView.findViewById(R.id.ll_boardRight);
            // The board starts hidden and is shown again below only when there are items.
            ll_boardRight.setVisibility(View.INVISIBLE);

            LinearLayout ll_pOne = itemView.findViewById(R.id.ll_pOne);
            TextView tv_percentOneTop =  itemView.findViewById(R.id.tv_percentOneTop);
            TextView tv_percentOneBottom =  itemView.findViewById(R.id.tv_percentOneBottom);
            View line_pTwo = itemView.findViewById(R.id.line_pTwo);
            LinearLayout ll_pTwo = itemView.findViewById(R.id.ll_pTwo);
            TextView tv_percentTwoTop =  itemView.findViewById(R.id.tv_percentTwoTop);
            TextView tv_percentTwoBottom =  itemView.findViewById(R.id.tv_percentTwoBottom);
            View line_pThree = itemView.findViewById(R.id.line_pThree);
            LinearLayout ll_pThree = itemView.findViewById(R.id.ll_pThree);
            TextView tv_percentThreeTop =  itemView.findViewById(R.id.tv_percentThreeTop);
            TextView tv_percentThreeBottom =  itemView.findViewById(R.id.tv_percentThreeBottom);
            View line_pFour = itemView.findViewById(R.id.line_pFour);
            LinearLayout ll_pFour = itemView.findViewById(R.id.ll_pFour);
            TextView tv_percentFourTop =  itemView.findViewById(R.id.tv_percentFourTop);
            TextView tv_percentFourBottom =  itemView.findViewById(R.id.tv_percentFourBottom);

            // Every row and separator is set to GONE first, and then the switch shows only the
            // first n of them. Each separator is paired with the row under it, and row one has
            // none. For example, three items show rows one to three and separators two and three,
            // while row four and its separator stay gone.
            if (itemDatas!=null&&itemDatas.size()>0){
                ll_boardRight.setVisibility(View.VISIBLE);
                ll_pOne.setVisibility(View.GONE);
                ll_pTwo.setVisibility(View.GONE);
                ll_pThree.setVisibility(View.GONE);
                ll_pFour.setVisibility(View.GONE);
                line_pTwo.setVisibility(View.GONE);
                line_pThree.setVisibility(View.GONE);
                line_pFour.setVisibility(View.GONE);
                switch (itemDatas.size()){
                    case 1:
                        ll_pOne.setVisibility(View.VISIBLE);

                        tv_percentOneTop.setText(generateSignSpannableText(itemDatas.get(0).getTypeDes(),itemDatas.get(0).getValue()));
                        tv_percentOneBottom.setText(itemDatas.get(0).getItemDescribe());
                        break;
                    case 2:
                        ll_pOne.setVisibility(View.VISIBLE);
                        ll_pTwo.setVisibility(View.VISIBLE);
                        line_pTwo.setVisibility(View.VISIBLE);
                        tv_percentOneTop.setText(generateSignSpannableText(itemDatas.get(0).getTypeDes(),itemDatas.get(0).getValue()));
                        tv_percentOneBottom.setText(itemDatas.get(0).getItemDescribe());

                        tv_percentTwoTop.setText(generateSignSpannableText(itemDatas.get(1).getTypeDes(),itemDatas.get(1).getValue()));
                        tv_percentTwoBottom.setText(itemDatas.get(1).getItemDescribe());
                        break;
                    case 3:
                        ll_pOne.setVisibility(View.VISIBLE);
                        ll_pTwo.setVisibility(View.VISIBLE);
                        ll_pThree.setVisibility(View.VISIBLE);
                        line_pTwo.setVisibility(View.VISIBLE);
                        line_pThree.setVisibility(View.VISIBLE);
                        tv_percentOneTop.setText(generateSignSpannableText(itemDatas.get(0).getTypeDes(),itemDatas.get(0).getValue()));
                        tv_percentOneBottom.setText(itemDatas.get(0).getItemDescribe());

                        tv_percentTwoTop.setText(generateSignSpannableText(itemDatas.get(1).getTypeDes(),itemDatas.get(1).getValue()));
                        tv_percentTwoBottom.setText(itemDatas.get(1).getItemDescribe());

                        tv_percentThreeTop.setText(generateSignSpannableText(itemDatas.get(2).getTypeDes(),itemDatas.get(2).getValue()));
                        tv_percentThreeBottom.setText(itemDatas.get(2).getItemDescribe());
                        break;
                    case 4:
                        ll_pOne.setVisibility(View.VISIBLE);
                        ll_pTwo.setVisibility(View.VISIBLE);
                        ll_pThree.setVisibility(View.VISIBLE);
                        ll_pFour.setVisibility(View.VISIBLE);

                        line_pTwo.setVisibility(View.VISIBLE);
                        line_pThree.setVisibility(View.VISIBLE);
                        line_pFour.setVisibility(View.VISIBLE);
                        tv_percentOneTop.setText(generateSignSpannableText(itemDatas.get(0).getTypeDes(),itemDatas.get(0).getValue()));
                        tv_percentOneBottom.setText(itemDatas.get(0).getItemDescribe());

                        tv_percentTwoTop.setText(generateSignSpannableText(itemDatas.get(1).getTypeDes(),itemDatas.get(1).getValue()));
                        tv_percentTwoBottom.setText(itemDatas.get(1).getItemDescribe());

                        tv_percentThreeTop.setText(generateSignSpannableText(itemDatas.get(2).getTypeDes(),itemDatas.get(2).getValue()));
                        tv_percentThreeBottom.setText(itemDatas.get(2).getItemDescribe());

                        tv_percentFourTop.setText(generateSignSpannableText(itemDatas.get(3).getTypeDes(),itemDatas.get(3).getValue()));
                        tv_percentFourBottom.setText(itemDatas.get(3).getItemDescribe());
                        break;
                        // Reached only with five or more items, because an empty list never gets
                        // past the check above. It fills the same four rows as case 4, so items
                        // past the fourth still get chart slices but have no board row.
                        default:
                        ll_pOne.setVisibility(View.VISIBLE);
                        ll_pTwo.setVisibility(View.VISIBLE);
                        ll_pThree.setVisibility(View.VISIBLE);
                        ll_pFour.setVisibility(View.VISIBLE);

                        line_pTwo.setVisibility(View.VISIBLE);
                        line_pThree.setVisibility(View.VISIBLE);
                        line_pFour.setVisibility(View.VISIBLE);
                        tv_percentOneTop.setText(generateSignSpannableText(itemDatas.get(0).getTypeDes(),itemDatas.get(0).getValue()));
                        tv_percentOneBottom.setText(itemDatas.get(0).getItemDescribe());

                        tv_percentTwoTop.setText(generateSignSpannableText(itemDatas.get(1).getTypeDes(),itemDatas.get(1).getValue()));
                        tv_percentTwoBottom.setText(itemDatas.get(1).getItemDescribe());

                        tv_percentThreeTop.setText(generateSignSpannableText(itemDatas.get(2).getTypeDes(),itemDatas.get(2).getValue()));
                        tv_percentThreeBottom.setText(itemDatas.get(2).getItemDescribe());

                        tv_percentFourTop.setText(generateSignSpannableText(itemDatas.get(3).getTypeDes(),itemDatas.get(3).getValue()));
                        tv_percentFourBottom.setText(itemDatas.get(3).getItemDescribe());
                }
            }else {
                ll_boardRight.setVisibility(View.INVISIBLE);
            }

            // The type and tag texts are set for every non-null bean, even one with no items, and
            // null or empty values show as blank.
            TextView tv_bannerType = itemView.findViewById(R.id.tv_bannerType);
            TextView tv_bannerDescribe = itemView.findViewById(R.id.tv_bannerDescribe);
            tv_bannerType.setText(TextUtils.isEmpty(data.getStatisticType())?"":data.getStatisticType());
            tv_bannerDescribe.setText(TextUtils.isEmpty(data.getStatisticTag())?"":data.getStatisticTag());

        }


    }

    public View getBannerItemView(Context context, int position) {
        // With no parent given, the layout_ attributes on the layout's root are not applied when
        // it is inflated. The caller must attach the returned view itself.
        return LayoutInflater.from(context).inflate(R.layout.home_banner_item, null, false);
    }

    /**
     * Turns each value into one unlabeled slice. The chart sizes each slice by its share of the
     * total, so 30 and 10 fill three quarters and one quarter of the ring.
     */
    private void setData(PieChart mChart,List<Float> values) {


        ArrayList<PieEntry> entries = new ArrayList<>();

        for (int i = 0; i < values.size(); i++) {
            entries.add(new PieEntry(values.get(i), ""));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);

        ArrayList<Integer> colors = new ArrayList<>();

        // Colors are taken from ColorTemplate.HOME_COLORS. The data set reuses them from the start
        // when there are more slices than colors.
        for (int c : ColorTemplate.HOME_COLORS) colors.add(c);

        dataSet.setColors(colors);
        // A selection shift of zero keeps slices from moving out of the ring. The value text is
        // transparent, so slice labels are drawn but cannot be seen.
        dataSet.setSelectionShift(0.0f);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.TRANSPARENT);
        mChart.setData(data);

        // Forces a redraw so the new data shows at once, even when the chart was already on
        // screen.
        mChart.invalidate();

    }
    /**加载饼状图*/

    private void loadPieChat(PieChart mChart, List<Float> values,String num,String testDescribe) {
        // A null chart skips all setup, setData included, so no data is set.
        if (mChart != null) {
            mChart.setTouchEnabled(false);
            // Percent mode is off, so the chart gets the raw values. The displayed share still
            // comes from each value's part of the sum.
            mChart.setUsePercentValues(false);
            mChart.getDescription().setEnabled(false);
            mChart.setDrawHoleEnabled(true);
            mChart.setHoleColor(Color.WHITE);
            mChart.setTransparentCircleColor(Color.WHITE);
            mChart.setTransparentCircleAlpha(110);
            // A hole of 90 percent of the radius leaves only a thin outer ring. Touch, rotation
            // and tap highlighting are all off, so the chart only displays data.
            mChart.setHoleRadius(90);
            mChart.setTransparentCircleRadius(60f);
            mChart.setDrawCenterText(true);
            mChart.setCenterTextSize(30);

            mChart.setRotationAngle(0);
            mChart.setRotationEnabled(false);
            mChart.setHighlightPerTapEnabled(false);

            // The center text is set before setData. It is drawn in the hole at the size of 30 set
            // above.
            mChart.setCenterText(generateCenterSpannableText(num,testDescribe));
            Legend l = mChart.getLegend();
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
            l.setForm(Legend.LegendForm.EMPTY);
            setData(mChart,values);
        }
    }


    /**
     * Puts the number on one line and the description on a second line. Example: num "75" and
     * describe "km" give "75\nkm". The spans run from index 5 − 2 = 3 to 5, so only "km" is drawn
     * at 40 percent size and in grey. With an empty description, the number is returned with no
     * styling.
     */
    private CharSequence generateCenterSpannableText(String num,String testDescribe) {
        num = TextUtils.isEmpty(num)?"":num;
        if (TextUtils.isEmpty(testDescribe)){
            return  num;
        }else {
            String showText = num+"\n"+testDescribe;
            SpannableString s = new SpannableString(showText);
            s.setSpan(new RelativeSizeSpan(0.40f), showText.length()-testDescribe.length(), showText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#FF666666")), showText.length()-testDescribe.length(),showText.length(), 0);
            return  s;
        }
    }
    /**
     * 生成右边板的上面文字
     */
    private CharSequence generateSignSpannableText(String typedes,float num) {
        // The cast cuts off the fraction toward zero, so 45.9 shows as "45%" and −3.7 as "-3%".
        int intNum = (int)num;
        // With no type text the result is just the number and "%". Example: 45 gives "45%". The
        // span covers index 2 to 3, so only "%" is made 78 percent size, grey and normal weight.
        if (TextUtils.isEmpty(typedes)){
            String showText = intNum+"%";
            SpannableString s = new SpannableString(showText);
            s.setSpan(new RelativeSizeSpan(0.78f), showText.length()-1, showText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#FF666666")), showText.length()-1,showText.length(), 0);
            s.setSpan(new StyleSpan(Typeface.NORMAL),showText.length()-1,showText.length(),0);
            return  s;
        }else {
            // With type text, the first two characters are shrunk to 88 percent and set to normal
            // weight, and "%" gets the same styling as above. Example: "AB" and 12.6 give "AB
            // 12%", with "AB" at 88 percent and the last "%" at 78 percent in grey. With a
            // one-character type such as "A", the range 0 to 2 also covers the space after it.
            String showText = typedes+" "+intNum+"%";
            SpannableString s = new SpannableString(showText);
            s.setSpan(new RelativeSizeSpan(0.88f), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(new StyleSpan(Typeface.NORMAL),0,2,0);
            s.setSpan(new RelativeSizeSpan(0.78f), showText.length()-1, showText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#FF666666")), showText.length()-1,showText.length(), 0);
            s.setSpan(new StyleSpan(Typeface.NORMAL),showText.length()-1,showText.length(),0);
            return  s;
        }
    }
}
