/*
 * Callbacks for program generation from a pain check: a result code or a failure.
 */
package com.melrirex.project628all.ui.home.intelligent

import com.melrirex.project628all.ui.base.IBaseView

/**
 * 智能评估生成新程序回调
 */
interface IPainCheckResultView: IBaseView {
    fun newIntelligentSuccess(resultCode: String)
    fun newIntelligentFailure()
}
