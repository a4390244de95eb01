/*
 * Interface with one boolean query, isMatch, answered by each implementation.
 */
package com.obdedex.tsportapp.mvp.tools.listener;

public interface IBlockGestureCheck {
    boolean isMatch();
}
