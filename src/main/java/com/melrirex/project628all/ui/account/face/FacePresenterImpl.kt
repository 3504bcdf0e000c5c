/*
 * Turns a face photo on disk into a Base64 string and sends it either to register the face with
 * the account or to log in by face, reporting back through IFaceView. Both methods read and encode
 * the file directly on the calling thread. If reading throws, they stop with a failure callback
 * and a toast. Otherwise they hand the request to RetrofitManager.getData, whose RxObserver maps
 * server error codes to localized toasts. No state is kept between calls apart from the shared
 * Retrofit manager and the resources.
 */
package com.melrirex.project628all.ui.account.face

import android.content.Context
import android.util.Base64

import com.melrirex.project628all.R
import com.melrirex.project628all.baiduface.utils.Base64RequestBody
import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.User
import com.melrirex.project628all.bean.event.FaceEvent
import com.melrirex.project628all.bean.event.LoginEvent
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver
import com.melrirex.project628all.util.LogUtil

import java.io.File

class FacePresenterImpl(val context: Context,val view: IFaceView) {

    private val mRetrofitManager= RetrofitManager.getInstance(context)
    private val mResources=context.resources

    fun uploadFace(path:String){
        LogUtil.i(TAG,"path",path,"人脸注册路径")
        val base64Img: String
        // NO_WRAP keeps the Base64 text on one line; if the file cannot be read no request is
        // sent.
        try {
            base64Img = String(Base64.encode(Base64RequestBody.readFile(File(path)), Base64.NO_WRAP))
        } catch (e: Exception) {
            e.printStackTrace()
            view.showToast(mResources.getString(R.string.face_register_failure))
            view.faceRegisterFailure()
            return
        }
        // Logs only the encoded length, not the image data.
        LogUtil.i(TAG, "base64Img.length()", base64Img.length, "Base64位图片长度")

        // The request body carries the whole image inline as one Base64 string.
        val faceEvent=FaceEvent()
        faceEvent.image=base64Img
        val observable=mRetrofitManager.apiService.uploadFace(faceEvent)
        mRetrofitManager.getData(observable,object :RxObserver<BaseResponse<Any>>(context){
            override fun onSuccess(value: BaseResponse<Any>) {
                view.faceRegisterSuccess()
                view.showToast(mResources.getString(R.string.face_register_success))
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                // Three codes get specific messages. Anything else shows the generic failure
                // string rather than the server text, unlike doLogin.
                when(errorCode){
                    "E3102"->{//您的账号已经绑定人脸
                        view.showToast(mResources.getString(R.string.face_register_already))
                    }
                    "2405"->{//您必须上传本人人脸
                        view.showToast(mResources.getString(R.string.face_register_non_self))
                    }
                    "2406"->{//绑定的人脸数量已达上限
                        view.showToast(mResources.getString(R.string.face_register_limit))
                    }
                    else->{
                       view.showToast(mResources.getString(R.string.face_register_failure))
                    }
                }
                // Runs after the toast on every error branch.
                view.faceRegisterFailure()
            }
        })
    }

    /**
     * Uses the same read-and-encode steps as uploadFace, but here the failure callback comes
     * before the toast.
     */
    fun doLogin(path:String){
        LogUtil.i(TAG,"path",path,"人脸图片路径")
        val base64Img: String
        try {
            base64Img = String(Base64.encode(Base64RequestBody.readFile(File(path)), Base64.NO_WRAP))
        } catch (e: Exception) {
            e.printStackTrace()
            view.faceLoginFailure()
            view.showToast(mResources.getString(R.string.face_login_failure))
            return
        }
        LogUtil.i(TAG, "base64Img.length()", base64Img.length, "Base64位图片长度")

        val loginEvent=LoginEvent()
        // The Base64 image is carried in userName alongside loginType 5, and no other credential
        // is set.
        loginEvent.loginType=5
        loginEvent.userName=base64Img
        val observable=mRetrofitManager.apiService.doLogin(loginEvent)
        mRetrofitManager.getData(observable,object :RxObserver<BaseResponse<User>>(context){
            override fun onSuccess(value: BaseResponse<User>) {
                // Requires a non-null data payload in a successful response.
                view.faceLoginSuccess(value.data!!)
                view.showToast(mResources.getString(R.string.login_success))
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                view.faceLoginFailure()
                // faceLoginFailure is called before the message is chosen. Code 2407 and unmatched
                // codes both show the server text.
                when(errorCode){
                    "2200"->{//用户不存在
                        view.showToast(mResources.getString(R.string.no_exist_user))
                    }
                    "2402"->{//登录失败
                        view.showToast(mResources.getString(R.string.face_login_failure))
                    }
                    "2407"->{
                        view.showToast(errorMsg)
                    }
                    "2404"->{//您没有注册人脸
                        view.showToast(mResources.getString(R.string.face_login_no_register))
                    }
                    else->{
                        view.showToast(errorMsg)
                    }
                }
            }
        })
    }

    /**
     * TAG labels every LogUtil entry from this class.
     */
    companion object {
        private const val TAG = "FacePresenterImpl"
    }

}
