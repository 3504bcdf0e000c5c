/*
 * Drives the collection screen by loading the collected program list and deleting entries,
 * reporting each result to an ICollectView. One RetrofitManager, taken when the presenter is
 * built, serves every request. Loading always calls getDataComplete after either success or
 * failure, so the view can end its loading state. The two deleteCollect overloads differ only in
 * the request body handed to the API. Both treat errCode "0" as success and pass the caller's
 * position back so the view can remove that row.
 */
package com.melrirex.project628all.ui.collect

import android.content.Context

import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.Collect
import com.melrirex.project628all.bean.event.DeleteCollectEvent
import com.melrirex.project628all.bean.event.DeleteProgramEvent
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver
import com.melrirex.project628all.util.AppUtil
import com.melrirex.project628all.util.LogUtil

class CollectPresenterImpl(val context: Context,
                           val view: ICollectView) {
    companion object {
        private const val TAG = "CollectPresenterImpl"
    }

    /**
     * Shared by the list request and both delete requests in this presenter.
     */
    private val mRetrofitManager: RetrofitManager =
            RetrofitManager.getInstance(context)

    /**
     * 获取收藏列表
     * @param rows 条目
     */
    fun getCollectList(rows: Int, typeCode: String) {
        // Example: typeCode "628X" sends the central version from AppUtil, while an unlisted code
        // sends an empty string.
        val centerVersion: String
        when (typeCode) {
            "EC-628X-OGJ" -> {
                centerVersion = AppUtil.getCentralVersion()
            }
            "OG-8598" -> {
                centerVersion = AppUtil.getCentralVersion()
            }
            "628X" -> {
                centerVersion = AppUtil.getCentralVersion()
            }
            "EC-628X-04" -> {
                centerVersion = AppUtil.getCentralVersion()
            }
            else -> {
                centerVersion = ""
            }
        }
        LogUtil.i(TAG, "getCollectList ---中心版版本号--- centerVersion = $centerVersion")
        // The literal 1 is passed on every call, so only rows, the type code and the version vary
        // between requests.
        mRetrofitManager.getData(mRetrofitManager
                .apiService.getCollectList(1, rows, typeCode, centerVersion),
                object : RxObserver<BaseResponse<Collect>>(context) {
                    override fun onSuccess(value: BaseResponse<Collect>) {
                        if (value.data != null) {
                            // Only the list inside the payload reaches the view, not the rest of
                            // the Collect object.
                            val collectList = value.data!!.list
                            view.getCollectListSuccess(collectList)
                        } else {
                            view.getCollectListFailure()
                        }
                        // Called on both the success and the null-payload paths, matching the
                        // error path below, so completion always follows a result callback.
                        view.getDataComplete()
                    }

                    override fun onError(errorCode: String, errorMsg: String) {
                        super.onError(errorCode, errorMsg)
                        view.getCollectListFailure()
                        view.getDataComplete()
                    }
                })
    }

    /**
     * 删除收藏
     * @param position 当前item
     * @param deleteCollect 请求
     */
    fun deleteCollect(position: Int, deleteCollect: DeleteCollectEvent) {
        LogUtil.i(TAG, "deleteCollect --- position = $position")
        LogUtil.i(TAG, "deleteCollect --- deleteCollect = $deleteCollect")
        mRetrofitManager.getData(mRetrofitManager.apiService.deleteCollect(deleteCollect),
                object : RxObserver<BaseResponse<Any>>(context) {
                    override fun onSuccess(value: BaseResponse<Any>) {
                        // A response whose errCode is anything other than "0" counts as a failure
                        // even though the call itself completed.
                        if ("0" == value.errCode) {
                            // position is never sent to the server; it is handed back so the view
                            // knows which row to drop.
                            view.deleteCollectSuccess(position)
                        } else {
                            view.deleteCollectFailure()
                        }
                    }

                    override fun onError(errorCode: String, errorMsg: String) {
                        super.onError(errorCode, errorMsg)
                        view.deleteCollectFailure()
                    }
                })
    }

    /**
     * 删除收藏
     * @param position 当前item
     * @param deleteProgramEvent 请求
     */
    fun deleteCollect(position: Int, deleteProgramEvent: DeleteProgramEvent) {
        LogUtil.i(TAG, "deleteCollect --- position = $position")
        LogUtil.i(TAG, "deleteCollect --- deleteProgramEvent = $deleteProgramEvent")
        // Same flow as the other overload; which API deleteCollect runs is chosen by the type of
        // the event passed in.
        mRetrofitManager.getData(mRetrofitManager.apiService.deleteCollect(deleteProgramEvent),
                object : RxObserver<BaseResponse<Any>>(context) {
                    override fun onSuccess(value: BaseResponse<Any>) {
                        if ("0" == value.errCode) {
                            view.deleteCollectSuccess(position)
                        } else {
                            view.deleteCollectFailure()
                        }
                    }

                    override fun onError(errorCode: String, errorMsg: String) {
                        super.onError(errorCode, errorMsg)
                        view.deleteCollectFailure()
                    }
                })
    }
}
