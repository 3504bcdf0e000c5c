/*
 * Callbacks that deliver a fetched Recommend on success, or a bare failure signal otherwise.
 */
package com.melrirex.project628all.ui.home

import com.melrirex.project628all.bean.Recommend
import com.melrirex.project628all.ui.base.IBaseView

/**
 * 接口界面
 */
interface IRecommendView: IBaseView {

    fun getIntelligentSuccess(recommend: Recommend)

    fun getIntelligentFailure()
}
