/*
 * Callbacks the account presenter uses to report phone checks, code sending, code checking and
 * countdown ticks to the screen.
 */
package com.melrirex.project628all.ui.account

import com.melrirex.project628all.ui.base.IBaseView

interface IAccountView:IBaseView {
    fun checkPhoneSuccess()
    fun checkPhoneFailure()
    fun startTimer()
    fun checkCodeSuccess(phone:String,code:String)
    fun checkCodeFailure()
    fun onTimering(second:Int)
    fun onTimerFinish()
    fun getCodeSuccess()
    fun getCodeFailure()
}
