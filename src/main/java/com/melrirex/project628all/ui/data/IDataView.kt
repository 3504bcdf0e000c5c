/*
 * Callbacks for health data: the initial load and the refresh each deliver a DataBean, while both
 * share one failure callback.
 */
package com.melrirex.project628all.ui.data

import com.melrirex.project628all.bean.DataBean
import com.melrirex.project628all.ui.base.IBaseView

interface IDataView : IBaseView {
    fun getHealthDataSuccess(dataBean: DataBean)
    fun getHealthDataFailure(errorMsg: String)
    fun refreshHealthDataSuccess(dataBean: DataBean)
}
