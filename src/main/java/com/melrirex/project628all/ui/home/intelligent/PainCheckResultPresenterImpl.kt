/*
 * Turns the pain readings held by a MassageArmchair into an EvaluationEvent and asks the API to
 * generate a massage program from it. newIntelligent builds one PainListBean per body part and
 * wraps that list, with the fatigue and overall pain indexes, in a PainReportBean. It places the
 * report in the event together with the device type code and sends it through RetrofitManager. A
 * String result reaches IPainCheckResultView.newIntelligentSuccess, while null data or an error
 * reaches newIntelligentFailure.
 */
package com.melrirex.project628all.ui.home.intelligent

import android.content.Context

import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.event.EvaluationEvent
import com.melrirex.project628all.bean.event.EvaluationEvent.PainReportBean
import com.melrirex.project628all.bean.event.EvaluationEvent.PainReportBean.PainListBean
import com.melrirex.project628all.ble.MassageArmchair
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver
import com.melrirex.project628all.util.AppUtil
import com.melrirex.project628all.util.LogUtil

/**
 * 智能评估生产新程序
 */
class PainCheckResultPresenterImpl(val context: Context, val view: IPainCheckResultView) {
    companion object {
        private const val TAG = "PainCheckResultPresenterImpl"
    }

    /**
     * 智能评估生成专属的按摩程序。皮痛测评结果
     */
    fun newIntelligent(massageArmchair: MassageArmchair) {
        LogUtil.i(TAG, "newIntelligent --- 智能评估生成专属的按摩程序: massageArmchair = $massageArmchair")
        //颈肩腰背
        val painResult = intArrayOf(massageArmchair.resultNeck,
                massageArmchair.resultShoulder,
                massageArmchair.resultBack,
                massageArmchair.resultWaist)
        //颈部
        val neckBean = PainListBean().apply {
            // Each part gets a fixed partId and reads its value from painResult by position, so
            // the array order neck, shoulder, back, waist must match indexes 0 to 3.
            partId = 11
            // The same reading fills both painIndex and painCheckResult.
            painIndex = painResult[0]
            partName = "颈部"
            painCheckResult = painResult[0]
        }
        //肩部
        val shoulderBean = PainListBean().apply {
            partId = 12
            painIndex = painResult[1]
            partName = "肩部"
            painCheckResult = painResult[1]
        }
        //背部
        val backBean = PainListBean().apply {
            partId = 14
            painIndex = painResult[2]
            partName = "背部"
            painCheckResult = painResult[2]
        }
        //腰部
        val waistBean = PainListBean().apply {
            partId = 15
            painIndex = painResult[3]
            partName = "腰部"
            painCheckResult = painResult[3]
        }
        // The list keeps the same neck, shoulder, back, waist order as the readings.
        val painList = ArrayList<PainListBean>()
        painList.add(neckBean)
        painList.add(shoulderBean)
        painList.add(backBean)
        painList.add(waistBean)
        //评估结果bean
        val painReportBean = PainReportBean().apply {
            fatigueResult = massageArmchair.fatigueIndex
            // this.painResult names the bean's property; without the qualifier the name would
            // resolve to the local IntArray of part readings.
            this.painResult = massageArmchair.painCheckIndex
            this.painList = painList
            serialNo = AppUtil.getSerialNo()//机器码
            type = 1
            remark = "酸痛"
        }
        //最终的bean
        val evaluationEvent = EvaluationEvent().apply {
            typeCode = AppUtil.getTypeCode()//类型码
            this.painReport = painReportBean
            // Only the pain report is sent; the health report is set to null.
            healthReport = null
        }
        LogUtil.i(TAG, "newIntelligent --- evaluationEvent = $evaluationEvent")
        val retrofitManager = RetrofitManager.getInstance(context)
        val observable = retrofitManager.apiService.newIntelligent(evaluationEvent)
        retrofitManager.getData(observable, object : RxObserver<BaseResponse<Any>>(context) {
            override fun onSuccess(value: BaseResponse<Any>) {
                if (value.data != null) {
                    // The generated result arrives as Any and is cast to String before it is
                    // handed on.
                    view.newIntelligentSuccess(value.data as String)
                } else {
                    view.newIntelligentFailure()
                }
            }

            override fun onError(errorCode: String, errorMsg: String) {
                super.onError(errorCode, errorMsg)
                view.newIntelligentFailure()
            }
        })
    }
}
