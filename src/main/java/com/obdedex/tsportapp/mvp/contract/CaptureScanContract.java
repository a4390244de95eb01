/*
 * Sends scanned QR content to the server through qrCodeLogin and hands the raw BaseResult to
 * handleQrCodeLogin.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface CaptureScanContract {
    //对于经常使用的关于UI的方法可以定义到CaptureScanView接口中，在IView,
    //View实现，例如显示隐藏进度条，和显示文字消息;
    interface View extends IView {
        void handleQrCodeLogin(BaseResult result);
    }

    //Model层定义接口，外部只需关心model返回的数据,无需关心内部细节，及是否使用缓存，
    //是否使用网络请求数据，就是一个中介，使得逻辑层与数据获取解耦
    interface Model extends IModel {
        /**
         * The whole decoded scan text goes through unparsed as a single String.
         */
        Observable<BaseResult> qrCodeLogin(String content);
    }
}
