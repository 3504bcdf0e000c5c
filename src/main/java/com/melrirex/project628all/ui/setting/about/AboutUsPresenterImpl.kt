/*
 * Runs two version checks for the about screen through one RetrofitManager taken at construction.
 * appUpdate builds an UpdateEvent from the app version code, SDK level and language code, with
 * phoneid and mac set to "unknown". It passes any returned UpdateInfo to the view and reports
 * failure on null data or an error. deviceUpdateCheck sends the stored serial number and app
 * version, then shows a toast with either the latest version or the up-to-date message.
 */
package com.melrirex.project628all.ui.setting.about

import android.content.Context
import android.os.Build

import com.melrirex.project628all.R
import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.UpdateInfo
import com.melrirex.project628all.bean.UpdateDeviceCheckBean
import com.melrirex.project628all.bean.event.UpdateDeviceCheckEvent
import com.melrirex.project628all.bean.event.UpdateEvent
import com.melrirex.project628all.database.DataManager
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver
import com.melrirex.project628all.ui.base.BaseActivity
import com.melrirex.project628all.util.AppUtil

class AboutUsPresenterImpl(val activity: BaseActivity, val view : IAboutUsView)
{
    private val mRetrofitManager: RetrofitManager
    
    init
    {
        mRetrofitManager = RetrofitManager.getInstance(activity)
    }
    
    //app更新
    fun appUpdate()
    {
        val updateEvent = UpdateEvent()
        updateEvent.phoneid = "unknown"
        updateEvent.appversion = AppUtil.getVersionCode(activity).toString()
        updateEvent.mac = "unknown"
        updateEvent.systype = 2
        updateEvent.sysversion = Build.VERSION.SDK_INT.toString()
        updateEvent.languagecode = AppUtil.getLanguageCode()
        
        val observable = mRetrofitManager.apiService.appUpdate(updateEvent)
        mRetrofitManager.getData(observable, object : RxObserver<BaseResponse<UpdateInfo>>(activity)
        {
            override fun onSuccess(value: BaseResponse<UpdateInfo>)
            {
                if (value.data != null)
                {
                    // This line runs only when data was non-null on the check just above.
                    view.appUpdateSuccess(value.data!!)
                }
                else
                {
                    view.appUpdateFailure()
                }
            }
            
            override fun onError(errorCode: String, errorMsg: String)
            {
                super.onError(errorCode, errorMsg)
                view.appUpdateFailure()
            }
        })
    }
    
    //设备更新检测
    fun deviceUpdateCheck(context: Context)
    {
        val event = UpdateDeviceCheckEvent()
        // Reads the serial number that DataManager holds at the moment of the call.
        event.sn = DataManager.getInstance().sn
        event.sysType = "1"
        event.appVersion = AppUtil.getVersionCode(context).toString()
        
        val observable = mRetrofitManager.apiService.deviceUpdateCheck(event)
        // Only onSuccess is overridden, so errors get just the base RxObserver handling.
        mRetrofitManager.getData(observable, object : RxObserver<BaseResponse<UpdateDeviceCheckBean>>(activity)
        {
            override fun onSuccess(value: BaseResponse<UpdateDeviceCheckBean>)
            {
                // An upgrade names the latest version; otherwise the chair is up to date.
                val centerResult = value.data?.centerResult
                // If data or centerResult is null, the safe-call chain gives null, which is not 1,
                // so the up-to-date toast shows. An isNeedUpgrade of 0 gives the same toast.
                if (centerResult?.isNeedUpgrade == 1) view.showToast(centerResult.latestVersion)
                else view.showToast(R.string.last_version)
            }
        })
    }
}
