/*
 * Sends favourite requests for the massage screen to the remote API and reports each outcome back
 * to an IMassageView. Each public method builds an observable from the RetrofitManager's API
 * service and passes it to getData with an RxObserver built on the activity. The observer turns
 * the response into a success or failure callback on the view. The add and delete calls count
 * errCode "0" as success, while the status check counts a non-null data payload as success. The
 * activity, view and manager set in init are shared by every call, and the overloads differ only
 * in which event type they send.
 */
package com.melrirex.project628all.ui.home.massage

import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.IsCollect
import com.melrirex.project628all.bean.event.CollectEvent
import com.melrirex.project628all.bean.event.CollectProgramEvent
import com.melrirex.project628all.bean.event.DeleteCollectEvent
import com.melrirex.project628all.bean.event.DeleteProgramEvent
import com.melrirex.project628all.bean.event.IsCollectEvent
import com.melrirex.project628all.bean.event.IsProgramCollectEvent
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver
import com.melrirex.project628all.ui.base.BaseActivity
import com.melrirex.project628all.util.LogUtil

/**
 * 按摩界面的Presenter的实现类
 */
class MassagePresenterImpl(activity: BaseActivity, view: IMassageView) {

    /**
     * Passed to RetrofitManager.getInstance and to every RxObserver this class creates.
     */
    val activity: BaseActivity
    val view: IMassageView
    private val mRetrofitManager: RetrofitManager

    init {
        this.activity = activity
        this.view = view
        // Fetched once, so all six requests go through this same manager instance.
        this.mRetrofitManager = RetrofitManager.getInstance(activity)
    }

    /**
     * 是否被收藏
     *
     * @param isCollectEvent
     */
    fun isCollect(isCollectEvent: IsCollectEvent) {
        // Success here depends only on data being non-null, not on errCode. A response with a
        // non-"0" errCode but a data payload still reaches isCollectSuccess.
        val observable = mRetrofitManager.getApiService().isCollect(isCollectEvent.programId, isCollectEvent.typeCode)
        mRetrofitManager.getData(observable, object : RxObserver<BaseResponse<IsCollect>>(activity) {
            override fun onSuccess(value: BaseResponse<IsCollect>) {
                if (value.data != null) {
                    view.isCollectSuccess(value.data!!)
                } else {
                    view.isCollectFailure()
                }
            }

            // super.onError runs first, so RxObserver's own error handling happens before the view
            // hears that the check failed.
            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                view.isCollectFailure()
            }
        })
    }

    /**
     * 是否被收藏
     *
     * @param isProgramCollectEvent
     */
    fun isCollect(isProgramCollectEvent: IsProgramCollectEvent) {
        // Same flow as the other overload, but it sends command where that one sends programId.
        // Both report through the same view callbacks, so the view cannot tell which overload
        // answered.
        val observable = mRetrofitManager.getApiService().isCollect(isProgramCollectEvent.command, isProgramCollectEvent.typeCode)
        mRetrofitManager.getData(observable, object : RxObserver<BaseResponse<IsCollect>>(activity) {
            override fun onSuccess(value: BaseResponse<IsCollect>) {
                if (value.data != null) {
                    view.isCollectSuccess(value.data!!)
                } else {
                    view.isCollectFailure()
                }
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                view.isCollectFailure()
            }
        })
    }

    /**
     * 增加收藏
     *
     * @param collectProgramEvent
     */
    fun collect(collectProgramEvent: CollectProgramEvent) {
        LogUtil.i(TAG, "collect --- collectProgramEvent = $collectProgramEvent")
        val observable = mRetrofitManager.getApiService().collect(collectProgramEvent)
        mRetrofitManager.getData(observable, object : RxObserver<BaseResponse<Any>>(activity) {
            override fun onSuccess(value: BaseResponse<Any>) {
                // Only the exact string "0" counts as success. Any other code, including a null
                // errCode, goes to collectFailure.
                if ("0" == value.errCode) {
                    // The name comes from the request event, not from the response, so the view
                    // gets back what the caller sent.
                    view.collectSuccess(collectProgramEvent.programName)
                } else {
                    view.collectFailure()
                }
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                view.collectFailure()
            }
        })
    }

    /**
     * 增加收藏
     *
     * @param collectEvent
     */
    fun collect(collectEvent: CollectEvent) {
        // Same flow as the CollectProgramEvent overload, with a CollectEvent as the request body.
        LogUtil.i(TAG, "collect --- collectEvent = $collectEvent")
        val observable = mRetrofitManager.getApiService().collect(collectEvent)
        mRetrofitManager.getData(observable, object : RxObserver<BaseResponse<Any>>(activity) {
            override fun onSuccess(value: BaseResponse<Any>) {
                if ("0" == value.errCode) {
                    view.collectSuccess(collectEvent.programName)
                } else {
                    view.collectFailure()
                }
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                view.collectFailure()
            }
        })
    }

    /**
     * 删除收藏
     *
     * @param deleteCollect
     */
    fun deleteCollect(deleteCollect: DeleteCollectEvent) {
        LogUtil.i(TAG, "deleteCollect --- deleteCollect = $deleteCollect")
        val observable = mRetrofitManager.getApiService().deleteCollect(deleteCollect)
        mRetrofitManager.getData(observable, object : RxObserver<BaseResponse<Any>>(activity) {
            override fun onSuccess(value: BaseResponse<Any>) {
                // Uses the same "0" rule as collect. deleteCollectSuccess takes no argument, so
                // the view must already know which item was removed.
                if ("0" == value.errCode) {
                    view.deleteCollectSuccess()
                } else {
                    view.deleteCollectFailure()
                }
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                view.deleteCollectFailure()
            }
        })
    }

    /**
     * 删除收藏
     *
     * @param deleteProgramEvent
     */
    fun deleteCollect(deleteProgramEvent: DeleteProgramEvent) {
        LogUtil.i(TAG, "deleteCollect --- deleteProgramEvent = $deleteProgramEvent")
        // Same as the DeleteCollectEvent overload, and both report to the same view callbacks.
        val observable = mRetrofitManager.getApiService().deleteCollect(deleteProgramEvent)
        mRetrofitManager.getData(observable, object : RxObserver<BaseResponse<Any>>(activity) {
            override fun onSuccess(value: BaseResponse<Any>) {
                if ("0" == value.errCode) {
                    view.deleteCollectSuccess()
                } else {
                    view.deleteCollectFailure()
                }
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                view.deleteCollectFailure()
            }
        })
    }

    companion object {
        /**
         * Tag used by the LogUtil.i calls in collect and deleteCollect.
         */
        private const val TAG = "MassagePresenterImpl"
    }
}
