/*
 * View callbacks reporting whether the user-info request returned a user.
 */
package com.melrirex.project628all.ui.base

import com.melrirex.project628all.bean.UserBean

interface IUserView : IBaseView {

    fun getUserInfoSuccess(userBean: UserBean)

    fun getUserInfoFailure()

}
