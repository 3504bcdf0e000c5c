/*
 * Callbacks through which EditDeviceNamePresenterImpl reports a rename, passing the requested name
 * on success.
 */
package com.melrirex.project628all.ui.setting.device.info

import com.melrirex.project628all.ui.base.IBaseView

/**
 * 用于记录成功还是失败
 */
interface IEditDeviceNameView : IBaseView {
    fun editDeviceNameSuccess(name: String)
    fun editDeviceNameFailure()
}
