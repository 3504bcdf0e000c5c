/*
 * Checks the two new-password fields for a password reset, then packs them with the contact value
 * and verification code into a ForgetPasswordEvent and posts it through the shared Retrofit
 * service. Results reach the screen only through the view: a toast, followed by
 * changePasswordSuccess or changePasswordFailure. A failed check shows a toast and returns without
 * calling either callback.
 */
package com.melrirex.project628all.ui.account.forget

import android.content.res.Resources
import android.text.TextUtils

import com.melrirex.project628all.R
import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.event.ForgetPasswordEvent
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver
import com.melrirex.project628all.ui.base.BaseActivity

class NextStepPresenterImpl(val activity: BaseActivity , val view : INextStepView){

    /**
     * Resolved once from the activity at construction and used only to look up toast strings.
     */
    private val mResources: Resources = activity.getResources()

    /**
     * 找回密码
     */
    fun doForgetPassword(registerType:String? , phone:String? ,code:String?, newPassword:String, againPassword:String){
        // The checks run in order and stop at the first failure, so an empty new password is
        // reported before an empty repeat. Phone and code are passed on without any check here.
        if (TextUtils.isEmpty(newPassword)){
            view.showToast(mResources.getString(R.string.toast_input_new_password))
            return
        }

        if (TextUtils.isEmpty(againPassword)){
            view.showToast(mResources.getString(R.string.toast_input_again_password))
            return
        }

        if (newPassword != againPassword){
            view.showToast(mResources.getString(R.string.different_password))
            return
        }

        val forgetPassword = ForgetPasswordEvent()
        forgetPassword.registerType = registerType
        // Only the exact values "email" and "mobile" fill a contact field. Any other type,
        // including null, still sends the request with just registerType and the passwords.
        if (registerType=="email") {
            forgetPassword.email = phone
            forgetPassword.mailCode = code
        }else if (registerType=="mobile"){
            forgetPassword.mobile = phone
            forgetPassword.smsCode = code
        }

        forgetPassword.password = newPassword
        forgetPassword.confirmPwd = againPassword

        val retrofitManager = RetrofitManager.getInstance(activity)
        val data = retrofitManager.apiService.doForgetPassword(forgetPassword)
        retrofitManager.getData( data , object: RxObserver<BaseResponse<Any>>(activity) {
            override fun onSuccess(user: BaseResponse<Any>) {
                view.showToast(mResources.getString(R.string.change_success))
                view.changePasswordSuccess()
            }

            override fun onError(errorCode: String, errorMsg: String) {
                super.onError(errorCode, errorMsg)
                view.showToast(errorMsg)
                view.changePasswordFailure()
            }
        })
    }
}
