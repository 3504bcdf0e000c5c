/*
 * Drives the verification-code flow on the account screens: checking whether a phone or email is
 * already registered, requesting a code, and checking the entered code. Each request goes through
 * RetrofitManager.getData with an RxObserver that turns the result into IAccountView callbacks and
 * toasts. A single 60-second CountDownTimer is created in init and started only when a code
 * request succeeds. It reports the seconds left to the view until it finishes, and its callbacks
 * are skipped once the activity is finishing. cancelTimer drops that timer, and getCode's success
 * path needs it, so cancelTimer belongs after the last code request.
 */
package com.melrirex.project628all.ui.account

import android.os.CountDownTimer
import android.text.TextUtils

import com.melrirex.project628all.R
import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.event.CheckEvent
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver
import com.melrirex.project628all.ui.base.BaseActivity
import com.melrirex.project628all.util.AppUtil
import com.melrirex.project628all.util.PreferenceUtil

/**
 * Holds the activity so that observers and resource lookups are tied to it, while view receives
 * every outcome.
 */
class AccountPresenterImpl(val activity:BaseActivity,val view:IAccountView) {

    private val mRetrofitManager = RetrofitManager.getInstance(activity)
    private val mResources = activity.resources

    /**
     * Nullable only so that cancelTimer can drop it; the same instance is reused for every
     * successful code request.
     */
    private var mTimer :CountDownTimer?=null

    init{
        // Counts down 60 000 ms and ticks every 1 000 ms.
        mTimer=object :CountDownTimer(60*1000,1000){
            override fun onTick(millisUntilFinished: Long) {
                if (!activity.isFinishing){
                    // Integer division truncates, so 59 800 ms left reports 59.
                    view.onTimering((millisUntilFinished/1000).toInt() )
                }
            }

            override fun onFinish() {
                if (!activity.isFinishing){
                    view.onTimerFinish()
                }
            }
        }
    }
    /**
     * Stops the countdown and discards the timer for good, because nothing recreates it
     * afterwards.
     */
    fun cancelTimer() {
        mTimer?.cancel()
        mTimer = null
    }

    //检测账号是否注册
    fun checkPhone(mobile:String?){
        // The same value is later classified by AppUtil.getRegisterType as "mobile" or "email" to
        // pick the error message.
        val observable=mRetrofitManager.getApiService().checkPhone(mobile)
        mRetrofitManager.getData(observable,object :RxObserver<BaseResponse<Any>>(activity){
            override fun onSuccess(value: BaseResponse<Any>) {
                view.checkPhoneSuccess()
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                // Only code 2403 gets a localized message, chosen by how the input is classified.
                // Any other type or code shows the server text, and checkPhoneFailure follows on
                // every error.
                if (errorCode=="2403"){
                    var registerType=AppUtil.getRegisterType(mobile)
                    if ("mobile"==registerType){
                        view.showToast(mResources.getString(R.string.has_register_phone))
                    }else if ("email"==registerType){
                        view.showToast(mResources.getString(R.string.has_register_email))
                    }else{
                        view.showToast(errorMsg)
                    }
                }else{
                    view.showToast(errorMsg)
                }
                view.checkPhoneFailure()
            }
        })
    }

    fun getCode(phone:String?,type:Int,codeType:Int){
        // Null or empty input is rejected before the click guard, so the toast appears even on
        // rapid taps.
        if (TextUtils.isEmpty(phone)) {
            view.showToast(mResources.getString(R.string.toast_input_phone))
            return
        }
        // Returns silently, with no callback, when AppUtil.isNormalClick reports that the click
        // should be ignored.
        if (!AppUtil.isNormalClick()){
            return
        }
        val preferenceUtil = PreferenceUtil.newInstance()
        val super_phone_code = preferenceUtil.getStringValue("country_template_code_sms","")
        val super_email_code = preferenceUtil.getStringValue("country_template_code_mail","")
        // A codeType of 1 selects the SMS template code from preferences, and any other value
        // selects the mail one.
        var countryTemplateCode = if (1 ==codeType){super_phone_code}else{super_email_code}

        val observable = mRetrofitManager.getApiService().getCode(phone, type, codeType, AppUtil.getCountryAreaCode(), countryTemplateCode)
        mRetrofitManager.getData(observable,object :RxObserver<BaseResponse<Any>>(activity){
            override fun onSuccess(value: BaseResponse<Any>) {
                // The view is told first, then the shared timer restarts its 60-second count.
                view.startTimer()
                mTimer!!.start()
                view.showToast(mResources.getString(R.string.send_success))
                view.getCodeSuccess()
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                // Halts any countdown left running from an earlier successful request.
                mTimer?.cancel()
                if (errorCode=="2111"){//无效邮箱
                    view.showToast(mResources.getString(R.string.error_email_format))
                }else if(errorCode=="E0000"){//无注册的邮箱或者手机号
                    // Uses the same mobile/email classification as checkPhone, but with the
                    // not-registered messages.
                    var registerType=AppUtil.getRegisterType(phone)
                    if ("mobile"==registerType){
                        view.showToast(mResources.getString(R.string.has_no_register_phone))
                    }else if ("email"==registerType){
                        view.showToast(mResources.getString(R.string.has_no_register_email))
                    }else{
                        view.showToast(errorMsg)
                    }
                }else{
                    view.showToast(errorMsg)
                }
                view.getCodeFailure()
            }
        })
    }

    //校验验证码
    fun checkCode(phone:String?,code:String?,type:String?,codeType:Int){
        // Both checks return before any request is built, which is what makes the non-null
        // assertions in onSuccess hold.
        if (TextUtils.isEmpty(phone)) {
            view.showToast(mResources.getString(R.string.toast_input_phone))
            return
        }
        if (TextUtils.isEmpty(code)) {
            view.showToast(mResources.getString(R.string.toast_input_code))
            return
        }
        var checkEvent=CheckEvent()
        checkEvent.code=code
        checkEvent.codeType=codeType
        checkEvent.type=type
        checkEvent.mobile=phone

        val observable=mRetrofitManager.getApiService().checkCode(checkEvent)
        mRetrofitManager.getData(observable,object :RxObserver<BaseResponse<Any>>(activity){
            override fun onSuccess(value: BaseResponse<Any>) {
                view.checkCodeSuccess(phone!!,code!!)
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                // Each listed code maps to a resource string; unmatched codes fall back to the
                // server message. checkCodeFailure runs in every case.
                when(errorCode){
                    "2000"->{
                        view.showToast(mResources.getString(R.string.error_code_null_phone))
                    }
                    "2001"->{
                        view.showToast(mResources.getString(R.string.error_code_phone))
                    }
                    "2002"->{
                        view.showToast(mResources.getString(R.string.error_code_abnormal))
                    }
                    "2003"->{
                        view.showToast(mResources.getString(R.string.error_code_expired_phone))
                    }
                    "2004"->{
                        view.showToast(mResources.getString(R.string.error_code_null_email))
                    }
                    "2005"->{
                        view.showToast(mResources.getString(R.string.error_code_expired_email))
                    }
                    "2006"->{
                        view.showToast(mResources.getString(R.string.error_code_email))
                    }
                    "2007"->{
                        view.showToast(mResources.getString(R.string.error_code_expired_phone))
                    }
                    else->{
                        view.showToast(errorMsg)
                    }
                }
                view.checkCodeFailure()
            }
        })
    }
}
