/*
 * Uploads one massage session's program name, command, duration and start and end times, tagged
 * with the user, serial number and type code from AppUtil. commitMassageTime nests the program
 * bean inside the request bean and sends it through RetrofitManager. On error it calls itself
 * again with the same arguments and a higher retry count until the limit is reached, then reports
 * failure to IHomeView.
 */
package com.melrirex.project628all.ui.home

import android.content.Context

import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.CommitTimeBean
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver
import com.melrirex.project628all.util.AppUtil
import com.melrirex.project628all.util.LogUtil

class HomePresenterImpl (val context: Context, val view: IHomeView){
    companion object {
        private const val TAG = "HomePresenterImpl"
    }

    /**
     * 上传按摩开始时间&结束
     */
    fun commitMassageTime(retry: Int, name: String, command: String, duration: Int, startTime: String, endTime: String) {
        //对应执行程序
        val program = CommitTimeBean.SubProgram().apply {
            // The this qualifier targets the bean's property; a bare name here would resolve to
            // the method parameter.
            this.command = command
            programName = name
            this.duration = duration
            this.startTime = startTime
            this.endTime = endTime
        }
        val dataBean = CommitTimeBean().apply {
            userId = AppUtil.getUserId()
            appId = "app_628_android"
            this.program = program
            sn = AppUtil.getSerialNo()
            typeCode = AppUtil.getTypeCode()
        }
        LogUtil.i(TAG, "")
        val retrofitManager = RetrofitManager.getInstance(context)
        val observable = retrofitManager.getApiService().commitTime(dataBean)
        retrofitManager.getData(observable, object : RxObserver<BaseResponse<Any>>(context) {
            override fun onSuccess(value: BaseResponse<Any>) {
                view.commitTimeSuccess()
            }

            override fun onError(errorCode: String, errorMsg: String) {
                super.onError(errorCode, errorMsg)
                // retry counts the attempts already made: a first call with 0 retries with 1 and
                // then 2, so three failed requests in a row end in commitTimeFailure.
                if (retry < 2) {
                    commitMassageTime(retry+1, name, command, duration, startTime, endTime)
                } else {
                    view.commitTimeFailure()
                }
            }
        })
    }
}
