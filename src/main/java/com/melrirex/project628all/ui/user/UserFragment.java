/*
 * Shows the user's profile rows and avatar and saves edits to the server. getData loads the user
 * through userPresenter; getUserInfoSuccess keeps the UserBean, re-reads the network state and
 * fills each row plus an old* copy of its text. Row taps open a picker through presenter, or
 * EditNicknameActivity for the nickname; the show* callbacks and onActivityResult compare the new
 * text with the old* copy and call doEditUserInfo on a change. Avatar picks end in an upload whose
 * returned URL is saved the same way. Every save outcome reloads the user, and -1 in networkInfo
 * blocks all edits.
 */
package com.melrirex.project628all.ui.user;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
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
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.ui.base.IUserView;
import com.melrirex.project628all.ui.base.UserPresenterImpl;
import com.melrirex.project628all.ui.main.MainDActivity;
import com.melrirex.project628all.ui.setting.userinfo.IUserInfoView;
import com.melrirex.project628all.ui.setting.userinfo.UserInfoPresenterImpl;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.Constants;
import com.melrirex.project628all.util.AvatarFragmentUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.NetworkUtil;
import com.melrirex.project628all.util.PhotoUtil;
import com.melrirex.project628all.widget.SettingItemView;

import java.io.File;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 用户界面
 */
public class UserFragment extends BaseFragment implements IUserInfoView, IUserView, View.OnClickListener {

    private static final String TAG = UserFragment.class.getSimpleName();
    /**
     * MainDActivity
     */
    private MainDActivity activity;
    /**
     * 修改头像自定义类
     */
    private AvatarFragmentUtil avatarUtil;
    /**
     * 头像地址
     */
    private Uri avatarUri = null;
    /**
     * 网络状态，-1 表示无网络
     */
    private int networkInfo = -1;
    /**
     * Rows are bound in initView; doEditUserInfo reads their displayed text back as the source of
     * every field it sends.
     */
    private SimpleDraweeView ivAvatar;
    private SettingItemView itemNickname;
    private SettingItemView itemSex;
    private SettingItemView itemBirthday;
    private SettingItemView itemHeight;
    private SettingItemView itemWeight;
    private SettingItemView itemTolerance;
    /**
     * 原昵称
     */
    private String oldNickname;
    /**
     * 原性别
     */
    private String oldSex;
    /**
     * 原生日
     */
    private String oldBirthday;
    /**
     * 原身高
     */
    private String oldHeight;
    /**
     * 原体重
     */
    private String oldWeight;
    /**
     * 原耐受力
     */
    private String oldTolerance;
    /**
     * 实体 Presenter
     */
    private UserInfoPresenterImpl presenter;
    /**
     * 实体 Presenter
     */
    private UserPresenterImpl userPresenter;
    /**
     * 用户信息 Bean 类
     */
    private UserBean userBean;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public void initView(View view) {
        // The cast requires the host to be MainDActivity; activity is then the Context for the
        // presenters, the network check and the AppUtil conversions.
        activity = (MainDActivity) getActivity();
        avatarUtil = new AvatarFragmentUtil(this);
        // Starting network state; -1 makes every edit path show the no-network toast until
        // getUserInfoSuccess samples it again.
        networkInfo = NetworkUtil.getNetworkState(activity);
        /* 用户信息 */
        ivAvatar = view.findViewById(R.id.iv_avatar);
        view.findViewById(R.id.constraint_layout_avatar).setOnClickListener(this);
        itemNickname = view.findViewById(R.id.item_nickname);
        itemNickname.setFunction(R.string.nickname);
        itemNickname.setOnClickListener(this);
        itemSex = view.findViewById(R.id.item_sex);
        itemSex.setFunction(R.string.sex);
        itemSex.setOnClickListener(this);
        itemBirthday = view.findViewById(R.id.item_birthday);
        itemBirthday.setFunction(R.string.birthday);
        itemBirthday.setOnClickListener(this);
        itemHeight = view.findViewById(R.id.item_height);
        itemHeight.setFunction(R.string.height);
        itemHeight.setOnClickListener(this);
        itemWeight = view.findViewById(R.id.item_weight);
        itemWeight.setFunction(R.string.weight);
        itemWeight.setOnClickListener(this);
        itemTolerance = view.findViewById(R.id.item_tolerance);
        itemTolerance.setFunction(R.string.tolerance);
        itemTolerance.setOnClickListener(this);
        /* 实体类 */
        presenter = new UserInfoPresenterImpl(activity, this);
        userPresenter = new UserPresenterImpl(activity, this);

        // Must run after both presenters and all rows exist, because getUserInfoSuccess writes
        // into the rows.
        getData();
    }

    /**
     * 获取数据
     */
    public void getData() {
        // The answer arrives in getUserInfoSuccess or getUserInfoFailure; this is also re-run
        // after every save success or failure.
        userPresenter.getUserInfo();
    }

    /**
     * Request code 100 matches the one given to PermissionGen in onClick; once granted, the avatar
     * picker opens just as in the no-permission branch.
     */
    @PermissionSuccess(requestCode = 100)
    public void onPermissionSuccess() {
        presenter.selectAvatar(avatarUtil);
    }

    @PermissionFail(requestCode = 100)
    public void onPermissionFailure() {
        LogUtil.i(TAG, TAG + " --- onPermissionFailure --- ");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards results to PermissionGen, which calls the method annotated for the matching
        // request code with success or failure.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 显示头像
     *
     * @param uri Uri
     */
    @Override
    public void showAvatar(Uri uri) {
        LogUtil.i(TAG, "showAvatar --- avatarUri = " + avatarUri);
        LogUtil.i(TAG, "showAvatar --- uri = " + uri);
        LogUtil.i(TAG, "showAvatar --- networkInfo = " + networkInfo);
        // -1 means no network or a failed user load; the picked image is dropped and nothing is
        // uploaded.
        if (networkInfo == -1) {
            showToast(R.string.no_network);
        } else {
            avatarUri = uri;
            doEditAvatar(avatarUri);
        }
    }

    @Override
    public void showAvatar(int drawable) {
        LogUtil.i(TAG, "showAvatar --- avatarUri = " + avatarUri);
        LogUtil.i(TAG, "showAvatar --- avatarRes = " + drawable);
        if (networkInfo == -1) {
            showToast(R.string.no_network);
        } else {
            // Built-in avatars are resources, so the bitmap is written into MediaStore to get a
            // content Uri, which doEditAvatar then resolves to a file path for upload.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawable);
            // drawable 转 uri
            ContentResolver contentResolver = activity.getContentResolver();
            String path = MediaStore.Images.Media.insertImage(contentResolver, bitmap, null, null);
            avatarUri = Uri.parse(path);
            doEditAvatar(avatarUri);
        }
    }

    /**
     * 显示性别
     *
     * @param sex 性别
     */
    @Override
    public void showSex(String sex) {
        LogUtil.i(TAG, "showSex --- oldSex = " + oldSex);
        LogUtil.i(TAG, "showSex --- sex = " + sex);
        if (networkInfo == -1) {
            showToast(R.string.no_network);
        } else {
            // Compares display text, so picking the value already shown sends nothing.
            if (!oldSex.equals(sex)) {
                oldSex = sex;
                itemSex.setValue(sex);
                // Passes the current avatar URL because doEditUserInfo sends every field, the
                // picture included.
                doEditUserInfo(userBean.getHeaderPic());
            }
        }
    }

    /**
     * 显示生日
     *
     * @param year 年
     * @param mon  月
     * @param day  日
     */
    @Override
    public void showBirthDay(int year, int mon, int day) {
        LogUtil.i(TAG, "showBirthDay --- oldBirthday = " + oldBirthday);
        LogUtil.i(TAG, "showBirthDay --- birthday = " + AppUtil.getBirthday(year, mon, day));
        if (networkInfo == -1) {
            showToast(R.string.no_network);
        } else {
            // The picked date is formatted to text before the check, so the comparison is between
            // display strings.
            String birthday = AppUtil.getBirthday(year, mon, day);
            if (!oldBirthday.equals(birthday)) {
                oldBirthday = birthday;
                itemBirthday.setValue(birthday);
                doEditUserInfo(userBean.getHeaderPic());
            }
        }
    }

    /**
     * 显示身高
     *
     * @param height 身高
     */
    @Override
    public void showHeight(double height) {
        LogUtil.i(TAG, "showHeight --- oldHeight = " + oldHeight);
        LogUtil.i(TAG, "showHeight --- AppUtil.getHeight(height) = " + AppUtil.getHeight(height));
        if (networkInfo == -1) {
            showToast(R.string.no_network);
        } else {
            // The double is turned into display text first, so two heights that format alike count
            // as unchanged.
            String height1 = AppUtil.getHeight(height);
            if (!oldHeight.equals(height1)) {
                oldHeight = height1;
                itemHeight.setValue(height1);
                doEditUserInfo(userBean.getHeaderPic());
            }
        }
    }

    /**
     * 显示体重
     *
     * @param weight 体重
     */
    @Override
    public void showWeight(double weight) {
        LogUtil.i(TAG, "showWeight --- oldWeight = " + oldWeight);
        LogUtil.i(TAG, "showWeight --- AppUtil.getWeight(weight) = " + AppUtil.getWeight(weight));
        if (networkInfo == -1) {
            showToast(R.string.no_network);
        } else {
            // Same display-text comparison as for height.
            String weight1 = AppUtil.getWeight(weight);
            if (!oldWeight.equals(weight1)) {
                oldWeight = weight1;
                itemWeight.setValue(weight1);
                doEditUserInfo(userBean.getHeaderPic());
            }
        }
    }

    /**
     * 显示耐受力
     *
     * @param tolerance 耐受力
     */
    @Override
    public void showTolerance(String tolerance) {
        LogUtil.i(TAG, "showTolerance --- oldTolerance = " + oldTolerance);
        LogUtil.i(TAG, "showTolerance --- toleranceStr = " + tolerance);
        if (networkInfo == -1) {
            showToast(R.string.no_network);
        } else {
            // Same change check as for sex; an unchanged tolerance sends no request.
            if (!oldTolerance.equals(tolerance)) {
                oldTolerance = tolerance;
                itemTolerance.setValue(tolerance);
                doEditUserInfo(userBean.getHeaderPic());
            }
        }
    }

    /**
     * 上传头像成功
     *
     * @param userAvatar 上传后的头像
     */
    @Override
    public void uploadAvatarSuccess(UserAvatar userAvatar) {
        LogUtil.i(TAG, "uploadAvatarSuccess --- 上传头像成功");
        // Shows the uploaded image at once, then saves its URL as headerPic together with the
        // other fields as displayed.
        ivAvatar.setImageURI(userAvatar.getFileUrl());
        doEditUserInfo(userAvatar.getFileUrl());
    }

    /**
     * 上传头像失败
     */
    @Override
    public void uploadAvatarFailure() {
        // Nothing is reverted; ivAvatar keeps the previous picture because it is updated only on
        // success.
        LogUtil.i(TAG, "uploadAvatarFailure --- 上传头像失败");
    }

    /**
     * 修改当前用户信息成功
     */
    @Override
    public void editCurrentUserInfoSuccess(EditUserInfoEvent editUserInfoEvent) {
        LogUtil.i(TAG, "editCurrentUserInfoSuccess --- 修改当前用户信息成功");
        LogUtil.i(TAG, "editCurrentUserInfoSuccess --- editUserInfoEvent = " + editUserInfoEvent);
        showToast(R.string.update_success);
        // Applies the saved tolerance through AppUtil right away, using the value just sent rather
        // than the reloaded one.
        AppUtil.setMassageTolerance(editUserInfoEvent.getTolerance());
        // 重新获取用户信息，使 userBean 与服务器保持一致
        getData();
    }

    /**
     * 修改当前用户信息失败
     */
    @Override
    public void editCurrentUserInfoFailure() {
        LogUtil.i(TAG, "editCurrentUserInfoFailure --- 修改当前用户信息失败");
        showToast(R.string.update_failure);
        // 重新获取用户信息，恢复界面显示的值
        getData();
    }

    /**
     * 获取用户信息成功
     *
     * @param userBean UserBean
     */
    @Override
    public void getUserInfoSuccess(UserBean userBean) {
        LogUtil.i(TAG, "getUserInfoSuccess --- 获取用户信息成功");
        this.userBean = userBean;
        // Network state is sampled here and in initView; getUserInfoFailure forces it to -1.
        networkInfo = NetworkUtil.getNetworkState(activity);
        LogUtil.i(TAG, "getUserInfoSuccess --- networkInfo = " + networkInfo);
        ivAvatar.setImageURI(userBean.getHeaderPic());
        // Each old* field holds the same text written into its row, so the show* methods can skip
        // saves when a pick equals what is shown.
        oldNickname = userBean.getNickName();
        itemNickname.setValue(userBean.getNickName());
        oldSex = AppUtil.getSex(activity, userBean.getSex());
        itemSex.setValue(AppUtil.getSex(activity, userBean.getSex()));
        oldBirthday = AppUtil.getBirthday(activity, userBean.getBirthday());
        itemBirthday.setValue(AppUtil.getBirthday(activity, userBean.getBirthday()));
        oldHeight = AppUtil.getHeight(userBean.getHeight());
        itemHeight.setValue(AppUtil.getHeight(userBean.getHeight()));
        oldWeight = AppUtil.getWeight(userBean.getWeight());
        itemWeight.setValue(AppUtil.getWeight(userBean.getWeight()));
        oldTolerance = AppUtil.getTolerance(activity, userBean.getTolerance());
        itemTolerance.setValue(AppUtil.getTolerance(activity, userBean.getTolerance()));
    }

    /**
     * 获取用户信息失败
     */
    @Override
    public void getUserInfoFailure() {
        LogUtil.i(TAG, "getUserInfoFailure --- 获取用户信息失败");
        // Marks the fragment offline, so every edit path shows the no-network toast until a later
        // load succeeds.
        networkInfo = -1;
    }

    /**
     * 上传头像
     *
     * @param avatarUri 头像 Uri
     */
    private void doEditAvatar(Uri avatarUri) {
        // Resolves the content Uri to a file path; when that is empty nothing is uploaded and no
        // upload callback follows.
        String realPath = PhotoUtil.getRealPath(activity, avatarUri);
        LogUtil.i(TAG, "onClick --- realPath = " + realPath);
        if (!TextUtils.isEmpty(realPath)) {
            File imgFile = new File(realPath);
            presenter.uploadAvatar(imgFile);
        }
    }

    /**
     * 修改用户信息
     *
     * @param avatarUri 头像地址
     */
    private void doEditUserInfo(String avatarUri) {
        // The record is rebuilt from the rows' text through AppUtil converters, so each save sends
        // all seven fields, not only the one that changed.
        EditUserInfoEvent editUserInfoEvent = new EditUserInfoEvent();
        editUserInfoEvent.setHeaderPic(avatarUri);
        editUserInfoEvent.setNickName(itemNickname.getValue());
        editUserInfoEvent.setSex(AppUtil.getSex(activity, itemSex.getValue()));
        editUserInfoEvent.setBirthday(AppUtil.getBirthday(itemBirthday.getValue()));
        editUserInfoEvent.setHeight(AppUtil.getHeight(itemHeight.getValue()));
        editUserInfoEvent.setWeight(AppUtil.getWeight(itemWeight.getValue()));
        editUserInfoEvent.setTolerance(AppUtil.getTolerance(activity, itemTolerance.getValue()));
        int userId = userBean.getId();
        LogUtil.i(TAG, "onClick --- editUserInfoEvent = " + editUserInfoEvent);
        // A user id of -1 skips the request, so neither save callback runs and the rows keep the
        // unsaved value until the next getData.
        if (-1 != userId) {
            presenter.editSpecialUserInfo(userId, editUserInfoEvent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);
        // The nickname result counts only when both codes match the ones EditNicknameActivity
        // uses.
        if (requestCode == Constants.REQUEST_CODE_EDIT_NICKNAME && result == Constants.RESULT_CODE_EDIT_NICKNAME) {
            if (data != null) {
                if (networkInfo == -1) {
                    showToast(R.string.no_network);
                } else {
                    String newNickname = data.getStringExtra("resultNickname");
                    LogUtil.i(TAG, "onActivityResult --- oldNickname = " + oldNickname);
                    LogUtil.i(TAG, "onActivityResult --- newNickname = " + newNickname);
                    // userBean is null before the first successful load; without it there is no
                    // avatar URL or user id to send.
                    if (userBean != null && !newNickname.equals(oldNickname)) {
                        oldNickname = newNickname;
                        itemNickname.setValue(newNickname);
                        doEditUserInfo(userBean.getHeaderPic());
                    }
                }
            }
        }
        // Avatar steps, judged by the calls: 1 hands the gallery Uri to galleryOver, 2 tells
        // avatarUtil the camera finished, 3 takes the final Uri from avatarOver and uploads it
        // through showAvatar.
        if (result == Activity.RESULT_OK) {
            Uri uri;
            LogUtil.i(TAG, "onActivityResult --- requestCode = " + requestCode);
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        uri = data.getData();
                        avatarUtil.galleryOver(uri);
                    }
                    break;
                case 2:
                    avatarUtil.cameraOver();
                    break;
                case 3:
                    uri = avatarUtil.avatarOver();
                    showAvatar(uri);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.constraint_layout_avatar:
                // 6.0版本权限申请
                if (PermissionConstantsKt.isM && avatarUtil.hasDeniedPermission()) {
                    PermissionGen.with(this)
                            .addRequestCode(100)
                            .permissions(PermissionConstantsKt.PERMISSION_LIST_AVATAR)
                            .request();
                } else {
                    presenter.selectAvatar(avatarUtil);
                }
                break;
            case R.id.item_nickname:
                Intent intent = new Intent(activity, EditNicknameActivity.class);
                // 原昵称
                intent.putExtra("nickname", itemNickname.getValue());
                startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_NICKNAME);
                break;
            case R.id.item_sex:
                // Each AppUtil getSelect* helper turns the row's text into the picker's start
                // value; -1, or null for the birthday, is answered with the no-network toast.
                int i = AppUtil.getSelectSex(activity, itemSex);
                if (i == -1) {
                    showToast(R.string.no_network);
                } else {
                    // The second argument picks the picker: 2 sex, 3 birthday, 4 height, 5 weight
                    // and 7 tolerance, as paired with the rows in this switch.
                    presenter.showPopupDialog(activity, 2, i);
                }
                break;
            case R.id.item_birthday:
                int[] date = AppUtil.getSelectBirthday(activity, itemBirthday);
                if (date == null) {
                    showToast(R.string.no_network);
                } else {
                    presenter.showPopupDialog(activity, 3, date[0], date[1], date[2]);
                }
                break;
            case R.id.item_height:
                int height = AppUtil.getSelectHeight(activity, itemHeight);
                if (height == -1) {
                    showToast(R.string.no_network);
                } else {
                    presenter.showPopupDialog(activity, 4, height);
                }
                break;
            case R.id.item_weight:
                int weight = AppUtil.getSelectWeight(activity, itemWeight);
                if (weight == -1) {
                    showToast(R.string.no_network);
                } else {
                    presenter.showPopupDialog(activity, 5, weight);
                }
                break;
            case R.id.item_tolerance:
                // This local shadows the field of the same name; the field itself is not changed
                // here.
                int oldTolerance = AppUtil.getSelectTolerance(activity, itemTolerance);
                if (oldTolerance == -1) {
                    showToast(R.string.no_network);
                } else {
                    presenter.showPopupDialog(activity, 7, oldTolerance);
                }
                break;
            default:
                break;
        }
    }
}
