/*
 * Checks that a phone and password were entered, then asks the server through RetrofitManager to
 * check the account, and reports the result to an ICheckAccountView. A blank field stops the
 * method with a toast and sends no request. The server result arrives through RxObserver
 * callbacks, and super.onError runs before the view is told the check failed.
 */
package com.melrirex.project628all.ui.setting.check

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import com.melrirex.project628all.R
import com.melrirex.project628all.bean.Account
import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.event.CheckAccountEvent
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver

/**
 * 类名:   CheckAccountPresentImpl
 *
 * 功能:   校验账号
 *
 */
class CheckAccountPresentImpl(val context: Context, val view: ICheckAccountView) {

    private val mResources: Resources = context.resources

    fun checkAccount(phone: String?, password: String?) {
        // The phone is checked before the password, so when both are blank only the phone toast
        // appears.
        if (TextUtils.isEmpty(phone)) {
            view.showToast(mResources.getString(R.string.toast_input_phone))
            return
        }
        if (TextUtils.isEmpty(password)) {
            view.showToast(mResources.getString(R.string.toast_input_password))
            return
        }
        val event = CheckAccountEvent()
        event.mobile = phone
        event.password = password

        val mRetrofitManager = RetrofitManager.getInstance(context)
        val observable = mRetrofitManager.getApiService().checkAccount(event)
        mRetrofitManager.getData(observable, object : RxObserver<BaseResponse<Account>>(context) {
            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                view.checkAccountFailure()
            }

            override fun onSuccess(value: BaseResponse<Account>) {
                if (null != value.data) {
                    // phone!! cannot throw here because TextUtils.isEmpty returned false for it
                    // earlier. A reply with null data counts as a failure.
                    view.checkAccountSuccess(phone!!, value.data!!)
                } else {
                    view.checkAccountFailure()
                }
            }
        })
    }
}
