/*
 * Callbacks a view implements to get the account check result; success passes the checked phone
 * and the returned Account.
 */
package com.melrirex.project628all.ui.setting.check

import com.melrirex.project628all.bean.Account
import com.melrirex.project628all.ui.base.IBaseView

/**
 * 类名:    ICheckAccountView
 *
 * 功能:    校验账号的View接口
 *
 */
interface ICheckAccountView : IBaseView {

    fun checkAccountSuccess(phone: String, account: Account)

    fun checkAccountFailure()

}
