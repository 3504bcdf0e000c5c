/*
 * Fetches the device list through the shared Retrofit manager and reports the result to the main
 * view. Calling getDeviceList starts the request. Success with data hands the list to
 * getDeviceListSuccess, while null data or an error calls getDeviceListFailure. Both paths clear
 * the first-scan flag held by DataManager.
 */
package com.melrirex.project628all.ui.main

import android.content.Context

import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.Device
import com.melrirex.project628all.database.DataManager
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver

class MainPresenterImpl(val context: Context, val view:IMainView)
{

    //获取设备列表
    fun getDeviceList()
    {
        val retrofitManager = RetrofitManager.getInstance(context)
        val observable = retrofitManager.apiService.deviceList
        retrofitManager.getData(observable, object :RxObserver<BaseResponse<*>>(context)
        {
            override fun onSuccess(value: BaseResponse<*>)
            {
                DataManager.getInstance().isFirstScan = false
                if (value.data != null)
                {
                    // The payload is star-projected, so this cast to a Device list is unchecked.
                    view.getDeviceListSuccess(value.data as MutableList<Device>)
                }
                else
                {
                    view.getDeviceListFailure()
                }
            }

            override fun onError(errorCode: String, errorMsg: String)
            {
                super.onError(errorCode, errorMsg)
                view.getDeviceListFailure()
                DataManager.getInstance().isFirstScan = false
            }
        })
    }
}
