/*
 * Drives the login screen through three paths: password login, login by a third-party id, and
 * third-party authorization through UMShareAPI. doLogin and doThirdLogin both build a LoginEvent
 * and send it through one RetrofitManager held for the presenter's life. They report back through
 * ILoginView callbacks and toasts. authorization gathers the platform's profile map into a
 * BindThirdEvent and passes it to thirdAuthorizationSuccess. doThirdLogin takes such an event,
 * sends only its thirdId, and on an error hands the same event to thirdLoginFailure.
 */
package com.melrirex.project628all.ui.account.login

import android.content.res.Resources
import android.text.TextUtils

import com.melrirex.project628all.R
import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.User
import com.melrirex.project628all.bean.event.BindThirdEvent
import com.melrirex.project628all.bean.event.LoginEvent
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver
import com.melrirex.project628all.ui.base.BaseActivity
import com.melrirex.project628all.util.LogUtil
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class LoginPresenterImpl (val activity: BaseActivity , val view : ILoginView){
    /**
     * Fetched once when the presenter is built and shared by doLogin and doThirdLogin.
     */
    private val mRetrofitManager : RetrofitManager = RetrofitManager.getInstance(activity)
    private val mResources: Resources = activity.getResources()
    companion object {
        private const val TAG: String = "LoginPresenterImpl"
    }

    /**
     * 登录
     */
    fun doLogin(loginType:Int , phone:String , password:String){
        // Only the type and phone are logged here; the password is not.
        LogUtil.i(TAG , "loginType" , loginType , "登录类型")
        LogUtil.i(TAG , "phone" , phone , "手机号")

        // Phone is checked before password. The first empty value shows a toast and returns with
        // no request and no loginFailure call.
        if (TextUtils.isEmpty(phone)){
            view.showToast(mResources.getString(R.string.toast_input_phone))
            return
        }

        if (TextUtils.isEmpty(password)){
            view.showToast(mResources.getString(R.string.toast_input_password))
            return
        }



        // The phone value is sent as userName, together with the loginType the caller chose.
        val login = LoginEvent()
        login.userName = phone

        login.password = password
        login.loginType = loginType

        val data = mRetrofitManager.apiService.doLogin(login)
        mRetrofitManager
                .getData(data , object: RxObserver<BaseResponse<User>>(activity) {
                    override fun onSuccess(user: BaseResponse<User>) {
                        // The success toast is shown before loginSuccess receives the User from
                        // the response body.
                        view.showToast(mResources.getString(R.string.login_success))
                        view.loginSuccess(user.data as User)
                    }

                    override fun onError(errorCode: String, errorMsg: String) {
                        super.onError(errorCode, errorMsg)
                        // Codes "2202" and "2200" are replaced by the local strings error_password
                        // and no_exist_user; any other code shows the server's errorMsg as it is.
                        // For example, errorCode "2200" toasts no_exist_user and ignores errorMsg.
                        when(errorCode) {
                            "2202" -> {
                                view.showToast(mResources.getString(R.string.error_password))
                            }
                            "2200" -> {
                                view.showToast(mResources.getString(R.string.no_exist_user))
                            }
                            else -> {
                                view.showToast(errorMsg)
                            }
                        }
                        // loginFailure runs after the toast for every error code, once
                        // super.onError has run.
                        view.loginFailure()
                    }
                })
    }


    /**
     * 第三方登录授权成功后，请求接口登录
     */
    fun doThirdLogin(bindThirdEvent: BindThirdEvent){
        LogUtil.i(TAG , "bindThirdEvent" , bindThirdEvent , "绑定第三方接口请求体")
        // Third-party login sends loginType 4 with only the event's thirdId; none of the event's
        // profile fields are sent here.
        val login = LoginEvent()
        login.loginType = 4
        login.thirdId = bindThirdEvent.thirdId
        val data = mRetrofitManager.apiService.doLogin(login)

        mRetrofitManager.getData( data , object : RxObserver<BaseResponse<User>>(activity) {
            override fun onSuccess(response: BaseResponse<User>) {
                // When the response has no data, neither a toast nor any view callback follows, so
                // the screen receives no result in that case.
                if (response.data!=null) {
                    view.showToast(mResources.getString(R.string.login_success))
                    view.thirdLoginSuccess(response.data as User)
                }
            }

            // No toast is shown here; the original event goes back to the view through
            // thirdLoginFailure.
            override fun onError(errorCode: String, errorMsg: String) {
                super.onError(errorCode, errorMsg)
                view.thirdLoginFailure(bindThirdEvent)
            }
        })
    }

    /**
     * 第三方授权登录
     */
    fun authorization(platform: SHARE_MEDIA){
        // Runs the UMShareAPI profile request for the chosen platform. Results come back only
        // through the listener below, not as a return value.
        UMShareAPI.get(activity)
                .getPlatformInfo(activity, platform, object: UMAuthListener {
                    override fun onStart(platform: SHARE_MEDIA) {

                        LogUtil.i(TAG , "onStart ---授权开始--- platform = " + platform)
                    }

                    // Builds one BindThirdEvent from the key/value map the platform returns.
                    // Several fields try alternate keys in turn and fall back to an empty string
                    // when none is present.
                    override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
                        LogUtil.i(TAG , "onComplete ---授权完成--- platform = " + platform)
                        LogUtil.i(TAG , "onComplete ---授权完成--- action = " + action)
                        val bindThirdEvent = BindThirdEvent()
                        // platform is the fixed value "healthPlatform" for every provider; the
                        // provider itself goes into thirdType.
                        bindThirdEvent.platform = "healthPlatform"

                        // In the QQ branch, thirdId is the uid exactly as returned, so it stays
                        // null when the map has no "uid".
                        if (platform == SHARE_MEDIA.QQ) {
                            val uid = data["uid"]
                            val accesstoken = data["accesstoken"]
                            val accesstoken2 = data["access_token"]
                            val expiration = data["expiration "]
                            val expiresin = data["expires_in "]
                            val name = data["name"]
                            val screenname = data["screen_name"]
                            val gender = data["gender"]
                            val iconurl = data["iconurl"]
                            val profileimageurl = data["profile_image_url"]
                            val province = data["province"]
                            val city = data["city"]
                            val vip = data["is_yellow_year_vip"]
                            val vip2 = data["yellow_vip_level"]
                            LogUtil.i(TAG , "onComplete:QQ --- platform.toString() = " + platform)
                            LogUtil.i(TAG , "onComplete:QQ --- uid = " + uid)
                            LogUtil.i(TAG , "onComplete:QQ --- expiration = " + expiration)
                            LogUtil.i(TAG , "onComplete:QQ --- expires_in = " + expiresin)
                            LogUtil.i(TAG , "onComplete:QQ --- name = " + name)
                            LogUtil.i(TAG , "onComplete:QQ --- screen_name = " + screenname)
                            LogUtil.i(TAG , "onComplete:QQ --- gender = " + gender)
                            LogUtil.i(TAG , "onComplete:QQ --- iconurl = " + iconurl)
                            LogUtil.i(TAG , "onComplete:QQ --- profile_image_url = " + profileimageurl)
                            LogUtil.i(TAG , "onComplete:QQ --- province = " + province)
                            LogUtil.i(TAG , "onComplete:QQ --- city = " + city)
                            LogUtil.i(TAG , "onComplete:QQ --- is_yellow_year_vip = " + vip)
                            LogUtil.i(TAG , "onComplete:QQ --- yellow_vip_level = " + vip2)


                            bindThirdEvent.thirdId = uid
                            bindThirdEvent.thirdType = "qq"
                            // sex is 0 only on an exact match with "女"; any other gender value, or
                            // a missing one, gives 1.
                            bindThirdEvent.sex = if ("女" == gender) 0 else 1
                            // avatar prefers iconurl, then profile_image_url, then "". With
                            // iconurl absent and profile_image_url "a.png", it becomes "a.png".
                            bindThirdEvent.avatar = if (iconurl==null) (if (profileimageurl==null) "" else profileimageurl) else iconurl
                            bindThirdEvent.birthDate = ""
                            // nickName follows the same order, using name and then screen_name.
                            bindThirdEvent.nickName = if (name==null) (if (screenname==null) "" else screenname) else name

                            // For QQ, country and address are blanked, while province and city are
                            // copied as returned and may be null.
                            bindThirdEvent.country = ""
                            bindThirdEvent.province = province
                            bindThirdEvent.city = city
                            bindThirdEvent.address = ""
                            // token prefers the accesstoken key over access_token, and is "" when
                            // both are missing.
                            bindThirdEvent.token = if (accesstoken==null) (if (accesstoken2==null) "" else accesstoken2) else accesstoken
                        }

                        // The WeChat branch fills the same fields and also copies country from the
                        // map.
                        if (platform == SHARE_MEDIA.WEIXIN) {
                            val openid = data["openid"]
                            val uid = data["uid"]
                            val unionid = data["unionid"]
                            val accesstoken = data["accesstoken"]
                            val accesstoken2 = data["access_token"]
                            val expiration = data["expiration "]
                            val expiresin = data["expires_in "]
                            val name = data["name"]
                            val screenname = data["screen_name"]
                            val gender = data["gender"]
                            val iconurl = data["iconurl"]
                            val profileimageurl = data["profile_image_url"]
                            val country = data["country"]
                            val province = data["province"]
                            val city = data["city"]

                            LogUtil.i(TAG , "onComplete:WeChat --- platform.toString() = " + platform)
                            LogUtil.i(TAG , "onComplete:WeChat --- openid = " + openid)
                            LogUtil.i(TAG , "onComplete:WeChat --- uid = " + uid)
                            LogUtil.i(TAG , "onComplete:WeChat --- unionid = " + unionid)
                            LogUtil.i(TAG , "onComplete:WeChat --- expiration = " + expiration)
                            LogUtil.i(TAG , "onComplete:WeChat --- expires_in = " + expiresin)
                            LogUtil.i(TAG , "onComplete:WeChat --- name = " + name)
                            LogUtil.i(TAG , "onComplete:WeChat --- screen_name = " + screenname)
                            LogUtil.i(TAG , "onComplete:WeChat --- gender = " + gender)
                            LogUtil.i(TAG , "onComplete:WeChat --- iconurl = " + iconurl)
                            LogUtil.i(TAG , "onComplete:WeChat --- profile_image_url = " + profileimageurl)
                            LogUtil.i(TAG , "onComplete:WeChat --- country = " + country)
                            LogUtil.i(TAG , "onComplete:WeChat --- province = " + province)
                            LogUtil.i(TAG , "onComplete:WeChat --- city = " + city)


                            // thirdId prefers uid, then unionid, then "", so unlike in the QQ
                            // branch it is never null. With uid missing and unionid "u1", it is
                            // "u1".
                            bindThirdEvent.thirdId = if (uid==null) (if (unionid==null) "" else unionid) else uid
                            bindThirdEvent.thirdType = "wechat"
                            bindThirdEvent.sex = if ("女" == gender) 0 else 1
                            bindThirdEvent.avatar = if (iconurl==null) (if (profileimageurl==null) "" else profileimageurl) else iconurl
                            bindThirdEvent.birthDate = ""
                            bindThirdEvent.nickName = if (name==null) (if (screenname==null) "" else screenname) else name
                            bindThirdEvent.country = country
                            bindThirdEvent.province = province
                            bindThirdEvent.city = city
                            bindThirdEvent.address = ""
                            bindThirdEvent.token = if (accesstoken==null) (if (accesstoken2==null) "" else accesstoken2) else accesstoken
                        }
                        // Reached for every platform. For a platform other than QQ or WEIXIN, this
                        // code sets only platform on the event.
                        view.thirdAuthorizationSuccess(bindThirdEvent)
                    }

                    override fun onError(platform: SHARE_MEDIA, action: Int, throwable: Throwable) {
                        LogUtil.i(TAG , "onError ---授权失败--- platform = " + platform)
                        LogUtil.i(TAG , "onError ---授权失败--- action = " + action)
                        LogUtil.i(TAG , "onError ---授权失败--- throwable.getMessage() = " + throwable.message)
                        // The view shows the error message, if any, and is told the login failed.
                        throwable.printStackTrace()
                        throwable.message?.let { view.showToast(it) }
                        view.loginFailure()
                    }

                    override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                        LogUtil.i(TAG , "onCancel ---授权取消--- platform = " + platform)
                        LogUtil.i(TAG , "onCancel ---授权取消--- action = " + action)
                        // Cancel only shows a toast; unlike onError, it does not call
                        // loginFailure.
                        view.showToast(mResources.getString(R.string.authorization_cancel))
                    }
                })
    }
}
