/*
 * Fetches the country list from the API and reports the outcome to an IFirstSettingView. The
 * presenter builds the request observable, passes it to RetrofitManager.getData with an observer,
 * and maps each outcome to exactly one of the view's two callbacks.
 */
package com.melrirex.project628all.ui.first

import android.content.Context

import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.Country
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver

class FirstSettingPresenterImpl(val context: Context, val view: IFirstSettingView) {

    /**
     * 获取国家列表
     */
    fun getCountry() {
        val retrofitManager = RetrofitManager.getInstance(context)
        val observable = retrofitManager.getApiService().getCountry()

        retrofitManager.getData(observable, object : RxObserver<BaseResponse<MutableList<Country>>>(context) {
            override fun onSuccess(value: BaseResponse<MutableList<Country>>) {
                // A successful response with no data still counts as a failure, so the view never
                // receives a null list.
                if (value.data != null) {
                    view.getCountryListSuccess(value.data!!)
                } else {
                    view.getCountryListFailure()
                }
            }

            override fun onError(errorCode: String, errorMsg: String) {
                super.onError(errorCode, errorMsg)
                view.getCountryListFailure()
            }
        })
    }
}
