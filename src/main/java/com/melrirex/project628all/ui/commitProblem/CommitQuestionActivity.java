/*
 * Collects a feedback text of up to 400 characters, up to four images and a problem/suggestion
 * type, and submits them through CommitProblemPresenterImpl. Images come from PictureSelector
 * (request 188) and the type from ChooseCommitActivity (request 1001); onActivityResult handles
 * both. selectList holds the chosen media and is read by the grid adapter, the delete callback and
 * the submit step. On submit, each image's compressed file is Base64-encoded into one of four
 * mPictures slots, and unused slots stay "". The presenter answers through commitSuccess or
 * commitFailure, and both hide the progress that submit showed.
 */
package com.melrirex.project628all.ui.commitProblem;

import android.content.Intent;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.melrirex.project628all.R;
import com.melrirex.project628all.ui.base.BasePermissionActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LanguageUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.PreferenceUtil;
import com.melrirex.project628all.util.ToastUtils;
import com.melrirex.project628all.widget.ChoosePicView.GridViewAdapter;
import com.melrirex.project628all.widget.MyEditText;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CommitQuestionActivity extends BasePermissionActivity implements GridViewAdapter.OnPicDelListener,
        View.OnClickListener, ICommitProblemView {

    private static final String TAG = CommitQuestionActivity.class.getSimpleName();

    /**
     * Assigned in initTitleBar and read later by the title, the toasts and the type label.
     */
    private Resources mResources;

    private static final String HOTLINE_CN = "400-0000000";		// 中文版热线电话
    private static final String HOTLINE_HK = "852-00000000";	// 香港版热线电话
    private static final String HOTLINE_MYS = "603-00000000";	// 马来西亚版热线电话
    private static final String HOTLINE_SGP = "065-00000000";	// 新加坡版热线电话
    private static final String HOTLINE_PHL = "632-0000000";	// 菲律宾版热线电话
    private static final String HOTLINE_VNM = "848-00000000";	// 越南版热线电话
    private static final String HOTLINE_TW = "0800000000";		// 台湾版热线电话

    private List<LocalMedia> selectList = new ArrayList<>();
    private TextView tvPicSize;
    private TextView tvLength;
    private GridView mGridView;
    private GridViewAdapter mGridViewAdapter;
    /**
     * One slot per possible image, matching the four-image limit of the picker and the grid. A
     * slot left empty is sent as "".
     */
    private String mPictures[] = {"", "", "", ""};

    // 默认选择的是问题反馈：1为问题反馈；2为建议反馈
    private int type = 1;

    private TextView tvChoosePerson;
    private MyEditText etQuestion;

    // 提交问题反馈的 Presenter 层
    private CommitProblemPresenterImpl mPresenter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_commit_question;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        showTitleBar(true);

        mResources = getResources();
        titleBar.setTitleText(mResources.getString(R.string.commit_problem));
        titleBar.setBackListener(this);
    }

    @Override
    public void initView(int savedInstanceState) {
        super.initView(savedInstanceState);

		mGridView = (GridView) findViewById(R.id.photo);
		tvPicSize = (TextView) findViewById(R.id.max_pic);
		tvChoosePerson = (TextView) findViewById(R.id.activity_commit_question_tv_choose);
		tvChoosePerson.setOnClickListener(this);
		findViewById(R.id.tv_commit).setOnClickListener(this);
		// The adapter receives selectList. Because onActivityResult replaces that reference, each
		// new list is handed over again through refreshAdapter.
		mGridViewAdapter = new GridViewAdapter(this, selectList, 4, this);
		mGridView.setAdapter(mGridViewAdapter);
		tvLength = (TextView) findViewById(R.id.tv_edt_length);
		etQuestion = (MyEditText) this.findViewById(R.id.activity_commit_qudetion_edt);
		etQuestion.addTextChangedListener(textWatcher);
		initGridView();
		((TextView) findViewById(R.id.tv_service_hotline))
                .setText(String.format(getString(R.string.service_hotline), getHotline()));

		// 提交问题反馈相关的 Presenter 层
        mPresenter = new CommitProblemPresenterImpl(this, this);
    }

    /**
     * Asks for storage and camera access through RxPermissions, which emits one combined result.
     * If access is granted, the picker's cache directory is emptied; otherwise a toast explains
     * the missing permission.
     */
    private void getPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA").subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    PictureFileUtils.deleteCacheDirFile(CommitQuestionActivity.this);
                } else {
                    showToast(getString(R.string.picture_jurisdiction));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initGridView() {
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
			// 打印某一个选项的信息
			LogUtil.i(TAG, "initGridView --- position = " + position);
			LogUtil.i(TAG, "initGridView --- id = " + id);
			LogUtil.i(TAG, "initGridView --- selectList.size() = " + selectList.size());
			LogUtil.i(TAG, "initGridView --- parent.getChildCount() = " + parent.getChildCount());
            // Opens the gallery directly when four images are chosen or when the tapped cell is
            // not the last child. A tap on the last cell with fewer than four images goes through
            // the permission check first. Example: if the grid shows three children and two images
            // are chosen, position 2 checks permissions, while positions 0 and 1 open the gallery.
            if (4 == selectList.size() || position != parent.getChildCount() - 1) {
                intoAddPic();
            } else {
                // 判断权限问题
                checkPhotoPermission();
            }
        });
    }

    private void intoAddPic() {
        // maxSelectNumber(4) together with selectionMedia(selectList) caps the total at four and
        // pre-marks the images already chosen. The result arrives in onActivityResult with request
        // code 188.
        PictureSelector.create(CommitQuestionActivity.this, LanguageUtil.getSelectLanguageLocale())
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)// 主题样式
                .maxSelectNumber(4)// 最大图片选择数量
                .minSelectNumber(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// gilde 加载图片大小
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否隐藏底部控制栏
                .isGif(false)// 是否显示gif图片
                .selectionMedia(selectList)// 传入已选图片
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 获取客服热线电话
     *
     * @return 当前国家区域对应的热线电话，没有对应时为空字符串
     */
    private String getHotline() {
        // Maps the stored "country_areaCode" preference to a hotline by exact string match. "0086"
        // and "00886" carry leading zeros, while "65", "84", "63", "60" and "852" do not, and any
        // unmatched value gives "". Example: "852" yields HOTLINE_HK, and "86" yields "".
        PreferenceUtil preferenceUtil = PreferenceUtil.newInstance();
        String countryAreaCodeNumberPlusSymbol = preferenceUtil.getStringValue("country_areaCode", "");
        LogUtil.i(TAG, "getHotline ---国家区域编码--- countryAreaCode = " + countryAreaCodeNumberPlusSymbol);

        String hotline = "";
        switch (countryAreaCodeNumberPlusSymbol) {
            case "0086":
                hotline = HOTLINE_CN;
                break;
            case "65":
                hotline = HOTLINE_SGP;
                break;
            case "84":
                hotline = HOTLINE_VNM;
                break;
            case "63":
                hotline = HOTLINE_PHL;
                break;
            case "00886":
                hotline = HOTLINE_TW;
                break;
            case "60":
                hotline = HOTLINE_MYS;
                break;
            case "852":
                hotline = HOTLINE_HK;
            default:
                break;
        }
        LogUtil.i(TAG, "getHotline ---服务热线电话--- hotline = " + hotline);
        return hotline;
    }

    /**
     * EditText监听器
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            LogUtil.i(TAG, etQuestion.getText().toString() + "<--");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Editable editable = etQuestion.getText();
            int len = editable.length();
            // 判断是否超过限制字数了
            if (len > 400) {
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串
                String newStr = str.substring(0, 400);
                etQuestion.setText(newStr);
                editable = etQuestion.getText();
                //新字符串的长度
                int newLen = editable.length();
                //旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                //设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);
            }
            LogUtil.i(TAG, etQuestion.getText().toString() + "<--");
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 每次有变化，就重新获取字符串的长度
            tvLength.setText(etQuestion.getText().toString().length() + "");
            LogUtil.i(TAG, etQuestion.getText().toString() + "<--" + (etQuestion.getText().toString().length() + ""));
        }
    };

    @Override
    public void onPicDel(LocalMedia media) {
        // Removes the media from the shared list and refreshes the count and grid; for example,
        // removing one of three images shows "2/4".
        selectList.remove(media);
        tvPicSize.setText(selectList.size() + "/4");
        mGridViewAdapter.refreshAdapter(selectList);
    }

    @Override
    public void onPermissionSuccess() {
        super.onPermissionSuccess();
        intoAddPic();
    }

    private void checkPhotoPermission() {
        getPicPermission();
    }

    @Override
    public void commitSuccess() {

        LogUtil.i(TAG, "commitSuccess --- 提交问题反馈成功");

        hideKpProgress();

        showToast(mResources.getString(R.string.commit_question_succeed));

        // 结束
        finish();
    }

    @Override
    public void commitFailure(String error) {

        LogUtil.i(TAG, "commitFailure --- 提交问题反馈失败" + " --- error = " + error);

        hideKpProgress();

        showToast(mResources.getString(R.string.commit_question_fail));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 打印请求码
        LogUtil.i(TAG, "onActivityResult ---请求码--- requestCode = " + requestCode);
        // 打印返回码
        LogUtil.i(TAG, "onActivityResult ---返回码--- resultCode = " + resultCode);
        // Only RESULT_OK is handled, so a cancelled picker or type screen leaves selectList and
        // type unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
				case 188:
					// 图片选择结果回调
					selectList = PictureSelector.obtainMultipleResult(data);
					for (LocalMedia localMedia : selectList) {
						LogUtil.i(TAG, "onActivityResult --- localMedia.getPath() = " + localMedia.getPath());
					}
					tvPicSize.setText(selectList.size() + "/4");
					mGridViewAdapter.refreshAdapter(selectList);

					break;
				case 1001:
					// Any returned type other than 1 is labelled as a suggestion.
					type = data.getIntExtra("result_type", 1);
					tvChoosePerson.setText(mResources.getString((type == 1 ? R.string.question : R.string.suggest)));
					break;
				}
        }
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.activity_commit_question_tv_choose: {
				Intent intent = new Intent(this, ChooseCommitActivity.class);
				// The current type is passed in so that the chooser opens with it checked.
				intent.putExtra("default_type", type);
				startActivityForResult(intent, 1001);
			}
			break;
			case R.id.tv_commit:
				// 清空上一次提交时留下的图片
				mPictures = new String[]{"", "", "", ""};
				// Clearing all four slots first keeps images removed since the last attempt from
				// being resent. Slot i gets image i, which needs selectList to hold at most four
				// entries.
				for (int i = 0; i < selectList.size(); i++) {
					mPictures[i] = AppUtil.imageToBase64(selectList.get(i).getCompressPath());
				}
				String question = etQuestion.getText().toString().trim();
				// 判断用户一下，当前输入的问题描述的值是否为空
				if (!TextUtils.isEmpty(question)) {
					// The trimmed text must be at least 10 characters. Shorter or empty text shows
					// the same notice and sends nothing. Example: "  too short " trims to "too
					// short", which is 9 characters, so it is rejected.
					if (question.length() >= 10) {
						// The progress shown here is hidden in commitSuccess or commitFailure.
						showKpProgress(null);
						mPresenter.doCommitProblem(type, question, mPictures[0], mPictures[1], mPictures[2],
								mPictures[3]);
					} else {
						ToastUtils.showShortToast(this, mResources.getString(R.string.commit_question_notice));
					}
				} else {
					ToastUtils.showShortToast(this, mResources.getString(R.string.commit_question_notice));
				}
				break;
			default:
				break;

		}
	}
}
