/*
 * Runs the second registration step: it offers avatar choices through a popup, uploads a chosen
 * image and sends the final registration request. Results reach the screen only through
 * INextStepView callbacks, never as return values. Both requests go through
 * RetrofitManager.getData with an RxObserver tied to the activity. Each error path calls
 * super.onError first and then a view callback. The RetrofitManager and Resources are taken from
 * the activity once, when the presenter is built, and shared by every method.
 */
package com.melrirex.project628all.ui.account.register

import android.content.res.Resources
import android.text.TextUtils

import com.melrirex.project628all.R
import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.User
import com.melrirex.project628all.bean.UserAvatar
import com.melrirex.project628all.bean.event.RegisterEvent
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver
import com.melrirex.project628all.ui.base.BaseActivity
import com.melrirex.project628all.util.AvatarActivityUtil
import com.melrirex.project628all.widget.PopupDialogFragment

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class NextStepPresenterImpl(val activity: BaseActivity, val view: INextStepView) {
    companion object {
        private const val TAG = "NextStepPresenterImpl"
    }

    /**
     * Obtained once per presenter through getInstance(activity) and reused for both the avatar
     * upload and the register call.
     */
    private val mRetrofitManager: RetrofitManager = RetrofitManager.getInstance(this.activity)
    private val mResources: Resources = this.activity.resources

    /**
     * Activity fun: select user avatar
     */
    fun selectAvatar(avatarActivityUtil: AvatarActivityUtil) {
        val dialog = PopupDialogFragment.newInstance(1)
        dialog.show(activity.supportFragmentManager, TAG)

        dialog.setAvatarSelectListener(object : PopupDialogFragment.OnAvatarSelectListener {
            override fun onTakePhoto() {
                avatarActivityUtil.takePhotoPrepare()
            }

            override fun onSelectPhoto() {
                avatarActivityUtil.selectPhotoPrepare()
            }

            override fun onQuickSelect(avatarIndex: Int) {
                // Quick-select indexes 1 to 4 map to bundled avatar images, and any other index
                // shows nothing.
                when (avatarIndex) {
                    1 -> {
                        view.showAvatar(R.mipmap.ic_avatar_father_square)
                    }
                    2 -> {
                        view.showAvatar(R.mipmap.ic_avatar_mother_square)
                    }
                    3 -> {
                        view.showAvatar(R.mipmap.ic_avatar_grandfather_square)
                    }
                    4 -> {
                        view.showAvatar(R.mipmap.ic_avatar_grandmother_square)
                    }
                }
            }
        })
    }

    fun uploadAvatar(file: File) {
        // The file is sent as a multipart form field named "file" under its own name, so a file
        // avatar.jpg arrives with filename avatar.jpg.
        val multiFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val part = MultipartBody.Part.createFormData(
            "file", file.name, multiFile)
        mRetrofitManager.getData(mRetrofitManager.apiService.editUserAvatar(part), object : RxObserver<BaseResponse<UserAvatar>>(activity) {
            override fun onSuccess(t: BaseResponse<UserAvatar>) {
                // A successful response with no data is reported as an upload failure, so the view
                // still gets an outcome.
                val data = t.data
                data?.let { view.uploadAvatarSuccess(it) }
                    ?: view.uploadAvatarFailure()
            }

            override fun onError(code: String?, errorMsg: String?) {
                super.onError(code, errorMsg)
                view.uploadAvatarFailure()
            }
        })
    }

    /**
     * Activity fun: do register
     */
    fun doRegister(registerType: String?, account: String?, code: String?, password: String?, avatarPath: String?, nickname: String?) {
        // Checks run in order, avatar first and then nickname. A null or empty value shows that
        // field's toast and returns before any request is built.
        if (TextUtils.isEmpty(avatarPath)) {
            view.showToast(mResources.getString(R.string.toast_select_avatar))
            return
        }

        if (TextUtils.isEmpty(nickname)) {
            view.showToast(mResources.getString(R.string.toast_input_nickname))
            return
        }

        val registerEvent = RegisterEvent()


        // For "email", the account fills both mobile and email, and the code becomes mailCode. For
        // "mobile", they fill mobile and smsCode. Any other type sends neither account nor code.
        registerEvent.registerType = registerType
        // Email
        if (registerType == "email") {
            registerEvent.mobile = account
            registerEvent.email = account
            registerEvent.mailCode = code
            // Telephone
        } else if (registerType == "mobile") {
            registerEvent.mobile = account
            registerEvent.smsCode = code
        }

        registerEvent.password = password
        // The same password fills both fields, so the request's password and confirmation always
        // match.
        registerEvent.confirmPwd = password
        registerEvent.nickname = nickname
        registerEvent.avatar = avatarPath
        registerEvent.platform = "healthPlatform"

        mRetrofitManager.getData(mRetrofitManager.apiService.doRegister(registerEvent), object : RxObserver<BaseResponse<User>>(activity) {
            override fun onSuccess(t: BaseResponse<User>) {
                view.doRegisterSuccess(t.data!!)
            }

            override fun onError(code: String?, errorMsg: String?) {
                super.onError(code, errorMsg)
                // Three known codes show local strings, and any other code shows the server's
                // errorMsg as given. Every branch is then followed by doRegisterFailure.
                when (code) {
                    "2005" -> {
                        view.showToast(mResources.getString(R.string.error_code_expired_email))
                    }
                    "2007" -> {
                        view.showToast(mResources.getString(R.string.error_code_expired_phone))
                    }
                    "2017" -> {
                        view.showToast(mResources.getString(R.string.register_exist_username))
                    }
                    else -> {
                        view.showToast(errorMsg)
                    }
                }
                view.doRegisterFailure()
            }
        })
    }
}
