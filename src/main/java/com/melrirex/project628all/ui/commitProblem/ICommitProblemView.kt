/*
 * Callbacks the problem-submission presenter uses to report commit success or failure.
 */
package com.melrirex.project628all.ui.commitProblem

import com.melrirex.project628all.ui.base.IBaseView

interface ICommitProblemView : IBaseView {
    fun commitSuccess()
    fun commitFailure(err: String)
}
