/*
 * Model and View here add no methods, so they only mark types as IModel and IView.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

public interface NotificationListContract {
    interface Model extends IModel {
    }

    interface View extends IView {
    }
}
