/*
 * Registers a Bluetooth link for a device on the server, sending the MAC and three UUIDs taken
 * from ZXUUIDS. Only after that request succeeds does it send a second request, editDeviceState,
 * for the same device id. Results from both requests go to IBluetoothView.
 */
package com.melrirex.project628all.ui.setting.device.bluetooth

import android.content.Context
import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.event.BindBluetoothEvent
import com.melrirex.project628all.constant.ZXUUIDS
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver

/**
 * 类名:   BluetoothPresenterImpl
 *
 * 功能:   绑定设备
 *
 */
class BluetoothPresenterImpl(val context: Context, val view: IBluetoothView) {

    private val mRetrofitManager: RetrofitManager

    init {
        mRetrofitManager = RetrofitManager.getInstance(context)
    }

    fun bindBluetooth(deviceId: Int, mac: String?){
        // A deviceId of -1 skips binding with no view callback.
        if (-1 == deviceId) {
            return
        }
        val event = BindBluetoothEvent()
        event.readUuid = ZXUUIDS[2]
        event.writerUuid = ZXUUIDS[1]
        event.peripheralUuid = ZXUUIDS[0]
        // A null mac throws NullPointerException here, before any request is sent.
        event.androidUuid = mac!!
        val observable = mRetrofitManager.getApiService().doBindBluetooth(deviceId, event)
        mRetrofitManager.getData(observable, object : RxObserver<BaseResponse<Any>>(context) {
            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                view.bindBluetoothFailure()
            }

            override fun onSuccess(value: BaseResponse<Any>) {
                // Success is reported before the state update runs. If editDeviceState then fails,
                // the view gets bindBluetoothFailure after bindBluetoothSuccess.
                view.bindBluetoothSuccess()
                updateBindBluetooth(deviceId)
            }
        })
    }

    /**
     * 绑定设备成功后，更新设备状态
     */
    private fun updateBindBluetooth(deviceId: Int) {
        // This is never -1 when called from bindBluetooth, which already returned for that value.
        if (-1 == deviceId) {
            return
        }
        val observable = mRetrofitManager.getApiService().editDeviceState(deviceId)
        mRetrofitManager.getData(observable, object : RxObserver<BaseResponse<Any>>(context) {
            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                view.bindBluetoothFailure()
            }

            // The view is not told again, since bindBluetooth already reported success.
            override fun onSuccess(value: BaseResponse<Any>) {

            }
        })
    }

}
