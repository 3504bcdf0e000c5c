/*
 * Loads health data for the current type code and hands it to an IDataView. getHealthData and
 * refreshHealthData send the same request through one RetrofitManager. They differ only in which
 * success callback receives the DataBean. Both send a response without data, or a network error,
 * to getHealthDataFailure with its message.
 */
package com.melrirex.project628all.ui.data

import android.content.Context
import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.DataBean
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver
import com.melrirex.project628all.util.AppUtil

class DataPresenterImpl(val context: Context, val view: IDataView) {

    /**
     * Fetched once when the presenter is built and shared by both requests.
     */
    private val mRetroManager: RetrofitManager = RetrofitManager.getInstance(context)

    fun getHealthData() {
        val observable = mRetroManager.apiService.getHealthData(AppUtil.getTypeCode())
        mRetroManager.getData(observable, object : RxObserver<BaseResponse<DataBean>>(context) {
            override fun onSuccess(value: BaseResponse<DataBean>) {
                // Success is judged by the presence of data, not by errCode, so a response
                // carrying data is delivered whatever its error code.
                if (value.data != null) {
                    view.getHealthDataSuccess(value.data as DataBean)
                } else {
                    view.getHealthDataFailure(value.errMsg)
                }
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                view.getHealthDataFailure(errorMsg!!)
            }
        })
    }

    fun refreshHealthData() {
        val observable = mRetroManager.apiService.getHealthData(AppUtil.getTypeCode())
        mRetroManager.getData(observable, object : RxObserver<BaseResponse<DataBean>>(context) {
            override fun onSuccess(value: BaseResponse<DataBean>) {
                if (value.data != null) {
                    view.refreshHealthDataSuccess(value.data as DataBean)
                } else {
                    view.getHealthDataFailure(value.errMsg)
                }
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                view.getHealthDataFailure(errorMsg!!)
            }
        })
    }
}
