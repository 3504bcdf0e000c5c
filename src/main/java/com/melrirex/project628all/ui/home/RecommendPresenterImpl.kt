/*
 * Requests recommended programs for this device and passes the Recommend result to an
 * IRecommendView. getIntelligentRecommend reads the type code and adds a central version for
 * certain types. It sends both values to getIntelligent through RetrofitManager and turns a null
 * payload or an error into getIntelligentFailure.
 */
package com.melrirex.project628all.ui.home

import android.content.Context

import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.Recommend
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver
import com.melrirex.project628all.util.AppUtil
import com.melrirex.project628all.util.LogUtil

class RecommendPresenterImpl (val context: Context, val view: IRecommendView){
    companion object {
        private const val TAG = "RecommendPresenterImpl"
    }

    /**
     * 获取推荐程序列表
     */
    fun getIntelligentRecommend() {
        val typeCode = AppUtil.getTypeCode()
        LogUtil.i(TAG, "typeCode", typeCode, "设备类型码")
        var centerVersion = ""
        // Only the four listed type codes fetch a central version; for example OG-8598 sends
        // AppUtil.getCentralVersion(), while any other code sends the empty string set above.
        when (typeCode) {
            "EC-628X-OGJ",
            "OG-8598",
            "628X",
            "EC-628X-04" -> centerVersion = AppUtil.getCentralVersion()
        }
        LogUtil.i(TAG, "centerVersion", centerVersion, "中心版版本号")

        val retrofitManager = RetrofitManager.getInstance(context)
        val observable = retrofitManager
                .getApiService()
                .getIntelligent(typeCode, centerVersion)
        retrofitManager.getData(observable, object : RxObserver<BaseResponse<Recommend>>(context) {
            override fun onSuccess(value: BaseResponse<Recommend>) {
                // A success without data is treated like an error, so the view gets exactly one
                // callback per request.
                if (value.data != null) {
                    view.getIntelligentSuccess(value.data!!)
                } else {
                    view.getIntelligentFailure()
                }
            }

            override fun onError(errorCode: String, errorMsg: String) {
                super.onError(errorCode, errorMsg)
                view.getIntelligentFailure()
            }
        })
    }
}
