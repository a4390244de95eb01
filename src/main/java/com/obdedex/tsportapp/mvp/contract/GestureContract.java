/*
 * Declares empty View and Model interfaces for the gesture screen, adding nothing beyond IView and
 * IModel.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

public interface GestureContract {

    //对于经常使用的关于UI的方法可以定义到GestureView接口中，在IView,
    //View实现，例如显示隐藏进度条，和显示文字消息;
    interface View extends IView {

    }

    //Model层定义接口，外部只需关心model返回的数据,无需关心内部细节，及是否使用缓存，
    //是否使用网络请求数据，就是一个中介，使得逻辑层与数据获取解耦
    interface Model extends IModel {

    }
    
}
