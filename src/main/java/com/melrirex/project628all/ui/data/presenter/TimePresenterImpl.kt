/*
 * Requests the massage time total for the current user and type code between the given start and
 * end values, and passes the TotalTimeBean or an error message to an ITimeGetView.
 */
package com.melrirex.project628all.ui.data.presenter

import android.content.Context
import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.TotalTimeBean
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver
import com.melrirex.project628all.ui.data.view.ITimeGetView
import com.melrirex.project628all.util.AppUtil

class TimePresenterImpl(val context: Context, val view: ITimeGetView) {

    fun getMassageTime(start: String?, end: String?) {
        val manager = RetrofitManager.getInstance(context)
        // start and end are passed through unchanged even when null; the third argument is fixed
        // at 6.
        val observable = manager.apiService.getMassageTime(
            AppUtil.getUserId(),
            AppUtil.getTypeCode(),
            6,
            start,
            end
        )
        manager.getData(observable, object : RxObserver<BaseResponse<TotalTimeBean>>(context) {
            override fun onSuccess(value: BaseResponse<TotalTimeBean>) {
                // Only the presence of data decides success; errCode is not checked.
                if (value.data != null) view.getDataTimeSuccess(value.data!!)
                else view.getDataTimeFailure(value.errMsg)
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg);
                view.getDataTimeFailure(errorMsg!!)
            }
        })
    }
}
