/*
 * Renames a device and reports the outcome to an IEditDeviceNameView. editDeviceName logs the name
 * and wraps it in an EditDeviceNameEvent as the request body. It then hands the API call and an
 * RxObserver to RetrofitManager.getData, whose callbacks report success or failure.
 */
package com.melrirex.project628all.ui.setting.device.info

import android.content.Context
import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.event.EditDeviceNameEvent
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver
import com.melrirex.project628all.util.LogUtil

class EditDeviceNamePresenterImpl(context: Context, view: IEditDeviceNameView) {
    val context: Context
    val view: IEditDeviceNameView

    init {
        this.context = context
        this.view = view
    }

    fun editDeviceName(deviceId: Int, name: String) {
        LogUtil.i(TAG, "editDeviceName --- name = " + name)
        val editDeviceNameEvent = EditDeviceNameEvent()
        // Only the name goes into the event; the device id is passed separately to the API call.
        editDeviceNameEvent.name = name
        val instance = RetrofitManager.getInstance(context)
        instance.getData(instance.apiService.editDeviceName(deviceId, editDeviceNameEvent), object : RxObserver<BaseResponse<Any>>(context) {
            override fun onSuccess(value: BaseResponse<Any>) {
                // Passes back the name given to editDeviceName; the response value is never read.
                view.editDeviceNameSuccess(name)
            }

            override fun onError(errorCode: String, errorMsg: String) {
                super.onError(errorCode, errorMsg)
                view.editDeviceNameFailure()
            }
        })
    }

    companion object {
        private const val TAG = "EditDeviceNamePresenterImpl"
    }
}
