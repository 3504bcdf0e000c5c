/*
 * Callbacks a presenter uses to give the main screen device-list results and to load a page by
 * position.
 */
package com.melrirex.project628all.ui.main

import com.melrirex.project628all.bean.Device
import com.melrirex.project628all.ui.base.IBaseView

interface IMainView:IBaseView
{
    fun getDeviceListSuccess(deviceList: MutableList<Device>) //设备列表

    fun getDeviceListFailure()//获取设备列表失败

    fun initMainFragment(position: Int)    //加载主页面
}
