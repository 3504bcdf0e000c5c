/*
 * Callbacks for the collection screen: list success or failure, a completion signal after either,
 * and delete results keyed by row position.
 */
package com.melrirex.project628all.ui.collect

import com.melrirex.project628all.bean.CollectProgram
import com.melrirex.project628all.ui.base.IBaseView

interface ICollectView : IBaseView {
    fun getDataComplete()

    fun getCollectListSuccess(collectList: List<CollectProgram>)

    fun getCollectListFailure()

    fun deleteCollectSuccess(position: Int)

    fun deleteCollectFailure()
}
