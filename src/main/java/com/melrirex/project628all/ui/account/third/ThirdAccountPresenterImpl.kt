/*
 * Sends a third-party binding request and reports the result to IThirdAccountView. Success with
 * user data calls bindThirdSuccess, and every other outcome ends in bindThirdFailure after a
 * toast.
 */
package com.melrirex.project628all.ui.account.third

import com.melrirex.project628all.R
import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.User
import com.melrirex.project628all.bean.event.BindThirdEvent
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver
import com.melrirex.project628all.ui.base.BaseActivity

class ThirdAccountPresenterImpl(val activity: BaseActivity, val view: IThirdAccountView) {

    fun doBindThird(bindThirdEvent: BindThirdEvent?) {
        // Looked up again on each call rather than kept in a field.
        val mRetrofitManager: RetrofitManager = RetrofitManager.getInstance(activity)
        mRetrofitManager.getData(mRetrofitManager.apiService.doBindThird(bindThirdEvent), object : RxObserver<BaseResponse<User>>(activity) {
            override fun onSuccess(t: BaseResponse<User>) {
                // A response without user data is treated as a binding failure.
                t.data?.let { view.bindThirdSuccess(it) }
                    ?: view.bindThirdFailure()
            }

            override fun onError(code: String?, errorMsg: String?) {
                super.onError(code, errorMsg)
                // Code "2200" shows the local no_exist_user string, and every other code shows the
                // server's message. Failure is reported in both cases.
                if (code == "2200") { //Not exist username
                    view.showToast(activity.getString(R.string.no_exist_user))
                } else {
                    view.showToast(errorMsg)
                }
                view.bindThirdFailure()
            }
        })
    }
}
