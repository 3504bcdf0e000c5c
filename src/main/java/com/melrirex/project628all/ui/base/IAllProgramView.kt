/*
 * Callbacks a view implements to receive the result of the all-program request.
 */
package com.melrirex.project628all.ui.base

import com.melrirex.project628all.bean.AllProgram

interface IAllProgramView : IBaseView {
    fun getAllProgramListSuccess(allProgram: AllProgram)

    fun getAllProgramListFailure()
}
