package com.melrirex.project628all.ui.home.massage

import com.melrirex.project628all.bean.IsCollect
import com.melrirex.project628all.ui.base.IBaseView

/**
 * Each request reports back through exactly one method of its success/failure pair. Missing
 * response data counts as a failure.
 */
interface IMassageView : IBaseView {
    //region 是否收藏
    /**
     * 是否已收藏成功
     */
    fun isCollectSuccess(isCollect: IsCollect)

    /**
     * 是否已收藏失败
     */
    fun isCollectFailure()
    //endregion 是否收藏

    //region 增加收藏
    /**
     * 收藏成功
     */
    fun collectSuccess(programName: String)

    /**
     * 收藏失败
     */
    fun collectFailure()
    //endregion 增加收藏

    //region 删除收藏
    /**
     * 删除收藏成功
     */
    fun deleteCollectSuccess()

    /**
     * 删除收藏失败
     */
    fun deleteCollectFailure()
    //endregion 删除收藏
}
