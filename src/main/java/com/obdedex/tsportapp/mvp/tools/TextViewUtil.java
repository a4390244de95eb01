package com.obdedex.tsportapp.mvp.tools;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * <pre>
 *     desc  : TextView帮助类
 * </pre>
 */
public class TextViewUtil {
    /**
     * 处理文字中的关键词高亮显示
     * @param keyword 关键词，如土堆
     * @param textView 需要显示的文本控件，如TextView，EditText
     * @param srcStr 原始文字，如“这是经典土堆”
     * @param colorId 颜色Id，需Activity的Context获取颜色值.
     */
    public static void keywordSpanHelper(String keyword,TextView textView,String srcStr,int colorId,Context context){
        // An empty keyword shows the text without color. Otherwise, with colorId 0 or an empty
        // text, nothing is set and the view keeps its old text.
        if(textView!=null && TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(srcStr)){
            textView.setText(srcStr);
            return;
        }
        if(!(!TextUtils.isEmpty(srcStr) && !TextUtils.isEmpty(keyword)) || colorId==0||textView==null ){
            return;
        }
        // Only the first occurrence is colored: "土堆" in "这是经典土堆" spans 4 to 6. EXCLUSIVE_INCLUSIVE
        // extends the color to text inserted at the span's end.
        if(srcStr.indexOf(keyword)>-1){
            int startIdx=srcStr.indexOf(keyword);
            int endIdx= startIdx+keyword.length();
            SpannableString spannableString = new SpannableString(srcStr);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, colorId));
            spannableString.setSpan(foregroundColorSpan, startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setText(srcStr);
        }
    }
}
