/*
 * Callbacks through which a view receives total-time data or an error message.
 */
package com.melrirex.project628all.ui.data.view

import com.melrirex.project628all.bean.TotalTimeBean

/**
 * 总时长的获取
 */
interface ITimeGetView {
    fun getDataTimeSuccess(dataBean: TotalTimeBean)
    fun getDataTimeFailure(error: String)
}
