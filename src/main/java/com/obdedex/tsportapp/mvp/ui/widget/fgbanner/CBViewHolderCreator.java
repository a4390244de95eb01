/*
 * A factory whose one method makes a new holder of the given type.
 */
package com.obdedex.tsportapp.mvp.ui.widget.fgbanner;

/**
 * des:holder创建接口
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
