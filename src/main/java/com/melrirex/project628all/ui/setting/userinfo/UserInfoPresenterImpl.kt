/*
 * Drives the user-info settings screen by opening PopupDialogFragment pickers and pushing the
 * chosen values to IUserInfoView, and by sending avatar uploads and profile edits through
 * RetrofitManager. Picker callbacks store the selected display strings in the presenter's fields,
 * which start at the "-1" sentinel. The matching done callback then shows the stored value, or
 * falls back to the dialog's default index if no change was reported. Network calls pass an
 * RxObserver to getData, whose onSuccess or onError forwards the result to the view. Because the
 * fields are never reset, a value picked in one dialog is still held when a later dialog of the
 * same type opens.
 */
package com.melrirex.project628all.ui.setting.userinfo

import com.melrirex.project628all.R
import com.melrirex.project628all.bean.BaseResponse
import com.melrirex.project628all.bean.UserAvatar
import com.melrirex.project628all.bean.event.EditUserInfoEvent
import com.melrirex.project628all.network.RetrofitManager
import com.melrirex.project628all.network.RxObserver
import com.melrirex.project628all.ui.base.BaseActivity
import com.melrirex.project628all.util.AvatarActivityUtil
import com.melrirex.project628all.util.AvatarFragmentUtil
import com.melrirex.project628all.util.LogUtil
import com.melrirex.project628all.widget.NumberPickerView
import com.melrirex.project628all.widget.PopupDialogFragment
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * @Desc 个人信息界面 - Presenter层数据处理实现类
 */
class UserInfoPresenterImpl(val activity: BaseActivity, val view: IUserInfoView) {

    /**
     * Created once from the activity and shared by uploadAvatar and editSpecialUserInfo for both
     * the API service and the getData subscription.
     */
    private val mRetrofitManager: RetrofitManager = RetrofitManager.getInstance(activity)

    /**
     * "-1" means no change callback has arrived yet; each done handler swaps it for the default
     * entry before showing it, so the view never receives "-1" from these fields.
     */
    private var sex = "-1" // 用户性别
    private var year = "-1" // 出生时间-年
    private var month = "-1" // 出生时间-月
    private var day = "-1" // 出生时间-日
    private var height = "-1" // 身高
    private var weight = "-1" // 体重
    private var tolerate = "-1" // 字号耐受度

    /**
     * 选择用户头像 ---------- AvatarActivityUtil
     */
    fun selectAvatar(avatarUtil: AvatarActivityUtil) {
        // Both selectAvatar overloads pass popup type 1 and differ only in which avatar util
        // receives the camera and gallery requests.
        val dialogFragment = PopupDialogFragment.newInstance(1)
        dialogFragment.show(activity.supportFragmentManager, TAG)
        // Set after show, so the chooser cannot be dismissed by back press or outside touch and
        // must be closed from its own controls.
        dialogFragment.isCancelable = false
        // 设置头像选中的结果监听
        dialogFragment.setAvatarSelectListener(object : PopupDialogFragment.OnAvatarSelectListener {
            override fun onQuickSelect(avatarPosition: Int) {
                LogUtil.i(TAG, "avatarPosition", avatarPosition, "选中的位置")
                // Positions 1 to 4 pick a preset square avatar; any other position reaches no
                // branch, so nothing is shown and no upload starts from here.
                when (avatarPosition) {
                    1 -> view.showAvatar(R.mipmap.ic_avatar_father_square)
                    2 -> view.showAvatar(R.mipmap.ic_avatar_mother_square)
                    3 -> view.showAvatar(R.mipmap.ic_avatar_grandfather_square)
                    4 -> view.showAvatar(R.mipmap.ic_avatar_grandmother_square)
                }
            }

            override fun onTakePhoto() {
                // The capture and crop flow belongs to the util, and its result comes back outside
                // this presenter.
                avatarUtil.takePhotoPrepare()
            }

            override fun onSelectPhoto() {
                avatarUtil.selectPhotoPrepare()
            }
        })
    }

    /**
     * 选择用户头像 ---------- AvatarFragmentUtil
     */
    fun selectAvatar(avatarUtil: AvatarFragmentUtil) {
        // The dialog is still attached to the activity's fragment manager even when the avatar
        // util is fragment-based.
        val dialogFragment = PopupDialogFragment.newInstance(1)
        dialogFragment.show(activity.supportFragmentManager, TAG)
        dialogFragment.isCancelable = false
        // 设置头像选中的结果监听
        dialogFragment.setAvatarSelectListener(object : PopupDialogFragment.OnAvatarSelectListener {
            override fun onQuickSelect(avatarPosition: Int) {
                when (avatarPosition) {
                    1 -> view.showAvatar(R.mipmap.ic_avatar_father_square)
                    2 -> view.showAvatar(R.mipmap.ic_avatar_mother_square)
                    3 -> view.showAvatar(R.mipmap.ic_avatar_grandfather_square)
                    4 -> view.showAvatar(R.mipmap.ic_avatar_grandmother_square)
                }
            }

            override fun onTakePhoto() {
                avatarUtil.takePhotoPrepare()
            }

            override fun onSelectPhoto() {
                avatarUtil.selectPhotoPrepare()
            }
        })
    }

    /**
     * 修改个人信息 ---------- 显示性别、身高、体重、年份等弹框
     *
     * @param activity     Activity
     * @param popupType    底部弹框的类型
     * @param defaultValue 默认选择值
     */
    fun showPopupDialog(activity: BaseActivity, popupType: Int, defaultValue: Int) {
        // The activity parameter shadows the class property, so the dialog is shown on whichever
        // activity the caller passes.
        LogUtil.i(TAG, "defaultValue", defaultValue, "默认选择值")
        val dialogFragment = PopupDialogFragment.newInstance(popupType, defaultValue)
        dialogFragment.show(activity.supportFragmentManager, TAG)
        dialogFragment.isCancelable = false
        // 设置修改个人信息弹框的监听事件
        dialogFragment.setValueChangeListener(object : PopupDialogFragment.OnValueChangeListener {
            // The single-value dialog leaves the date callbacks empty, because only onValueChange
            // and onValueDone are used for sex, height, weight and tolerance.
            override fun onYearValueChange(picker: NumberPickerView, oldVal: Int, newVal: Int) {}

            override fun onMonthValueChange(picker: NumberPickerView, oldVal: Int, newVal: Int) {}

            override fun onDayValueChange(picker: NumberPickerView, oldVal: Int, newVal: Int) {}

            override fun onDateValueDone(pickerYear: NumberPickerView, pickerMonth: NumberPickerView, pickerDay: NumberPickerView) {

            }

            override fun onValueChange(picker: NumberPickerView, oldVal: Int, newVal: Int, popupType: Int) {
                // 获取对应索引的值
                val currentValue = picker.displayedValues[newVal - picker.minValue]
                LogUtil.i(TAG, "currentValue", currentValue, "当前选择的值")
                // Only popup types 2, 4, 5 and 7 are stored; any other type is logged and dropped.
                when (popupType) {
                    2 -> sex = currentValue // 性别
                    4 -> height = currentValue // 身高
                    5 -> weight = currentValue // 体重
                    7 -> tolerate = currentValue // 字号耐受度
                }
            }

            override fun onValueDone(picker: NumberPickerView, popupType: Int) {
                LogUtil.i(TAG, "popupType", popupType, "底部弹框的类型")
                when (popupType) {
                    2 -> { // 性别
                        if ("-1" == sex) {
                            // defaultValue is read directly as an index into displayedValues, so
                            // for an untouched picker the entry at the caller's default index is
                            // shown.
                            sex = picker.displayedValues[defaultValue]
                        }
                        view.showSex(sex)
                    }

                    4 -> { // 身高
                        if ("-1" == height) {
                            height = picker.displayedValues[defaultValue]
                        }
                        // The stored string is parsed as a Double, so height entries must be
                        // numeric text; for example "170" reaches the view as 170.0.
                        view.showHeight(java.lang.Double.valueOf(height))
                    }

                    5 -> { // 体重
                        if ("-1" == weight) {
                            weight = picker.displayedValues[defaultValue]
                        }
                        // Weight takes the same path as height, including the numeric parsing
                        // before showWeight.
                        view.showWeight(java.lang.Double.valueOf(weight))
                    }

                    7 -> { // 字号耐受度
                        if ("-1" == tolerate) {
                            tolerate = picker.displayedValues[defaultValue]
                        }
                        view.showTolerance(tolerate)
                    }
                }
            }
        })
    }

    /**
     * 修改个人信息 ---------- 显示出生年月弹框
     *
     * @param activity  Activity
     * @param popupType 底部弹框类型
     * @param yearValue 年份默认选中值
     */
    fun showPopupDialog(activity: BaseActivity, popupType: Int, yearValue: Int, monthValue: Int, dayValue: Int) {
        // Birthday variant: three pickers report separately, and onDateValueDone assembles year,
        // month and day.
        LogUtil.i(TAG, "popupType", popupType, "底部弹框的类型")
        LogUtil.i(TAG, "yearValue", yearValue, "年默认选择值")
        LogUtil.i(TAG, "monthValue", monthValue, "月默认选择值")
        LogUtil.i(TAG, "dayValue", dayValue, "日默认选择值")

        val dialogFragment = PopupDialogFragment.newInstance(popupType, yearValue, monthValue, dayValue)
        dialogFragment.show(activity.supportFragmentManager, TAG)
        dialogFragment.isCancelable = false
        // 设置修改个人信息弹框的监听事件
        dialogFragment.setValueChangeListener(object : PopupDialogFragment.OnValueChangeListener {
            override fun onYearValueChange(picker: NumberPickerView, oldVal: Int, newVal: Int) {
                // Uses the same minValue offset as onValueChange, applied per picker; month and
                // day do the same below.
                val currentYearValue = picker.displayedValues[newVal - picker.minValue]
                year = currentYearValue
                LogUtil.i(TAG, "onYearValueChange --- year = $year")
            }

            override fun onMonthValueChange(picker: NumberPickerView, oldVal: Int, newVal: Int) {
                val currentMonthValue = picker.displayedValues[newVal - picker.minValue]
                month = currentMonthValue
                LogUtil.i(TAG, "onMonthValueChange --- month = $month")
            }

            override fun onDayValueChange(picker: NumberPickerView, oldVal: Int, newVal: Int) {
                val currentDayValue = picker.displayedValues[newVal - picker.minValue]
                day = currentDayValue
                LogUtil.i(TAG, "onDayValueChange --- day = $day")
            }

            override fun onDateValueDone(pickerYear: NumberPickerView, pickerMonth: NumberPickerView, pickerDay: NumberPickerView) {
                // 获取年、月、日默认的选择的值
                if ("-1" == year) {
                    // yearValue, monthValue and dayValue are used as direct indexes here,
                    // mirroring the single-value fallback.
                    year = pickerYear.displayedValues[yearValue]
                }
                if ("-1" == month) {
                    month = pickerMonth.displayedValues[monthValue]
                }
                if ("-1" == day) {
                    day = pickerDay.displayedValues[dayValue]
                }
                // 显示生日
                view.showBirthDay(year.toInt(), month.toInt(), day.toInt())
            }

            // The date dialog leaves the single-value callbacks empty, so the sex, height, weight
            // and tolerance fields are untouched here.
            override fun onValueChange(picker: NumberPickerView, oldVal: Int, newVal: Int, popupType: Int) {}

            override fun onValueDone(picker: NumberPickerView, popupType: Int) {

            }
        })
    }

    /**
     * 个人中心之（个人信息）----------上传头像到服务器
     */
    fun uploadAvatar(file: File) {
        // 创建 RequestBody 实例，用来封装构建的 file 参数
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // MultipartBody.Part 和后端约定好 key
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // 添加观察者
        mRetrofitManager.getData(mRetrofitManager.apiService.editUserAvatar(body), object : RxObserver<BaseResponse<UserAvatar>>(activity) {
            // A response without data is reported as a failed upload rather than a success.
            override fun onSuccess(value: BaseResponse<UserAvatar>) {
                val userAvatar = value.data
                if (userAvatar != null) {
                    view.uploadAvatarSuccess(userAvatar)
                } else {
                    view.uploadAvatarFailure()
                }
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                // The base RxObserver handling runs first, then the view is told the upload
                // failed.
                super.onError(errorCode, errorMsg)
                // 上传头像到服务器失败
                view.uploadAvatarFailure()
            }
        })
    }

    /**
     * 编辑修改当前用户信息
     *
     * @param userId            用户ID
     * @param editUserInfoEvent 需要编辑修改的用户信息
     */
    fun editSpecialUserInfo(userId: Int, editUserInfoEvent: EditUserInfoEvent?) {
        // The user id is sent as a string, and the event goes to the API as given, including null.
        mRetrofitManager.getData(mRetrofitManager.apiService.editSpecialUserInfo(userId.toString(), editUserInfoEvent), object : RxObserver<BaseResponse<Any>>(activity) {
            override fun onSuccess(value: BaseResponse<Any>) {
                // The same event object is handed back so the view can apply the edits it sent;
                // the non-null assertion means callers must pass a non-null event.
                view.editCurrentUserInfoSuccess(editUserInfoEvent!!)
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                // errorMsg may be null and is passed to showToast unchanged before the failure
                // callback.
                view.showToast(errorMsg) // 修改失败，提示用户
                view.editCurrentUserInfoFailure()
            }
        })
    }


    companion object {
        /**
         * Used as the log tag and as the fragment tag for every dialog this presenter shows.
         */
        private const val TAG = "UserInfoPresenterImpl"
    }
}
