/*
 * Callbacks for the about screen: update info when some is returned, or a failure notice
 * otherwise.
 */
package com.melrirex.project628all.ui.setting.about

import com.melrirex.project628all.bean.UpdateInfo
import com.melrirex.project628all.ui.base.IBaseView

interface IAboutUsView: IBaseView 
{
    fun appUpdateSuccess(updateInfo: UpdateInfo)
    
    fun appUpdateFailure()
}
