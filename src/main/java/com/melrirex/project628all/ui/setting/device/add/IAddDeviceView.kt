/*
 * Callbacks for the add-device screen, in three success/failure pairs: device list loaded, QR code
 * resolved to an sn and DeviceType, and device bound.
 */
package com.melrirex.project628all.ui.setting.device.add

import com.melrirex.project628all.bean.Device
import com.melrirex.project628all.bean.DeviceType
import com.melrirex.project628all.ui.base.IBaseView

/**
 * 类名:    IAddDeviceView
 *
 * 功能:    添加设备的View接口
 *
 */
interface IAddDeviceView : IBaseView {

    fun getDeviceListSuccess(deviceList: List<Device>)

    fun getDeviceListFailure()

    fun addDeviceSuccess(sn: String, device: DeviceType)

    fun addDeviceFailure()

    fun bindDeviceSuccess()

    fun bindDeviceFailure()

}
