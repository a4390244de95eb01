// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.smartrefresh;

/** What a list's refresh layout allows: pull to refresh only, both refresh and load more, or neither. */
public enum RecyclerMode {
    TOP,
    BOTH,
    NONE
}
