/*
 * Deletes a device through the network layer and reports the result to an IDeviceInfoView.
 * deleteDevice passes the API call and an RxObserver to RetrofitManager.getData. The observer's
 * success or error callback tells the view which way it went and shows a matching toast.
 */
package com.melrirex.project628all.ui.setting.device.info

import android.content.Context
import android.content.res.Resources
import com.melrirex.project628all.R
import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver

class DeviceInfoPresenterImpl(context: Context, view: IDeviceInfoView) {
    val context: Context
    val view: IDeviceInfoView
    /**
     * Taken once at construction so both callbacks can look up their toast strings.
     */
    private val mResources: Resources

    init {
        this.context = context
        this.view = view
        mResources = context.resources
    }

    fun deleteDevice(deviceId: Int) {
        val instance = RetrofitManager.getInstance(context)
        instance.getData(instance.apiService.deleteDevice(deviceId), object : RxObserver<BaseResponse<Any>>(context) {
            override fun onSuccess(value: BaseResponse<Any>) {
                view.deleteDeviceSuccess()
                view.showToast(mResources.getString(R.string.delete_success))
            }

            override fun onError(errorCode: String, errorMsg: String) {
                // The base observer's own error handling runs first, then the view is told of the
                // failure.
                super.onError(errorCode, errorMsg)
                view.deleteDeviceFailure()
                view.showToast(mResources.getString(R.string.delete_failure))
            }
        })
    }
}
