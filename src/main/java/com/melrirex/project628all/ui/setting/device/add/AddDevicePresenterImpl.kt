/*
 * Runs the add-device screen: it loads the device list, turns a scanned QR code into a serial
 * number and DeviceType, and binds a device to the account. Each step is a separate request
 * through the one RetrofitManager the presenter holds, and each reports back to IAddDeviceView.
 * doQRCode only looks up the device type; binding is the separate doBindDevice call.
 */
package com.melrirex.project628all.ui.setting.device.add

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import com.melrirex.project628all.R
import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.Device
import com.melrirex.project628all.bean.DeviceType
import com.melrirex.project628all.bean.event.DeviceEvent
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver
import com.melrirex.project628all.util.LogUtil

/**
 * 类名:   AddDevicePresenterImpl
 *
 * 功能:   添加设备
 *
 */
class AddDevicePresenterImpl(val context: Context, val view: IAddDeviceView) {

    companion object {
        private const val TAG = "AddDevicePresenterImpl"
    }

    private val mRetrofitManager: RetrofitManager = RetrofitManager.getInstance(context)

    private val mResources: Resources = context.resources

    fun getDeviceList() {
        val observable = mRetrofitManager.getApiService().getDeviceList()
        mRetrofitManager.getData(observable, object : RxObserver<BaseResponse<List<Device>>>(context) {
            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                view.getDeviceListFailure()
            }

            override fun onSuccess(value: BaseResponse<List<Device>>) {
                // A successful reply with null data is treated like an error.
                if (null != value.data) {
                    view.getDeviceListSuccess(value.data!!)
                } else {
                    view.getDeviceListFailure()
                }
            }
        })
    }

    fun doQRCode(url: String) {
        // Empty input returns with no toast. A non-empty string without sn= shows invalid_qr_code
        // instead.
        if (TextUtils.isEmpty(url)) {
            return
        }
        LogUtil.i(TAG, "doQRCode --- url = $url")
        if (url.contains("sn=")) {
            // Turning ? into & lets a single split handle both separators. For example,
            // path?a=1&sn=AB12 becomes [path, a=1, sn=AB12] and gives the sn AB12.
            val result = url.replace("?", "&")
            val split = result.split("&".toRegex()).toTypedArray()
            // sn may be any parameter after the path
            if (split.size < 2) {
                return
            }
            // If sn= only appears inside another name or in the path, as in xsn=1, no segment
            // starts with it. The method then returns with no toast and no callback.
            val snParam = split.drop(1).firstOrNull { it.startsWith("sn=") } ?: return
            // This removes the three characters of sn=. A bare sn= still sends an empty string to
            // the server.
            val sn = snParam.substring(3)
            LogUtil.i(TAG, "doQRCode --- sn = $sn")
            val observable = mRetrofitManager.getApiService().getDeviceType(sn)
            mRetrofitManager.getData(observable, object : RxObserver<BaseResponse<DeviceType>>(context) {
                override fun onError(errorCode: String?, errorMsg: String?) {
                    super.onError(errorCode, errorMsg)
                    view.showToast(mResources.getString(R.string.invalid_qr_code))
                    view.addDeviceFailure()
                }

                // Null data shows the toast but, unlike onError, does not call addDeviceFailure.
                override fun onSuccess(value: BaseResponse<DeviceType>) {
                    if (null != value.data) {
                        view.addDeviceSuccess(sn, value.data!!)
                    } else {
                        view.showToast(mResources.getString(R.string.invalid_qr_code))
                    }
                }
            })
        } else {
            LogUtil.i(TAG, "doQRCode --- 无效二维码")
            view.showToast(mResources.getString(R.string.invalid_qr_code))
        }
    }

    /**
     * 绑定设备
     */
    fun doBindDevice(sn: String?, deviceType: DeviceType) {
        val event = DeviceEvent()
        event.name = deviceType.name
        event.imageSrc = deviceType.imgUrl
        // sn may be null here; the other fields all come from the DeviceType.
        event.sn = sn
        event.typeId = deviceType.id
        event.typeCode = deviceType.code
        val observable = mRetrofitManager.getApiService().doBindDevice(event)
        mRetrofitManager.getData(observable, object : RxObserver<BaseResponse<Any>>(context) {
            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                // Error code 2070 shows the device_has_exists string, and any other code shows the
                // server's errorMsg. Both cases then call bindDeviceFailure.
                if (errorCode == "2070") {
                    view.showToast(mResources.getString(R.string.device_has_exists))
                } else {
                    view.showToast(errorMsg)
                }
                view.bindDeviceFailure()
            }

            override fun onSuccess(value: BaseResponse<Any>) {
                view.bindDeviceSuccess()
            }
        })
    }

}
