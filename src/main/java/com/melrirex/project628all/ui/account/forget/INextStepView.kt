/*
 * Callbacks a password-reset screen implements so its presenter can report whether the password
 * change went through.
 */
package com.melrirex.project628all.ui.account.forget

import com.melrirex.project628all.ui.base.IBaseView

interface INextStepView : IBaseView{

    /**
     * 修改密码成功
     */
    fun changePasswordSuccess()

    /**
     * 修改密码失败
     */
    fun changePasswordFailure()
}
