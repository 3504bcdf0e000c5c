/*
 * Handles logout from the settings screen. exitLogin shows a confirmation dialog, and only a
 * confirm click goes on. On confirm, a powered-on state first sends command "04" through the
 * activity. doExitLogin then calls the logout endpoint and reports success or failure to the view.
 * Cancel only writes a log line.
 */
package com.melrirex.project628all.ui.setting

import com.melrirex.project628all.R
import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver
import com.melrirex.project628all.ui.base.BaseActivity
import com.melrirex.project628all.util.LogUtil
import com.melrirex.project628all.widget.CustomDialogFragment

class SettingPresenterImpl(val activity: BaseActivity, val view: ISettingView)
{
    companion object
    {
        // Serves both as the log tag and as the fragment tag for the dialog.
        private const val TAG = "SettingPresenterImpl"
    }

    //注销登录
    fun exitLogin(powerState: Boolean)
    {
        val dialog = CustomDialogFragment.newInstance(R.string.dialog_exit_login, object :CustomDialogFragment.DialogClickListener
        {
            override fun onSureClick()
            {
                LogUtil.i(TAG, "powerState", powerState, "开关机状态")
                if (powerState)
                {
                    // Sent before doExitLogin, so the command goes out before the logout request
                    // is made.
                    activity.sendCommand("04")
                }
                doExitLogin()
            }

            override fun onCancelClick()
            {
                LogUtil.i(TAG, "取消按钮的点击事件")
            }
        })
        // The user must press confirm or cancel, because back press and outside touches do not
        // close the dialog.
        dialog.isCancelable = false
        dialog.show(activity.supportFragmentManager, TAG)
    }

    private fun doExitLogin()
    {
        val retrofitManager = RetrofitManager.getInstance(activity)
        val observable = retrofitManager.apiService.doExitLogin()
        retrofitManager.getData(observable, object :RxObserver<BaseResponse<Any>>(activity)
        {
            override fun onSuccess(value: BaseResponse<Any>)
            {
                view.exitLoginSuccess()
            }

            override fun onError(errorCode: String, errorMsg: String)
            {
                // The base handler runs first, and then the view is told that logout failed.
                super.onError(errorCode, errorMsg)
                view.exitLoginFailure()
            }
        })
    }
}
