/*
 * Callbacks for the Bluetooth binding screen; the progress method takes a resource id, and the
 * bind results carry no data.
 */
package com.melrirex.project628all.ui.setting.device.bluetooth

import com.melrirex.project628all.ui.base.IBaseView

/**
 * 类名:    IBluetoothView
 *
 * 功能:    绑定蓝牙的View接口
 *
 */
interface IBluetoothView : IBaseView {

    fun showProgress(resId: Int)

    fun hideProgress()

    /**
     * 绑定设备成功
     */
    fun bindBluetoothSuccess()

    /**
     * 绑定设备失败
     */
    fun bindBluetoothFailure()

}
