/*
 * Collects sex, birthday, height, weight and tolerance for the user passed in as a UserBean extra
 * and saves them through UserInfoPresenterImpl. Each row starts out showing its hint string.
 * Tapping a row opens a picker from the presenter, and the presenter reports the choice back
 * through the show callbacks, which overwrite that row's text. Completing compares each row with
 * its hint, so a row still showing the hint counts as unanswered. When all rows are filled, the
 * values are parsed back out of the row text into an EditUserInfoEvent. Skipping or a successful
 * save finishes the screen, returning RESULT_OK only when the fromRegister extra was true.
 */
package com.melrirex.project628all.ui.account.register;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.UserAvatar;
import com.melrirex.project628all.bean.UserBean;
import com.melrirex.project628all.bean.event.EditUserInfoEvent;
import com.melrirex.project628all.database.DataManager;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.setting.userinfo.IUserInfoView;
import com.melrirex.project628all.ui.setting.userinfo.UserInfoPresenterImpl;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.widget.SettingItemView;

public class QuestionnaireActivity extends BaseActivity implements IUserInfoView, View.OnClickListener {

    private static final String TAG = QuestionnaireActivity.class.getSimpleName();

    private Resources mResources;

    private UserInfoPresenterImpl presenter;

    private SettingItemView itemSex;
    private SettingItemView itemBirthday;
    private SettingItemView itemHeight;
    private SettingItemView itemWeight;
    private SettingItemView itemTolerance;

    /**
     * Read from the Intent, defaulting to false; decides whether finishing reports RESULT_OK to
     * the caller.
     */
    private boolean fromRegister;

    /**
     * Supplies the id, header picture and nickname for the save; it is dereferenced without a null
     * check when completing, so the launching Intent has to carry it.
     */
    private UserBean userBean;

    @Override
    public int setLayoutId() {
        return R.layout.activity_questionnaire;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        showTopDivider(true);
        titleBar.setBackListener(this);
        /* 跳过 */
        titleBar.setRightText(R.string.skip);
        titleBar.setRightTextListener(this);
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);

        mResources = getResources();

        Intent intent = getIntent();
        userBean = (UserBean) intent.getSerializableExtra("userBean");
        fromRegister = intent.getBooleanExtra("fromRegister", false);

        itemSex = (SettingItemView) findViewById(R.id.item_sex);
        itemSex.setFunction(R.string.sex);
        // The hint text doubles as the unanswered marker checked in onClick, so a row counts as
        // empty exactly while its value equals this string.
        itemSex.setValue(mResources.getString(R.string.hint_sex));
        itemSex.setOnClickListener(this);

        itemBirthday = (SettingItemView) findViewById(R.id.item_birthday);
        itemBirthday.setFunction(R.string.birthday);
        itemBirthday.setValue(mResources.getString(R.string.hint_birthday));
        itemBirthday.setOnClickListener(this);

        itemHeight = (SettingItemView) findViewById(R.id.item_height);
        itemHeight.setFunction(R.string.height);
        itemHeight.setValue(mResources.getString(R.string.hint_height));
        itemHeight.setOnClickListener(this);

        itemWeight = (SettingItemView) findViewById(R.id.item_weight);
        itemWeight.setFunction(R.string.weight);
        itemWeight.setValue(mResources.getString(R.string.hint_weight));
        itemWeight.setOnClickListener(this);

        itemTolerance = (SettingItemView) findViewById(R.id.item_tolerance);
        itemTolerance.setFunction(R.string.tolerance);
        itemTolerance.setValue(mResources.getString(R.string.hint_tolerance));
        itemTolerance.setOnClickListener(this);

        findViewById(R.id.tv_register_complete).setOnClickListener(this);

        presenter = new UserInfoPresenterImpl(this, this);
    }

    /**
     * IUserInfoView requires the avatar and upload callbacks, but this screen edits no avatar, so
     * they do nothing.
     */
    @Override
    public void showAvatar(Uri uri) {

    }

    @Override
    public void showAvatar(int resId) {

    }

    @Override
    public void showSex(String sex) {
        LogUtil.i(TAG, "showSex --- sex = " + sex);
        itemSex.setValue(sex);
    }

    @Override
    public void showBirthDay(int year, int month, int day) {
        // Pads month and day to two digits, so 1990, 3, 7 becomes 1990-03-07; this text is what
        // AppUtil.getBirthday parses when saving.
        String monthStr = month < 10 ? "0" + month : month + "";
        String dayStr = day < 10 ? "0" + day : "" + day;

        itemBirthday.setValue(year + "-" + monthStr + "-" + dayStr);
    }

    @Override
    public void showHeight(double height) {
        LogUtil.i(TAG, "showHeight --- height = " + height);
        // The cast truncates, so 172.9 is shown as 172 followed by the unit; the saved height is
        // later parsed from this text, not taken from the double.
        itemHeight.setValue((int)height + mResources.getString(R.string.height_unit));
    }

    @Override
    public void showWeight(double weight) {
        LogUtil.i(TAG, "showWeight --- weight = " + weight);
        itemWeight.setValue((int)weight + mResources.getString(R.string.weight_unit));
    }

    @Override
    public void showTolerance(String toleranceStr) {
        LogUtil.i(TAG, "showTolerance --- toleranceStr = " + toleranceStr);
        itemTolerance.setValue(toleranceStr);
    }

    @Override
    public void uploadAvatarSuccess(UserAvatar userAvatar) {

    }

    @Override
    public void uploadAvatarFailure() {

    }

    @Override
    public void editCurrentUserInfoSuccess(EditUserInfoEvent editUserInfoEvent) {
        LogUtil.i(TAG, "editCurrentUserInfoSuccess --- 修改当前用户信息成功");
        // Marks the questionnaire as completed in DataManager before the screen closes.
        DataManager.getInstance().setCompleteQuestion(true);
        showToast(R.string.save_success);
        if (fromRegister){
            // RESULT_OK here lets RegisterSuccessActivity close itself as well.
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void editCurrentUserInfoFailure() {
        LogUtil.i(TAG, "editCurrentUserInfoFailure --- 修改当前用户信息失败");
        // The screen stays open with its answers, so pressing complete again retries the save.
        showToast(R.string.save_failure);
    }

    /**
     * Skipping saves nothing but still reports RESULT_OK when launched from registration, exactly
     * like a successful save.
     */
    private void onFinish(){
        if (fromRegister){
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_right:
                onFinish();
                break;
            case R.id.item_sex:
                // Each picker gets its own dialog type and a starting selection that AppUtil
                // computes from the row view.
                presenter.showPopupDialog(this, 2, AppUtil.getSelectSex(this, itemSex));
                break;
            case R.id.item_birthday:
                int[] birthdayArr = AppUtil.getSelectBirthday(this, itemBirthday);
                // When getSelectBirthday returns null, no picker opens; otherwise its three
                // entries are passed in array order.
                if (birthdayArr != null){
                    presenter.showPopupDialog(this, 3,
                            birthdayArr[0], birthdayArr[1], birthdayArr[2]);
                }
                break;
            case R.id.item_height:
                presenter.showPopupDialog(this, 4, AppUtil.getSelectHeight(this, itemHeight));
                break;
            case R.id.item_weight:
                presenter.showPopupDialog(this, 5, AppUtil.getSelectWeight(this, itemWeight));
                break;
            case R.id.item_tolerance:
                presenter.showPopupDialog(this, 7,
                        AppUtil.getSelectTolerance(this, itemTolerance));
                break;
            case R.id.tv_register_complete:
                // Checks run top to bottom and stop at the first unanswered row, whose hint string
                // is shown as the toast.
                if (mResources.getString(R.string.hint_sex).equals(itemSex.getValue())){
                    showToast(R.string.hint_sex);
                } else if (mResources.getString(R.string.hint_birthday).equals(itemBirthday.getValue())){
                    showToast(R.string.hint_birthday);
                } else if (mResources.getString(R.string.hint_height).equals(itemHeight.getValue())){
                    showToast(R.string.hint_height);
                } else if (mResources.getString(R.string.hint_weight).equals(itemWeight.getValue())){
                    showToast(R.string.hint_weight);
                } else if (mResources.getString(R.string.hint_tolerance).equals(itemTolerance.getValue())){
                    showToast(R.string.hint_tolerance);
                } else {
                    int userId = userBean.getId();
                    // With a user id of -1 nothing is saved and no message is shown.
                    if (-1 != userId){
                        EditUserInfoEvent editUserInfoEvent = new EditUserInfoEvent();
                        // Header picture and nickname are copied from the UserBean and sent
                        // unchanged alongside the new answers.
                        editUserInfoEvent.setHeaderPic(userBean.getHeaderPic());
                        editUserInfoEvent.setNickName(userBean.getNickName());
                        editUserInfoEvent.setSex(AppUtil.getSex(this, itemSex.getValue()));
                        editUserInfoEvent.setBirthday(AppUtil.getBirthday(itemBirthday.getValue()));
                        editUserInfoEvent.setHeight(AppUtil.getHeight(itemHeight.getValue()));
                        editUserInfoEvent.setWeight(AppUtil.getWeight(itemWeight.getValue()));
                        editUserInfoEvent.setTolerance(AppUtil.getTolerance(this, itemTolerance.getValue()));
                        LogUtil.i(TAG, "onClick --- editUserInfoEvent = " + editUserInfoEvent);
                        presenter.editSpecialUserInfo(userId, editUserInfoEvent);
                    }
                }
                break;
            default:
                break;
        }
    }
}
