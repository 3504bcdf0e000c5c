/*
 * Callbacks through which DeviceInfoPresenterImpl reports the outcome of a delete.
 */
package com.melrirex.project628all.ui.setting.device.info

import com.melrirex.project628all.ui.base.IBaseView

/**
 * 用于记录成功还是失败
 */
interface IDeviceInfoView : IBaseView {
    fun deleteDeviceSuccess()
    fun deleteDeviceFailure()
}
