/*
 * Collects an avatar and nickname as the second registration step, using the phone, code and
 * password passed in the launching Intent. An avatar comes either from an image picked through
 * AvatarActivityUtil (gallery or camera, then crop, arriving in onActivityResult) or from a
 * drawable resource handed to showAvatar(int), which writes it to the media store. Either way,
 * avatarUri ends up holding a content Uri. Pressing next uploads the file behind that Uri.
 * Registration runs only after uploadAvatarSuccess supplies the remote URL, and a successful
 * registration stores the token and opens RegisterSuccessActivity.
 */
package com.melrirex.project628all.ui.account.register;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.User;
import com.melrirex.project628all.bean.UserAvatar;
import com.melrirex.project628all.constant.PermissionConstantsKt;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.AvatarActivityUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.PhotoUtil;
import com.melrirex.project628all.util.uikit.CollectDataUtil;

import java.io.File;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class NextStepActivity extends BaseActivity implements INextStepView, View.OnClickListener {

    private static final String TAG = NextStepActivity.class.getSimpleName();

    private NextStepPresenterImpl presenter;
    private AvatarActivityUtil avatarUtil;
    private SimpleDraweeView ivAvatar;
    private EditText etNickname;

    /**
     * Filled only from Intent extras in initView; if the Intent lacks them they stay null and are
     * passed on as null to doRegister.
     */
    private String phone, code, password;

    /**
     * avatarUri is the image that will be uploaded; quickSelect records whether it came from a
     * drawable (true) or a picked Uri (false), and the next-step check accepts either.
     */
    private Uri avatarUri = null;
    private boolean quickSelect = false;

    @Override
    public int setLayoutId() {
        return R.layout.activity_next_step_register;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBar.setBackListener(this);
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);
        avatarUtil = new AvatarActivityUtil(this);
        Intent intent = getIntent();
        if (intent != null){
            phone = intent.getStringExtra("phone");
            code = intent.getStringExtra("code");
            password = intent.getStringExtra("password");
        }
        ivAvatar = (SimpleDraweeView) findViewById(R.id.iv_register_avatar);
        ivAvatar.setOnClickListener(this);
        etNickname = (EditText) findViewById(R.id.et_register_nickname);
        findViewById(R.id.tv_register_next_step).setOnClickListener(this);

        /* Presenter */
        presenter = new NextStepPresenterImpl(this, this);
    }

    /**
     * Request code 200 on this method and on onPermissionFailure must match the code given to
     * PermissionGen in onClick, because the library picks the annotated callback by that code.
     */
    @Override
    @PermissionSuccess(requestCode = 200)
    public void onPermissionSuccess() {
        //权限申请成功后的回调
        presenter.selectAvatar(avatarUtil);
    }

    /**
     * A denial only logs, so the user stays on this screen and tapping the avatar again repeats
     * the request.
     */
    @Override
    @PermissionFail(requestCode = 200)
    public void onPermissionFailure() {
        //权限申请失败后的回调
        LogUtil.i(TAG, TAG + " --- onPermissionFailure --- ");
    }

    /**
     * Forwarding the system result to PermissionGen is what triggers the annotated success or
     * failure method; without it neither callback runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void showAvatar(Uri uri) {
        // A picked or cropped image replaces any drawable choice, so quickSelect is cleared here.
        quickSelect = false;
        this.avatarUri = uri;
        ivAvatar.setImageURI(uri);
    }

    /**
     * The drawable is decoded and inserted into the device image store so that it gets a content
     * Uri like a picked image; the view itself shows the resource directly. Each call inserts a
     * new image.
     */
    @Override
    public void showAvatar(int resId) {
        quickSelect = true;
        Resources rs = getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(rs, resId);
        String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
        avatarUri = Uri.parse(url);
        ivAvatar.setImageResource(resId);
    }

    /**
     * The nickname is read at this moment rather than when next was pressed, so text edited during
     * the upload is what gets registered; an empty nickname is sent as is.
     */
    @Override
    public void uploadAvatarSuccess(UserAvatar userAvatar) {
        LogUtil.i(TAG, "uploadAvatarSuccess --- 上传头像成功");
        String nickname = etNickname.getText().toString().trim();
        String headerPic = userAvatar.getFileUrl();

        presenter.doRegister(AppUtil.getRegisterType(phone), phone, code, password, headerPic, nickname);
    }

    /**
     * Only logs; the user has to press next again to retry the upload.
     */
    @Override
    public void uploadAvatarFailure() {
        LogUtil.i(TAG, "uploadAvatarFailure --- 上传头像失败");
    }

    @Override
    public void doRegisterSuccess(User user) {
        LogUtil.i(TAG, "doRegisterSuccess --- 注册成功");
        LogUtil.i(TAG, "doRegisterSuccess --- phone = " + phone);

        AppUtil.setUserToken(user.getToken());
        String registerType = AppUtil.getRegisterType(phone);
        switch (registerType){
            case "mobile":
                registerType = "mobile";
                break;
            case "email":
                registerType = "email";
                break;
        }
        CollectDataUtil.getInstance(this).userRegister(user, registerType);
        Intent intent = new Intent(this, RegisterSuccessActivity.class);
        // RegisterSuccessActivity reads this extra back as a Serializable UserBean.
        intent.putExtra("userBean", user.getUser());
        startActivity(intent);
        // Finishing removes this step from the back stack, so back on the success screen cannot
        // return to a completed registration form.
        finish();
    }

    @Override
    public void doRegisterFailure() {
        LogUtil.i(TAG, "doRegisterFailure --- 注册失败");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            switch (requestCode){
                /* 相册 */
                case 1:
                    if (data != null) {
                        // A gallery result without data is ignored, leaving any earlier avatar in
                        // place.
                        avatarUtil.galleryOver(data.getData());
                    }
                    break;
                /* 相机 */
                case 2:
                    avatarUtil.cameraOver();
                    break;
                /* 裁减 */
                case 3:
                    // The cropped image goes through showAvatar(Uri), which also clears
                    // quickSelect.
                    showAvatar(avatarUtil.avatarOver());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_register_avatar:
                // When isM holds and avatar permissions are still denied, permission is requested
                // first; selection then continues from onPermissionSuccess instead of here.
                if (PermissionConstantsKt.isM && avatarUtil.hasDeniedPermission()){
                    PermissionGen.with(this)
                            .addRequestCode(200)
                            .permissions(PermissionConstantsKt.PERMISSION_LIST_AVATAR)
                            .request();
                } else {
                    presenter.selectAvatar(avatarUtil);
                }
                break;
            case R.id.tv_register_next_step:
                // A drawable choice also sets avatarUri in showAvatar(int), so in both branches
                // the upload path below reads avatarUri.
                if (avatarUri != null || quickSelect){
                    // 上传本地头像
                    String realPath = PhotoUtil.getRealPath(this, avatarUri);
                    LogUtil.i(TAG, "onClick --- realPath = " + realPath);
                    // If the Uri cannot be resolved to a file path, nothing is uploaded and no
                    // message is shown.
                    if (!TextUtils.isEmpty(realPath)){
                        presenter.uploadAvatar(new File(realPath));
                    }
                } else {
                    showToast(R.string.toast_select_avatar);
                }
                break;
            default:
                break;
        }
    }
}
