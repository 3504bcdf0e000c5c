/*
 * Callbacks reporting whether a massage-time upload succeeded or finally failed.
 */
package com.melrirex.project628all.ui.home

import com.melrirex.project628all.ui.base.IBaseView

interface IHomeView : IBaseView{
    fun commitTimeSuccess()
    fun commitTimeFailure()
}
