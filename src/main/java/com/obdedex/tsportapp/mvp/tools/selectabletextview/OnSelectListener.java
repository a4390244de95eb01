/*
 * Callback that receives a CharSequence of text through onTextSelected.
 */
package com.obdedex.tsportapp.mvp.tools.selectabletextview;

public interface OnSelectListener {
    void onTextSelected(CharSequence content);
}
