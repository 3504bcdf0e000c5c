/*
 * Talks to the API for the pain check, fetching the collected heart rate and submitting a
 * HealthAndPainEvent for evaluation. Both methods share one RetrofitManager obtained at
 * construction and report through IPainCheckView. Only the submit path follows its success or
 * failure with getDataComplete, so a view waiting on that call learns the request is over either
 * way.
 */
package com.melrirex.project628all.ui.home.intelligent

import android.content.Context

import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.HealthAndPain
import com.melrirex.project628all.bean.event.HealthAndPainEvent
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver

class PainCheckPresenterImpl(val context: Context, val view: IPainCheckView) {
    /**
     * Fetched once per presenter, so both requests reuse it instead of calling getInstance each
     * time.
     */
    private val mRetrofitManager: RetrofitManager = RetrofitManager.getInstance(context)

    /**
     * 获取采集到的心率
     */
    fun getHeartRate() {
        val observable = mRetrofitManager.apiService.heartRate
        mRetrofitManager.getData(observable, object : RxObserver<BaseResponse<Any>>(context) {
            override fun onSuccess(value: BaseResponse<Any>) {
                if (value.data != null) {
                    // The payload is typed Any, so the heart-rate value is cast to String before
                    // it reaches the view.
                    view.getHeartRateSuccess(value.data as String)
                } else {
                    view.getHeartRateFailure()
                }
            }

            override fun onError(errorCode: String, errorMsg: String) {
                super.onError(errorCode, errorMsg)
                view.getHeartRateFailure()
            }
        })
    }

    /**
     * 提交慢性疼痛测评结果
     */
    fun putCheckData(healthAndPainEvent: HealthAndPainEvent) {
        val observable = mRetrofitManager.apiService.putCheckData(healthAndPainEvent)
        mRetrofitManager.getData(observable, object : RxObserver<BaseResponse<HealthAndPain>>(context) {
            override fun onSuccess(value: BaseResponse<HealthAndPain>) {
                if (value.data != null) {
                    view.putCheckSuccess(value.data!!)
                } else {
                    view.putCheckFailure()
                }
                // This call sits outside the if, so it runs after both the data branch and the
                // null-data branch.
                view.getDataComplete()
            }

            override fun onError(errorCode: String, errorMsg: String) {
                super.onError(errorCode, errorMsg)
                view.putCheckFailure()
                view.getDataComplete()
            }
        })
    }
}
