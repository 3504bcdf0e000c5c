/*
 * Shows the signed-in user's profile (avatar, nickname, sex, birthday, height, weight, tolerance
 * and account) from a UserBean passed in the launching intent, and lets each row except the
 * account be edited. Row clicks open the nickname screen or a presenter popup, and the chosen
 * value comes back through the show* callbacks or onActivityResult. Each callback compares the new
 * display text with the stored old* string and, only when it differs, updates the row and calls
 * doEditUserInfo, which sends all rows together. An avatar change goes through AvatarActivityUtil
 * and the activity results, then is uploaded, and its URL is sent with the other fields. The
 * network state is read once in initView, and a value of -1 turns every edit into a no-network
 * toast.
 */
package com.melrirex.project628all.ui.setting.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.UserAvatar;
import com.melrirex.project628all.bean.UserBean;
import com.melrirex.project628all.bean.event.EditUserInfoEvent;
import com.melrirex.project628all.constant.PermissionConstantsKt;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.user.EditNicknameActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.Constants;
import com.melrirex.project628all.util.AvatarActivityUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.NetworkUtil;
import com.melrirex.project628all.util.PhotoUtil;
import com.melrirex.project628all.widget.SettingItemView;

import java.io.File;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Acts as the presenter's view: the presenter opens pickers and uploads, then reports back through
 * the IUserInfoView callbacks below.
 */
public class UserInfoActivity extends BaseActivity implements IUserInfoView, View.OnClickListener {

    private static final String TAG = UserInfoActivity.class.getSimpleName();
    private UserInfoPresenterImpl presenter;
    private AvatarActivityUtil avatarUtil;
    /**
     * Holds the last avatar picked or generated; it is set just before upload and otherwise only
     * logged.
     */
    private Uri avatarUri = null;
    private UserBean userBean;
    private SimpleDraweeView ivAvatar;
    private SettingItemView itemNickname, itemSex, itemBirthday, itemHeight, itemWeight, itemTolerance;
    /**
     * Each holds the display string last shown in its row; the show* callbacks compare against it
     * so an unchanged pick sends no request.
     */
    private String oldNickname, oldSex, oldBirthday, oldHeight, oldWeight, oldTolerance;
    private Resources mResources;

    /**
     * Sampled once in initView and never refreshed, so a change in connectivity after the screen
     * opens is not seen by the edit checks.
     */
    private int networkInfo = -1;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBar.setTitleText(R.string.title_user);
        titleBar.setBackListener(this);
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);
        mResources = this.getResources();
        avatarUtil = new AvatarActivityUtil(this);
        networkInfo = NetworkUtil.getNetworkState(this);

        // 获取上一界面传递过来的 userBean 并判断数据有无传递进来
        userBean = (UserBean) getIntent().getSerializableExtra("userBean");
        if (userBean != null)
            LogUtil.i(TAG, "userBean", userBean, "用户信息实体类");

        // Everything below reads userBean directly, so the launching intent must carry it under
        // "userBean"; only the log call above checks for null.
        ivAvatar = findViewById(R.id.iv_avatar);
        ivAvatar.setImageURI(Uri.parse(userBean.getHeaderPic()));

        findViewById(R.id.constraint_layout_avatar).setOnClickListener(this);

        oldNickname = userBean.getNickName();
        itemNickname = findViewById(R.id.item_nickname);
        itemNickname.setFunction(R.string.nickname);
        itemNickname.setValue(oldNickname);
        itemNickname.setOnClickListener(this);

        // The old* values are formatted for display through AppUtil; doEditUserInfo turns the row
        // text back into request values with the matching AppUtil overloads.
        oldSex = AppUtil.getSex(this, userBean.getSex());
        itemSex = findViewById(R.id.item_sex);
        itemSex.setFunction(R.string.sex);
        itemSex.setValue(oldSex);
        itemSex.setOnClickListener(this);

        oldBirthday = AppUtil.getBirthday(this, userBean.getBirthday());
        itemBirthday = findViewById(R.id.item_birthday);
        itemBirthday.setFunction(R.string.birthday);
        itemBirthday.setValue(oldBirthday);
        itemBirthday.setOnClickListener(this);

        oldHeight = AppUtil.getHeight(userBean.getHeight());
        itemHeight = findViewById(R.id.item_height);
        itemHeight.setFunction(R.string.height);
        itemHeight.setValue(oldHeight);
        itemHeight.setOnClickListener(this);

        oldWeight = AppUtil.getWeight(userBean.getWeight());
        itemWeight = findViewById(R.id.item_weight);
        itemWeight.setFunction(R.string.weight);
        itemWeight.setValue(oldWeight);
        itemWeight.setOnClickListener(this);

        oldTolerance = AppUtil.getTolerance(this, userBean.getTolerance());
        itemTolerance = findViewById(R.id.item_tolerance);
        itemTolerance.setFunction(R.string.tolerance);
        itemTolerance.setValue(oldTolerance);
        itemTolerance.setOnClickListener(this);

        // The account row is read-only: it gets no click listener and its arrow is hidden.
        SettingItemView itemAccount = findViewById(R.id.item_account);
        itemAccount.setFunction(R.string.account);
        itemAccount.setValue(userBean.getUserName());
        itemAccount.hideArrayRight();

        // Created last, after every row exists, since its callbacks write to these views.
        presenter = new UserInfoPresenterImpl(this, this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_user;
    }

    /**
     * Code 200 matches the PermissionGen request made in onClick, so a grant continues straight
     * into avatar selection.
     */
    @PermissionSuccess(requestCode = 200)
    @Override
    public void onPermissionSuccess() {
        LogUtil.i(TAG, "写 SD 卡权限请求成功");
        presenter.selectAvatar(avatarUtil);
    }

    @PermissionFail(requestCode = 200)
    @Override
    public void onPermissionFailure() {
        LogUtil.i(TAG, "写 SD 卡权限请求失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result so PermissionGen can call the @PermissionSuccess or @PermissionFail
        // method for code 200.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void showAvatar(Uri uri) {
        LogUtil.i(TAG, "showAvatar --- avatarUri = " + avatarUri);
        LogUtil.i(TAG, "showAvatar --- uri = " + uri);
        // Without a network the picked image is dropped and avatarUri keeps its earlier value.
        if (networkInfo == -1)
            showToast(R.string.no_network);
        else {
            avatarUri = uri;
            doEditAvatar(avatarUri);
        }
    }

    @Override
    public void showAvatar(int avatar) {
        LogUtil.i(TAG, "showAvatar --- avatarUri = " + avatarUri);
        LogUtil.i(TAG, "showAvatar --- avatarRes = " + avatar);
        if (networkInfo == -1)
            showToast(R.string.no_network);
        else {
            Bitmap bitmap = BitmapFactory.decodeResource(mResources, avatar);
            // insertImage stores the bundled bitmap in the media store and returns its content URI
            // as a string, so a built-in avatar takes the same file-path upload as a photo.
            avatarUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
            doEditAvatar(avatarUri);
        }
    }

    @Override
    public void showSex(String sex) {
        LogUtil.i(TAG, "showSex --- oldSex = " + oldSex);
        LogUtil.i(TAG, "showSex --- sex = " + sex);
        if (networkInfo == -1)
            showToast(R.string.no_network);
        else if (!oldSex.equals(sex)) {
            oldSex = sex;
            itemSex.setValue(oldSex);
            // Passes the stored avatar URL so that saving other fields keeps the current picture.
            doEditUserInfo(userBean.getHeaderPic());
        }
    }

    @Override
    public void showBirthDay(int year, int month, int day) {
        LogUtil.i(TAG, "showBirthDay --- oldBirthday = " + oldBirthday);
        LogUtil.i(TAG, "showBirthDay --- birthday = " + AppUtil.getBirthday(year, month, day));
        if (networkInfo == -1)
            showToast(R.string.no_network);
        else {
            // Formats the picked date the same way as the row, so the equality check is on display
            // text.
            String birthday = AppUtil.getBirthday(year, month, day);
            if (!oldBirthday.equals(birthday)) {
                oldBirthday = birthday;
                itemBirthday.setValue(oldBirthday);
                doEditUserInfo(userBean.getHeaderPic());
            }
        }
    }

    @Override
    public void showHeight(double height) {
        LogUtil.i(TAG, "showHeight --- oldHeight = " + oldHeight);
        LogUtil.i(TAG, "showHeight --- AppUtil.getHeight(height) = " + AppUtil.getHeight(height));
        if (networkInfo == -1)
            showToast(R.string.no_network);
        else {
            // Two heights that format to the same text count as unchanged and send no request.
            String heightStr = AppUtil.getHeight(height);
            if (!oldHeight.equals(heightStr)) {
                oldHeight = heightStr;
                itemHeight.setValue(oldHeight);
                doEditUserInfo(userBean.getHeaderPic());
            }
        }
    }

    @Override
    public void showWeight(double weight) {
        LogUtil.i(TAG, "showWeight --- oldWeight = " + oldWeight);
        LogUtil.i(TAG, "showWeight --- AppUtil.getWeight(weight) = " + AppUtil.getWeight(weight));
        if (networkInfo == -1)
            showToast(R.string.no_network);
        else {
            // Same display-string comparison as height; only a different formatted weight triggers
            // a save.
            String weightStr = AppUtil.getWeight(weight);
            if (!oldWeight.equals(weightStr)) {
                oldWeight = weightStr;
                itemWeight.setValue(oldWeight);
                doEditUserInfo(userBean.getHeaderPic());
            }
        }
    }

    @Override
    public void showTolerance(String tolerance) {
        LogUtil.i(TAG, "showTolerance --- oldTolerance = " + oldTolerance);
        LogUtil.i(TAG, "showTolerance --- toleranceStr = " + tolerance);
        if (networkInfo == -1)
            showToast(R.string.no_network);
        else if (!oldTolerance.equals(tolerance)) {
            oldTolerance = tolerance;
            itemTolerance.setValue(oldTolerance);
            // The row now shows the new tolerance, which doEditUserInfo reads back when building
            // the request.
            doEditUserInfo(userBean.getHeaderPic());
        }
    }

    @Override
    public void uploadAvatarSuccess(UserAvatar userAvatar) {
        LogUtil.i(TAG, "上传头像成功");
        // The uploaded URL updates both the image and userBean, so later edits send this avatar
        // too.
        ivAvatar.setImageURI(userAvatar.getFileUrl());
        userBean.setHeaderPic(userAvatar.getFileUrl());
        // Sends the URL that was just uploaded. Other edits send the header pic stored in
        // userBean, which is updated above.
        doEditUserInfo(userAvatar.getFileUrl());
    }

    @Override
    public void uploadAvatarFailure() {
        LogUtil.i(TAG, "上传头像失败");
    }

    @Override
    public void editCurrentUserInfoSuccess(EditUserInfoEvent editUserInfoEvent) {
        LogUtil.i(TAG, "修改当前用户信息成功");
        LogUtil.i(TAG, "editCurrentUserInfoSuccess --- editUserInfoEvent = " + editUserInfoEvent);
        showToast(R.string.update_success);
        // Stores the tolerance from the event the presenter reports as saved, keeping the app-wide
        // value in step with the server.
        AppUtil.setMassageTolerance(editUserInfoEvent.getTolerance());
    }

    @Override
    public void editCurrentUserInfoFailure() {
        LogUtil.i(TAG, "修改当前用户信息失败");
        showToast(R.string.update_failure);
    }

    private void doEditAvatar(Uri uri) {
        // The URI is resolved to a file path for upload; an empty path means nothing is uploaded
        // and no message is shown.
        String realPath = PhotoUtil.getRealPath(this, uri);
        LogUtil.i(TAG, "doEditAvatar --- realPath = " + realPath);
        if (!TextUtils.isEmpty(realPath))
            presenter.uploadAvatar(new File(realPath));
    }

    /**
     * Builds the full profile from what the rows currently display, not from userBean, so every
     * edit resends all fields. For example, after a weight change the request still carries the
     * shown nickname, sex, birthday, height and tolerance. An id of -1 sends nothing.
     */
    private void doEditUserInfo(String headerPic) {
        EditUserInfoEvent editUserInfoEvent = new EditUserInfoEvent();
        editUserInfoEvent.setHeaderPic(headerPic);
        editUserInfoEvent.setNickName(itemNickname.getValue());
        editUserInfoEvent.setSex(AppUtil.getSex(this, itemSex.getValue()));
        editUserInfoEvent.setBirthday(AppUtil.getBirthday(itemBirthday.getValue()));
        editUserInfoEvent.setHeight(AppUtil.getHeight(itemHeight.getValue()));
        LogUtil.i(TAG, "doEditUserInfo --- itemWeight.getValue() = " + itemWeight.getValue());
        LogUtil.i(TAG, "doEditUserInfo --- AppUtil.getWeight(itemWeight.getValue() = " + AppUtil.getWeight(itemWeight.getValue()));
        editUserInfoEvent.setWeight(AppUtil.getWeight(itemWeight.getValue()));
        editUserInfoEvent.setTolerance(AppUtil.getTolerance(this, itemTolerance.getValue()));
        LogUtil.i(TAG, "doEditUserInfo --- editUserInfoEvent = " + editUserInfoEvent);
        int id = userBean.getId();
        if (-1 != id)
            presenter.editSpecialUserInfo(id, editUserInfoEvent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 修改昵称界面返回
        if (requestCode == Constants.REQUEST_CODE_EDIT_NICKNAME && resultCode == Constants.RESULT_CODE_EDIT_NICKNAME) {
            if (data != null) {
                if (networkInfo == -1)
                    showToast(R.string.no_network);
                else {
                    String newNickname = data.getStringExtra("resultNickname");
                    LogUtil.i(TAG, "onActivityResult --- oldNickname = " + oldNickname);
                    LogUtil.i(TAG, "onActivityResult --- newNickname = " + newNickname);
                    // newNickname is compared with the shown one, so returning the same name makes
                    // no request.
                    if (!newNickname.equals(oldNickname)) {
                        oldNickname = newNickname;
                        itemNickname.setValue(oldNickname);
                        doEditUserInfo(userBean.getHeaderPic());
                    }
                }
            }
        }

        // Avatar selection runs in steps: code 1 (gallery) and code 2 (camera) hand their result
        // to avatarUtil, and code 3 carries the finished avatar, which showAvatar passes on to
        // upload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:// 从相机请求
                    avatarUtil.cameraOver();
                    break;
                case 1:// 从相册请求
                    // A gallery result without data is ignored.
                    if (data != null) {
                        Uri uri = data.getData();
                        avatarUtil.galleryOver(uri);
                    }
                    break;
                case 3:
                    showAvatar(avatarUtil.avatarOver());
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.constraint_layout_avatar:
                // 从相机或相册获取头像
                if (PermissionConstantsKt.isM && avatarUtil.hasDeniedPermission()) {
                    PermissionGen.with(this).addRequestCode(200).permissions(PermissionConstantsKt.PERMISSION_LIST_AVATAR).request();  // 动态获取权限的方法
                } else
                    presenter.selectAvatar(avatarUtil);
                break;
            case R.id.item_nickname:
                // 修改昵称界面
                Intent intent = new Intent(this, EditNicknameActivity.class);
                // The current nickname is passed in; the edited one comes back in onActivityResult
                // under "resultNickname".
                intent.putExtra("nickname", itemNickname.getValue());
                startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_NICKNAME);
                break;
            case R.id.item_sex:
                // 弹出性别选择对话框
                int position = AppUtil.getSelectSex(this, itemSex);
                if (position == -1)
                    showToast(R.string.no_network);
                else
                    presenter.showPopupDialog(this, 2, position);
                break;
            case R.id.item_birthday:
                // 弹出生日选择对话框
                int[] birthday = AppUtil.getSelectBirthday(this, itemBirthday);
                if (birthday == null)
                    showToast(R.string.no_network);
                else
                    presenter.showPopupDialog(this, 3, birthday[0], birthday[1], birthday[2]);
                break;
            case R.id.item_height:
                // 弹出身高选择对话框
                int centimeter = AppUtil.getSelectHeight(this, itemHeight);
                if (centimeter == -1)
                    showToast(R.string.no_network);
                else
                    presenter.showPopupDialog(this, 4, centimeter);
                break;
            case R.id.item_weight:
                // 弹出体重选择对话框
                int kilogram = AppUtil.getSelectWeight(this, itemWeight);
                if (kilogram == -1)
                    showToast(R.string.no_network);
                else
                    presenter.showPopupDialog(this, 5, kilogram);
                break;
            case R.id.item_tolerance:
                // 弹出体质选择对话框
                int position7 = AppUtil.getSelectTolerance(this, itemTolerance);
                if (position7 == -1)
                    showToast(R.string.no_network);
                else
                    presenter.showPopupDialog(this, 7, position7);
                break;
        }
    }
}
