/*
 * Callbacks the login presenter uses to report password login, third-party login and third-party
 * authorization results. A failed third-party login returns the BindThirdEvent so the screen can
 * reuse it.
 */
package com.melrirex.project628all.ui.account.login

import com.melrirex.project628all.bean.User
import com.melrirex.project628all.bean.event.BindThirdEvent
import com.melrirex.project628all.ui.base.IBaseView

interface ILoginView : IBaseView {
    /**
     * 登录成功
     */
    fun loginSuccess(user: User)

    /**
     * 登录失败
     */
    fun loginFailure()

    /**
     * 第三方登录成功
     */
    fun thirdLoginSuccess(user: User)

    /**
     * 第三方登录失败 (接口返回的失败)
     */
    fun thirdLoginFailure(bindThirdEvent: BindThirdEvent)

    /**
     * 第三方授权登录成功 (umeng授权成功)
     */
    fun thirdAuthorizationSuccess(bindThirdEvent: BindThirdEvent)
}
