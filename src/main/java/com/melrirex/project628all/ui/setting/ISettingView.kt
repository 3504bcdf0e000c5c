/*
 * Callbacks that tell the settings screen whether logging out succeeded or failed.
 */
package com.melrirex.project628all.ui.setting

import com.melrirex.project628all.ui.base.IBaseView

interface ISettingView: IBaseView 
{
    fun exitLoginSuccess()  //退出登录成功
    
    fun exitLoginFailure()  //退出登录失败
}
