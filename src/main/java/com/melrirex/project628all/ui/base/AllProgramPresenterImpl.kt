/*
 * Fetches the full program list for the current device and reports the outcome to an
 * IAllProgramView. getAllProgramList reads the device type code, stops when it is empty, and picks
 * a central-board version only for four listed type codes. It then sends the request through
 * RetrofitManager with the fixed value 2. The observer routes a non-null payload to the success
 * callback, and a null payload or an error to the failure callback.
 */
package com.melrirex.project628all.ui.base

import android.content.Context
import android.text.TextUtils

import com.melrirex.project628all.bean.AllProgram
import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver
import com.melrirex.project628all.util.AppUtil
import com.melrirex.project628all.util.LogUtil

class AllProgramPresenterImpl(val context: Context, val view: IAllProgramView) {
    companion object {
        private const val TAG = "AllProgramPresenterImpl"
    }

    fun getAllProgramList() {
        val typeCode = AppUtil.getTypeCode()
        LogUtil.i(TAG, "typeCode", typeCode, "设备类型码")
        // Returning here fires neither view callback, so a view waiting on this request gets no
        // result at all.
        if (TextUtils.isEmpty(typeCode)) {
            return
        }
        // Example: typeCode "OG-8598" sends AppUtil.getCentralVersion(), while an unlisted code
        // such as "X" sends an empty version string.
        val centerVersion = when (typeCode) {
            "EC-628X-OGJ" -> {
                AppUtil.getCentralVersion()
            }
            "OG-8598" -> {
                AppUtil.getCentralVersion()
            }
            "628X" -> {
                AppUtil.getCentralVersion()
            }
            "EC-628X-04" -> {
                AppUtil.getCentralVersion()
            }
            else -> {
                ""
            }
        }
        LogUtil.i(TAG, "centerVersion", centerVersion, "中心板版本号")
        val retrofitManager = RetrofitManager.getInstance(context)
        retrofitManager
            .getData(retrofitManager
                .apiService.getAllProgramList(typeCode, 2, centerVersion),
                object : RxObserver<BaseResponse<AllProgram>>(context) {
                    override fun onSuccess(value: BaseResponse<AllProgram>) {
                        if (value.data != null) {
                            view.getAllProgramListSuccess(value.data!!)
                        } else {
                            view.getAllProgramListFailure()
                        }
                    }

                    // The base handling in RxObserver runs first, then the view is told the load
                    // failed.
                    override fun onError(errorCode: String, errorMsg: String) {
                        super.onError(errorCode, errorMsg)
                        view.getAllProgramListFailure()
                    }
                })
    }
}
