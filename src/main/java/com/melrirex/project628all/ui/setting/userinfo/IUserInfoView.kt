/*
 * Callbacks for a user info screen. The show methods each render one profile field. The upload and
 * edit pairs report whether a request succeeded.
 */
package com.melrirex.project628all.ui.setting.userinfo

import android.net.Uri
import com.melrirex.project628all.bean.UserAvatar
import com.melrirex.project628all.bean.event.EditUserInfoEvent
import com.melrirex.project628all.ui.base.IBaseView

interface IUserInfoView : IBaseView {
    fun showBirthDay(year: Int, month: Int, day: Int)
    fun showWeight(weight: Double)
    fun showHeight(height: Double)
    fun showSex(sex: String)
    fun showTolerance(tolerance: String)
    fun showAvatar(avatarRes: Int)
    /**
     * Overload of showAvatar for an image given by Uri instead of a resource id.
     */
    fun showAvatar(uri: Uri)
    fun uploadAvatarSuccess(userAvatar: UserAvatar)
    fun uploadAvatarFailure()
    fun editCurrentUserInfoSuccess(editUserInfoEvent: EditUserInfoEvent)
    fun editCurrentUserInfoFailure()
}
