/*
 * Callbacks the next registration step receives from its presenter: showing an avatar from a
 * bundled resource or a Uri, plus upload and registration outcomes.
 */
package com.melrirex.project628all.ui.account.register

import android.net.Uri

import com.melrirex.project628all.bean.User
import com.melrirex.project628all.bean.UserAvatar
import com.melrirex.project628all.ui.base.IBaseView

interface INextStepView : IBaseView {

    fun showAvatar(avatarRes: Int)

    fun showAvatar(file: Uri)

    fun uploadAvatarSuccess(userAvatar: UserAvatar)

    fun uploadAvatarFailure()

    fun doRegisterSuccess(user: User)

    fun doRegisterFailure()
}
