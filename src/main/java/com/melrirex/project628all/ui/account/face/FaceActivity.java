/*
 * Runs a camera face-capture screen that either logs a user in or registers their face, depending
 * on the "faceType" intent extra. The SDK's detection callback scores each frame on face size and
 * head pose and sets the shared mGoodDetect flag. The tracking callback consumes that flag, saves
 * one cropped face to "head_tmp.jpg" and passes its path to the presenter. The presenter then
 * reports back through the IFaceView callbacks. Detection starts only once the face circle has
 * been laid out, because the crop region is derived from its on-screen rectangle. Uploads are
 * accepted only after a 500 ms handler delay.
 */
package com.melrirex.project628all.ui.account.face;

import android.Manifest;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.baidu.aip.FaceSDKManager;
import com.baidu.aip.face.CameraImageSource;
import com.baidu.aip.face.DetectRegionProcessor;
import com.baidu.aip.face.FaceDetectManager;
import com.baidu.aip.face.FaceFilter;
import com.baidu.aip.face.PreviewView;
import com.baidu.aip.face.TexturePreviewView;
import com.baidu.idl.facesdk.FaceInfo;
import com.baidu.idl.facesdk.FaceTracker;
import com.melrirex.project628all.R;
import com.melrirex.project628all.baiduface.utils.Base64RequestBody;
import com.melrirex.project628all.baiduface.utils.ImageSaveUtil;
import com.melrirex.project628all.baiduface.widget.BrightnessTools;
import com.melrirex.project628all.baiduface.widget.FaceRoundView;
import com.melrirex.project628all.baiduface.widget.WaveHelper;
import com.melrirex.project628all.baiduface.widget.WaveView;
import com.melrirex.project628all.bean.User;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 人脸识别 登录、注册
 */

public class FaceActivity extends BaseActivity implements IFaceView {
    private static final String TAG = FaceActivity.class.getSimpleName();
    public static final int FACE_TYPE_LOGIN = 0x01;     // 人脸登录
    public static final int FACE_TYPE_REGISTER = 0x02;  // 人脸注册

    /**
     * Compared against headPose[0] (pitch) and headPose[1] (yaw) in both directions, so each angle
     * must lie strictly between -15 and 15 degrees to count as fit.
     */
    private static final double ANGLE = 15.0;           // 头部转动角度阈值

    /**
     * Both messages are posted 500 ms after initView; the first hides the startup cover view and
     * the second unlocks face submission.
     */
    private static final int MSG_INITVIEW = 1001;
    private static final int MSG_BEGIN_DETECT = 1002;

    private int mScreenWidth;
    private int mScreenHeight;

    /**
     * When true the detection callback returns at once, ignoring frames.
     */
    private boolean mUploading = false;
    /**
     * Written by the detection callback and cleared by the track callback when it consumes a good
     * frame, so one good frame yields at most one save attempt.
     */
    private boolean mGoodDetect = false;
    /**
     * Set in onStop so onResume knows it must restart the detector; the first start happens in
     * start() instead.
     */
    private boolean mDetectStopped = false;
    /**
     * Set once a non-empty face image has been saved; nothing here resets it, so each activity
     * instance submits at most one face.
     */
    private boolean mSavedBitmap = false;
    /**
     * Stays false until MSG_BEGIN_DETECT arrives, so frames in the first 500 ms never trigger a
     * save.
     */
    private boolean mBeginDetect = false;

    /**
     * Time of the last hint-text update, used to limit updates to one per second; starting at 0
     * lets the first tip show immediately.
     */
    private long mLastTipsTime = 0;
    /**
     * Id of the face seen in the previous callback; a change means a new face and resets the
     * progress UI.
     */
    private int mCurrentFaceId = -1;

    private FaceRoundView faceRoundView;    // 人脸框
    private WaveHelper mWaveHelper;         // 波纹动画
    private WaveView mWaveView;             // 波纹视图
    private TextView tvFaceHint;            // 识别信息
    private ImageView ivFaceSuccess;        // 识别成功

    private View mInitView;
    private String mCurrentTips;

    private int faceType = -1;  // 标识功能（1.人脸登录 2.人脸注册）
    private FaceDetectManager faceDetectManager;
    /**
     * Limits detection to the screen region under the face circle; its rectangle is set in start()
     * before the detector starts.
     */
    private DetectRegionProcessor cropProcessor = new DetectRegionProcessor();
    private FacePresenterImpl presenter;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBar.setBackListener(this);
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);
        // A missing extra leaves -1, which matches neither type, so no login or upload is ever
        // sent.
        faceType = getIntent().getIntExtra("faceType", -1);

        mWaveView = (WaveView) findViewById(R.id.wave_view);
        initScreen();
        // Must run before the layout listener below, because that listener reads faceRoundView,
        // which is assigned inside initFaceDetect.
        initFaceDetect();
        mInitView = findViewById(R.id.camera_layout);
        tvFaceHint = findViewById(R.id.tv_face_hint);
        ivFaceSuccess = findViewById(R.id.iv_face_success);
        // Runs once after the first layout pass, when the face circle's rectangle is known, and
        // then removes itself.
        ivFaceSuccess.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The tag marks that the margins were already applied, so they are not recomputed.
                if (ivFaceSuccess.getTag() == null) {
                    Rect rect = faceRoundView.getFaceRoundRect();
                    int width = (int) getResources().getDimension(R.dimen.dp_45);

                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivFaceSuccess
                            .getLayoutParams();
                    // Centres the icon on the circle's top edge; for example, with a 135 px icon
                    // and circle centre x 540, top 400, margins are left 473 (540 - 67) and top
                    // 333.
                    layoutParams.setMargins(rect.centerX() - width / 2, rect.top - width / 2, 0, 0);
                    ivFaceSuccess.setLayoutParams(layoutParams);
                    ivFaceSuccess.setTag("setlayout");
                }
                // The icon stays hidden until a good detection makes it visible through
                // onRefreshSuccessView.
                ivFaceSuccess.setVisibility(View.GONE);
                ViewTreeObserver obs = ivFaceSuccess.getViewTreeObserver();
                // Below API 16 only the older removeGlobalOnLayoutListener name exists.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    obs.removeGlobalOnLayoutListener(this);
                } else {
                    obs.removeOnGlobalLayoutListener(this);
                }
            }
        });

        // Tracker parameters are set here, after the detect manager was created in initFaceDetect.
        initFaceSDK();
        // InnerHandler holds the activity weakly, so the delayed messages do not keep a destroyed
        // activity alive.
        Handler mHandler = new InnerHandler(this);
        mHandler.sendEmptyMessageDelayed(MSG_INITVIEW, 500);
        mHandler.sendEmptyMessageDelayed(MSG_BEGIN_DETECT, 500);

        // 初始化 presenter 作为调度者，负责人脸处理
        presenter = new FacePresenterImpl(this, this);
    }

    /**
     * 计算主尺寸
     */
    private void initScreen() {
        // The screen size in pixels is later used by start() to place the detection rectangle.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        mScreenWidth = outMetrics.widthPixels;
        mScreenHeight = outMetrics.heightPixels;
        LogUtil.i(TAG, "initScreen --- mScreenWidth = " + mScreenWidth);
        LogUtil.i(TAG, "initScreen --- mScreenHeight = " + mScreenHeight);
    }

    /**
     * 初始化人脸识别
     */
    private void initFaceDetect() {
        TexturePreviewView mPreviewView = (TexturePreviewView) findViewById(R.id.preview_view);
        // The camera source feeds frames to the detect manager and draws its preview into the
        // texture view.
        CameraImageSource cameraImageSource = new CameraImageSource(this);
        cameraImageSource.setPreviewView(mPreviewView);
        faceRoundView = (FaceRoundView) findViewById(R.id.face_round_view);

        faceDetectManager = new FaceDetectManager(this);
        faceDetectManager.setImageSource(cameraImageSource);

        // Runs for each analysed frame; it picks a tip text, updates mGoodDetect and drives the
        // progress and success UI.
        faceDetectManager.setOnFaceDetectListener((retCode, infos, frame) -> {
            if (mUploading) {
                LogUtil.i(TAG, "onDetectFace --- is uploading ,not detect time");
                return;
            }

            LogUtil.i(TAG, "onDetectFace --- retCode is:" + retCode);

            String tipMessage = "";

            // 大小
            boolean isFaceSizeFit = false;
            // 绕x轴转动角度
            boolean isPitchFit = false;
            // 绕y轴转动角度
            boolean isYawFit = false;

            // A code of 0 means a face was returned, so its size and pose are checked here; other
            // codes only choose a tip string.
            if (retCode == 0) {
                // 人脸筛选
                if (infos == null) {
                    return;
                }
                FaceInfo face = null;
                // Only the first face in the array is judged.
                if (infos[0] != null) {
                    face = infos[0];
                } else {
                    return;
                }
                // 人脸过大判断 大于画面的90%
                if (frame != null) {
                    // With a 640 px frame a face 576 px or wider is too large and one 256 px or
                    // narrower is too small. If frame is null the size check is skipped and
                    // isFaceSizeFit stays false, so the frame is never good.
                    if (face.mWidth >= frame.getWidth() * 0.9) {
                        isFaceSizeFit = false;
                        tipMessage = getResources().getString(R.string.detect_zoom_out);
                    } else if (face.mWidth <= frame.getWidth() * 0.4) {
                        // 人脸过小判断 小于画面的40%
                        isFaceSizeFit = false;
                        tipMessage = getResources().getString(R.string.detect_zoom_in);
                    } else {
                        isFaceSizeFit = true;
                    }
                }

                // 根据需要添加其他判断，如pitch, yaw都需要接近于0
                if (face.headPose[0] >= ANGLE) {
                    tipMessage = getResources().getString(R.string.detect_head_up);
                    isPitchFit = false;
                } else if (face.headPose[0] <= -1 * ANGLE) {
                    tipMessage = getResources().getString(R.string.detect_head_down);
                    isPitchFit = false;
                } else {
                    isPitchFit = true;
                }

                // Yaw is checked after pitch and size, so when several checks fail the yaw tip
                // replaces the pitch tip, which replaces the size tip.
                if (face.headPose[1] >= ANGLE) {
                    tipMessage = getResources().getString(R.string.detect_head_left);
                    isYawFit = false;
                } else if (face.headPose[1] <= -1 * ANGLE) {
                    tipMessage = getResources().getString(R.string.detect_head_right);
                    isYawFit = false;
                } else {
                    isYawFit = true;
                }

                // A frame is good only when size, pitch and yaw all pass.
                mGoodDetect = isFaceSizeFit && isPitchFit && isYawFit;

            } else if (retCode == 1) {
                // For non-zero codes mGoodDetect keeps its earlier value; the success UI below
                // still requires retCode 0. Codes not listed leave an empty tip.
                tipMessage = getResources().getString(R.string.detect_head_up);
            } else if (retCode == 2) {
                tipMessage = getResources().getString(R.string.detect_head_down);
            } else if (retCode == 3) {
                tipMessage = getResources().getString(R.string.detect_head_left);
            } else if (retCode == 4) {
                tipMessage = getResources().getString(R.string.detect_head_right);
            } else if (retCode == 5) {
                tipMessage = getResources().getString(R.string.detect_low_light);
            } else if (retCode == 6) {
                tipMessage = getResources().getString(R.string.detect_face_in);
            } else if (retCode == 7) {
                tipMessage = getResources().getString(R.string.detect_face_in);
            } else if (retCode == 10) {
                tipMessage = getResources().getString(R.string.detect_keep);
            } else if (retCode == 11) {
                tipMessage = getResources().getString(R.string.detect_occ_right_eye);
            } else if (retCode == 12) {
                tipMessage = getResources().getString(R.string.detect_occ_left_eye);
            } else if (retCode == 13) {
                tipMessage = getResources().getString(R.string.detect_occ_nose);
            } else if (retCode == 14) {
                tipMessage = getResources().getString(R.string.detect_occ_mouth);
            } else if (retCode == 15) {
                tipMessage = getResources().getString(R.string.detect_right_contour);
            } else if (retCode == 16) {
                tipMessage = getResources().getString(R.string.detect_left_contour);
            } else if (retCode == 17) {
                tipMessage = getResources().getString(R.string.detect_chin_contour);
            }

            int currentFaceId;
            boolean isFindNewFace;
            // With no face the stored id is kept, but the frame still counts as a new face, so
            // progress resets.
            if (infos != null && infos[0] != null) {
                LogUtil.d(TAG, "onDetectFace --- face id is:" + infos[0].face_id);
                currentFaceId = infos[0].face_id;
                isFindNewFace = currentFaceId != mCurrentFaceId;
                mCurrentFaceId = currentFaceId;
            } else {
                isFindNewFace = true;
            }
            // 检测到新人脸或未检测出人脸时，重置进度
            if (isFindNewFace) {
                // Hides the wave progress and the success icon so a different or lost face starts
                // over.
                showProgressBar(false);
                onRefreshSuccessView(false);
            }
            if (!mGoodDetect || retCode != 0) {
                if (isFindNewFace) {
                    showProgressBar(false);
                    onRefreshSuccessView(false);
                }
            }

            // 无人脸或人脸不完整时绘制提示状态
            faceRoundView.processDrawState(retCode == 6 || retCode == 7 || retCode < 0);
            // Stored in a field because the UI runnable reads it later, after further frames may
            // have replaced it.
            mCurrentTips = tipMessage;
            runOnUiThread(() -> {
                // Limits hint changes to one per second; callbacks at 0, 400 and 1200 ms update
                // the text at 0 and 1200 ms only.
                if (System.currentTimeMillis() - mLastTipsTime > 1000) {
                    // 实际项目开发中，检测的回调线程是子线程，所以UI需要切换到主线程
                    tvFaceHint.setText(mCurrentTips);
                    mLastTipsTime = System.currentTimeMillis();
                }
                // A good frame clears the hint, shows the success icon and starts the wave
                // animation.
                if (mGoodDetect && retCode == 0) {
                    // 检测成功，输出可通行
                    tvFaceHint.setText("");
                    onRefreshSuccessView(true);
                    showProgressBar(true);
                }
            });
            // A null face array always clears the good flag, even if the previous frame was good.
            if (infos == null) {
                mGoodDetect = false;
            }
        });

        // The tracking callback turns a good detection into a saved image and a login or register
        // request.
        faceDetectManager.setOnTrackListener(trackedModel -> {
            // Clearing mGoodDetect here consumes the good frame so that the next tracked result
            // needs a new good detection.
            if (trackedModel.meetCriteria() && mGoodDetect) {
                mGoodDetect = false;

                LogUtil.i(TAG, "onTrack --- mSavedBitmap = " + mSavedBitmap);
                LogUtil.i(TAG, "onTrack --- mBeginDetect = " + mBeginDetect);
                // Saving waits for the 500 ms start delay and happens only once per instance.
                if (!mSavedBitmap && mBeginDetect) {
                    // 保存人脸图片并提交登录或注册
                    if (saveFaceBitmap(trackedModel)) {
                        // The path is looked up again by file name and checked, so a missing file
                        // shows a toast instead of sending a bad path.
                        String facePath = ImageSaveUtil.loadCameraBitmapPath(this, "head_tmp.jpg");
                        LogUtil.i(TAG, "initFaceDetect --- facePath = " + facePath);
                        if (TextUtils.isEmpty(facePath)) {
                            showToast(R.string.file_no_exist);
                            return;
                        }
                        File file = new File(facePath);
                        if (!file.exists()) {
                            showToast(R.string.file_no_exist);
                            return;
                        }

                        // faceType chooses whether the saved image is used for login or for
                        // registration.
                        switch (faceType) {
                            case FACE_TYPE_LOGIN:   // 人脸登录
                                presenter.doLogin(facePath);
                                break;
                            case FACE_TYPE_REGISTER:    // 人脸注册
                                presenter.uploadFace(facePath);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });

        // When the camera asks for permission, the CAMERA permission is requested with request
        // code 100.
        cameraImageSource.getCameraControl().setPermissionCallback(() -> {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
            return true;
        });

        // The crop rectangle depends on the laid-out face circle, so detection starts only after
        // the first layout pass.
        faceRoundView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                start();
                faceRoundView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        cameraImageSource.getCameraControl().setPreviewView(mPreviewView);
        // Registers the crop processor so frames are cut to its rectangle before detection.
        faceDetectManager.addPreProcessor(cropProcessor);

        // In portrait the preview fills the width and in landscape the height.
        boolean isPortrait = (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT);
        mPreviewView.setScaleType(isPortrait ? PreviewView.ScaleType.FIT_WIDTH :
                PreviewView.ScaleType.FIT_HEIGHT);
        // Matches the camera preview to the current display rotation.
        cameraImageSource.getCameraControl().setDisplayOrientation(getWindowManager()
                .getDefaultDisplay().getRotation());
    }

    private void onRefreshSuccessView(boolean visible) {
        // Posted to the UI thread because it is called from detection callbacks and onStop. It
        // uses INVISIBLE rather than GONE, so the icon keeps its space.
        runOnUiThread(() -> ivFaceSuccess.setVisibility(visible ? View.VISIBLE : View.INVISIBLE));
    }

    private void start() {
        // 获取预览中人脸框的坐标
        Rect rect = faceRoundView.getFaceRoundRect();
        // Pixel sizes from dp_50 and dp_2 resources are used as a margin and an inset for the
        // detection rectangle.
        int size50 = getResources().getDimensionPixelOffset(R.dimen.dp_50);
        int size4 = getResources().getDimensionPixelOffset(R.dimen.dp_2);
        boolean isPortrait = (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT);
        // 注：一定要充分做好测试调试，保证预览区域的圆和检测区域的圆重合
        if (isPortrait) {
            // Example with width 1080, size50 150, size4 6, circle width 600 and top 400:
            // rectRadius 780, rectNeg 90, rectTop 310, giving RectF(6, 166, 774, 940).
            int rectRadius = mScreenWidth - size50 * 2;
            int rectNeg = (rectRadius - rect.width()) / 2;
            int rectTop = rect.top - rectNeg;
            cropProcessor.setDetectedRect(new RectF(size4, rectTop - size50 + size4,
                    rectRadius - size4, rectTop + rectRadius - size50));
        } else {
            // Landscape uses a square of screen height centred horizontally; at 1920x1080 with
            // size4 6 that is RectF(426, 0, 1506, 1080).
            cropProcessor.setDetectedRect(new RectF(mScreenWidth / 2 - mScreenHeight / 2 + size4, 0,
                    mScreenWidth / 2 + mScreenHeight / 2 + size4, mScreenHeight));
        }

        // Detection starts here, after the crop rectangle is set; the wave view is prepared at the
        // same time.
        faceDetectManager.start();
        initWaveView();
    }

    /**
     * 初始化圆形面板
     */
    private void initWaveView() {
        // mWaveHelper is created here, so showProgressBar and the lifecycle methods use it only
        // after start() has run.
        mWaveHelper = new WaveHelper(mWaveView);

        mWaveView.setShapeType(WaveView.ShapeType.CIRCLE);
        mWaveView.setWaveColor(
                Color.parseColor("#28FFFFFF"),
                Color.parseColor("#3cFFFFFF"));
        // Border width 0 with a translucent colour, over two translucent fill colours.
        mWaveView.setBorder(0, Color.parseColor("#28f16d7a"));
        mWaveView.setVisibility(View.VISIBLE);
    }

    /**
     * 保存人脸截图
     *
     * @param model 人脸检测模型
     * @return 是否成功
     */
    private boolean saveFaceBitmap(FaceFilter.TrackedModel model) {
        // If cropFace returns null nothing is written, and the save counts as failed.
        Bitmap bitmap = model.cropFace();
        if (bitmap == null) {
            return false;
        }
        LogUtil.d(TAG, "saveFaceBitmap --- save bmp");
        // The bitmap is written under a fixed name, so each save replaces the previous
        // head_tmp.jpg.
        ImageSaveUtil.saveCameraBitmap(this, bitmap, "head_tmp.jpg");
        String bmpStr = ImageSaveUtil.loadCameraBitmapPath(this, "head_tmp.jpg");
        LogUtil.i(TAG, "saveFaceBitmap --- filePath = " + bmpStr);
        File file = new File(bmpStr);
        if (!file.exists()) {
            return false;
        }
        // Success is judged by reading the file back; an IOException leaves buffer null and the
        // save counts as failed.
        byte[] buffer = null;
        boolean hasModified;
        try {
            buffer = Base64RequestBody.readFile(file);
            LogUtil.i(TAG, "saveFaceBitmap --- buf.length = " + buffer.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
        hasModified = buffer != null && buffer.length > 0;
        if (!hasModified) {
            LogUtil.d(TAG, "saveFaceBitmap --- file size >=-99");
        } else {
            // Marks the image as saved so the track callback does not save or submit again.
            mSavedBitmap = true;
        }
        return hasModified;
    }

    /**
     * 设置识别参数
     */
    private void initFaceSDK() {
        // The tracker comes from a shared SDK manager, so these settings apply to the tracker used
        // during detection.
        FaceTracker faceTracker = FaceSDKManager.getInstance().getFaceTracker(this);
        faceTracker.set_min_face_size(200);
        faceTracker.set_isCheckQuality(true);
        // 设置人脸检测角度
        faceTracker.set_eulur_angle_thr(15, 15, 15);
        // 活体校验开关
        faceTracker.set_isVerifyLive(true);
        // 检测阈值
        faceTracker.set_notFace_thr(0.2f);
        faceTracker.set_occlu_thr(0.1f);
        int brightness = BrightnessTools.getScreenBrightness(this);
        LogUtil.i(TAG, "initFaceSDK --- brightness = " + brightness);
        // Screen brightness below 200 is raised to 200; brighter settings are left unchanged.
        if (brightness < 200) {
            BrightnessTools.setBrightness(this, 200);
        }
    }

    // 初始化完成，画面不再闪烁
    private void visibleView() {
        // Hides the startup cover over the camera view after the 500 ms delay.
        mInitView.setVisibility(View.INVISIBLE);
        mInitView.setBackgroundColor(getResources().getColor(R.color.app_background_color));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts detection only if onStop stopped it, avoiding a second start on the first
        // resume.
        if (mDetectStopped) {
            faceDetectManager.start();
            mDetectStopped = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops the wave animation and hides it.
        if (mWaveView != null) {
            mWaveHelper.cancel();
            mWaveView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the detector and records that onResume must restart it, then hides the success and
        // wave views.
        faceDetectManager.stop();
        mDetectStopped = true;
        onRefreshSuccessView(false);
        if (mWaveView != null) {
            mWaveView.setVisibility(View.GONE);
            mWaveHelper.cancel();
        }
    }

    private void showProgressBar(final boolean show) {
        runOnUiThread(() -> {
            // Called from detection callbacks, possibly before the wave view is ready; it shows
            // and starts the animation or hides and cancels it.
            if (mWaveView == null) {
                return;
            }

            if (show) {
                mWaveView.setVisibility(View.VISIBLE);
                mWaveHelper.start();
            } else {
                mWaveView.setVisibility(View.GONE);
                mWaveHelper.cancel();
            }
        });
    }

    /** --------------------------------------------异步任务回调------------------------------------------------*/

    @Override
    public void faceRegisterSuccess() {
        LogUtil.i(TAG, "faceRegisterSuccess --- 人脸注册成功");
        // Registration ends the screen whether it succeeds or fails.
        finish();
    }

    @Override
    public void faceRegisterFailure() {
        LogUtil.i(TAG, "faceRegisterFailure --- 人脸注册失败");
        finish();
    }

    @Override
    public void faceLoginSuccess(User user) {
        LogUtil.i(TAG, "faceLoginSuccess --- 人脸登录成功");
        LogUtil.i(TAG, "faceLoginSuccess --- user = " + user);
        // RESULT_OK is set before the login helper is called, so a caller started for result sees
        // success.
        setResult(RESULT_OK);
        AppUtil.login(this, user, "face");
    }

    @Override
    public void faceLoginFailure() {
        LogUtil.i(TAG, "faceLoginFailure --- 人脸登录失败");
        // A failed login closes the screen with no result set here.
        finish();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_face;
    }

    /** ---------------------------------------------内部类------------------------------------------------*/

    private static class InnerHandler extends Handler {
        /**
         * Weak reference so queued delayed messages do not keep the activity from being collected.
         */
        private WeakReference<FaceActivity> activity;

        private InnerHandler(FaceActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages arriving after the activity is collected or finishing are dropped.
            FaceActivity instance = activity.get();
            if (instance == null) {
                return;
            }
            if (instance.isFinishing()) {
                return;
            }
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                // 初始化完成，可见
                case MSG_INITVIEW:
                    instance.visibleView();
                    break;
                // Allows the track callback to save and submit faces from now on.
                case MSG_BEGIN_DETECT:
                    // 允许开始检测
                    instance.mBeginDetect = true;
                    break;
                default:
            }
        }
    }
}
