/*
 * Submits a problem report: doCommitProblem packs the type, text and up to four image values into
 * a ProblemEvent, sends it through the shared RetrofitManager's commitProblem call, and reports
 * the result to the ICommitProblemView as commitSuccess or as commitFailure with a message.
 */
package com.melrirex.project628all.ui.commitProblem

import android.content.Context
import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.event.ProblemEvent
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver
import com.melrirex.project628all.util.AppUtil

class CommitProblemPresenterImpl(val context: Context, val view: ICommitProblemView) {
    companion object {
        private const val TAG = "CommitProblemPresenterImpl"
    }

    fun doCommitProblem(
        type: Int,
        content: String?,
        img1: String?,
        img2: String?,
        img3: String?,
        img4: String?
    ) {
        val problemEvent = ProblemEvent().apply {
            this.type = type
            // The type code is read from AppUtil at call time rather than supplied by the caller.
            this.typeCode = AppUtil.getTypeCode()
            this.content = content
            image1 = img1
            image2 = img2
            image3 = img3
            image4 = img4
        }
        val manager = RetrofitManager.getInstance(context)
        val observable = manager.apiService.commitProblem(problemEvent)
        manager.getData(observable, object : RxObserver<BaseResponse<Any>>(context) {
            override fun onSuccess(value: BaseResponse<Any>) {
                // Success requires the server's errCode to equal the string "0"; with the literal
                // on the left, a null errCode simply fails the check and goes to commitFailure.
                if ("0" == value.errCode){
                    view.commitSuccess()
                }else view.commitFailure(value.errMsg)
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg);
                view.commitFailure(errorMsg!!)
            }
        })
    }

}
