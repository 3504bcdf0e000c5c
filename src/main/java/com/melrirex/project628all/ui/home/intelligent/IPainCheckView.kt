/*
 * Callbacks for the pain check: a heart-rate code, a submitted HealthAndPain result, a failure for
 * each, and a completion signal.
 */
package com.melrirex.project628all.ui.home.intelligent

import com.melrirex.project628all.bean.HealthAndPain
import com.melrirex.project628all.ui.base.IBaseView

/**
 * 智能评估回调
 */
interface IPainCheckView : IBaseView {
    fun getHeartRateSuccess(code: String)
    fun getHeartRateFailure()
    fun putCheckSuccess(healthAndPain: HealthAndPain)
    fun putCheckFailure()
    fun getDataComplete()
}
