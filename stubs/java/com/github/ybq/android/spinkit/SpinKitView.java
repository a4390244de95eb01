/*
 * Stand-in for SpinKit (com.github.ybq.android.spinkit): only the members this app calls.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A loading spinner placed in layouts (an indeterminate ProgressBar); shown and hidden with setVisibility. */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The SpinKit_Style and SpinKit_Color attributes are ignored here, so the platform's
        // default indeterminate drawable shows instead of the library's animated sprite.
        setIndeterminate(true);
    }
}
