/*
 * Callbacks for binding a third-party account: a User on success, or failure.
 */
package com.melrirex.project628all.ui.account.third

import com.melrirex.project628all.bean.User
import com.melrirex.project628all.ui.base.IBaseView

interface IThirdAccountView : IBaseView {
    fun bindThirdSuccess(user: User)

    fun bindThirdFailure()
}
