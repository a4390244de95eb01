/*
 * A contract for reporting edit mode and passing an AliOssObjectEntity to the implementer.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment.create;

import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;

public interface ICreateFragmentConfListener {

    boolean isEdit();

    void aliConfigDataSucc(AliOssObjectEntity aliOssObjectEntity);

}
