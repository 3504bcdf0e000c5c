/*
 * Screen callbacks for face registration and face login; only a successful login passes a User
 * along.
 */
package com.melrirex.project628all.ui.account.face

import com.melrirex.project628all.bean.User
import com.melrirex.project628all.ui.base.IBaseView

interface IFaceView:IBaseView {
    fun faceRegisterSuccess()
    fun faceRegisterFailure()
    fun faceLoginSuccess(user: User)
    fun faceLoginFailure()
}
