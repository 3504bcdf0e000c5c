/*
 * Loads the current user's info and reports it to an IUserView. getUserInfo skips the request when
 * AppUtil gives -1 as the user id. Otherwise it calls the API through RetrofitManager, passes a
 * non-null payload to the view, and then stores its question-complete flag in the DataManager
 * singleton. A null payload or an error goes to the failure callback, so the flag is updated only
 * on success.
 */
package com.melrirex.project628all.ui.base

import android.content.Context

import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.UserBean
import com.melrirex.project628all.database.DataManager
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver
import com.melrirex.project628all.util.AppUtil

class UserPresenterImpl(val context: Context,
                        val view: IUserView) {
    companion object {
        private const val TAG = "UserPresenterImpl"
    }

    fun getUserInfo() {
        val userId = AppUtil.getUserId()
        if (-1 == userId) {
            return
        }
        val retrofitManager = RetrofitManager.getInstance(context)
        retrofitManager.getData(retrofitManager.apiService.getUserInfo(userId),
                object : RxObserver<BaseResponse<UserBean>>(context) {
                    override fun onSuccess(value: BaseResponse<UserBean>) {
                        if (value.data != null) {
                            view.getUserInfoSuccess(value.data!!)
                            // This runs after the view callback, so code in getUserInfoSuccess
                            // that reads DataManager still sees the previous flag.
                            DataManager.getInstance().isCompleteQuestion = value.data!!.isQuestionComplete
                        } else {
                            view.getUserInfoFailure()
                        }
                    }

                    override fun onError(errorCode: String, errorMsg: String) {
                        super.onError(errorCode, errorMsg)
                        view.getUserInfoFailure()
                    }
                })
    }
}
