/*
 * Runs the massage-chair detail screen: a title bar with back, pause and power buttons, four tab
 * buttons, and one container where fragments are added, shown and hidden to follow the chair's
 * reported state. Chair updates arrive through armchairStateChange, which posts the power and
 * pause flags to BleHandler and then passes the human-condition and ache-oxygen codes to
 * monitoringHumanCondition and acheOxygenDetection; those two pick the massage, advanced,
 * body-type, shoulder or pain-check page. Program changes arrive through setCurrentProgram, and
 * toggleMassage compares them with BleHelper's cached program to retitle the screen and reselect
 * the massage tab. EventBus events, received between onStart and onStop, carry command strings to
 * the send helpers. The isShowMassage flag decides which show methods act, and the countdown flags
 * and painCheckResultCount move the pain check from the prepare page to the check page and then
 * the result page.
 */
package com.melrirex.project628all.ui.home.detail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.MessageEvent;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.ble.BleCallback;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.database.DataManager;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.home.advanced.AdvancedFragment;
import com.melrirex.project628all.ui.home.check.BodyTypeFragment;
import com.melrirex.project628all.ui.home.check.ShoulderFragment;
import com.melrirex.project628all.ui.home.intelligent.PainCheckFragment;
import com.melrirex.project628all.ui.home.intelligent.PainCheckPrepareFragment;
import com.melrirex.project628all.ui.home.intelligent.PainCheckResultFragment;
import com.melrirex.project628all.ui.home.massage.MassageFragment;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.Constants;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.ProgramUtil;
import com.melrirex.project628all.util.uikit.CollectDataUtil;
import com.melrirex.project628all.widget.CustomDialogFragment;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeDetailActivity extends BaseActivity implements View.OnClickListener
		, BleCallback.BleCurrentProgram, BleCallback.BleIntelligentMassage {
	
	private static final String TAG = HomeDetailActivity.class.getSimpleName();
	
	/**
	 * Message codes for BleHandler; the two values only need to differ from each other.
	 */
	private static final int PAUSE = 0x14;
	private static final int POWER = 0x15;
	
	/**
	 * Tab buttons; switchTitle numbers them 0 sitting, 1 light, 2 massage, 3 strength.
	 */
	private RadioButton rbSitting, rbLight, rbMassage, rbStrength;
	
	private Resources mResources;
	private BleHelper bleHelper;
	private FragmentManager fragmentManager;
	private BleHandler bleHandler;
	
	/**
	 * Cached page instances, so the show methods can hide and show pages instead of recreating
	 * them; the massage page and the three pain-check pages are removed and set to null at certain
	 * steps, which forces a new instance on the next show.
	 */
	private SittingPositionFragment sittingPositionFragment;
	private LightFragment lightFragment;
	private MassageFragment massageFragment;
	private StrengthFragment strengthFragment;
	private BodyTypeFragment bodyTypeFragment;
	private ShoulderFragment shoulderFragment;
	private AdvancedFragment advancedFragment;
	private PainCheckPrepareFragment painCheckPrepareFragment;
	private PainCheckFragment painCheckFragment;
	private PainCheckResultFragment painCheckResultFragment;
	
	/**
	 * Ten-second pain-check preparation timer with one-second ticks that do nothing; only onFinish
	 * matters, and it unlocks the check page.
	 */
	private CountDownTimer countDownTimer;
	
	/**
	 * True while the massage tab is active. The sitting, light and strength show methods return
	 * early when it is true, and the massage-side show methods return early when it is false.
	 */
	private boolean isShowMassage = true; //是否正在显示按摩界面
	/**
	 * Set when the preparation timer is started, so repeated prepare calls don't restart the ten
	 * seconds; cleared by the timer's finish, by the check page and by the result page.
	 */
	private boolean isStartCountDown = false;
	/**
	 * Makes showPainCheckFragment cancel the timer only once per check run.
	 */
	private boolean isEndCountDown = false;
	/**
	 * Set only by the timer's onFinish; showPainCheckFragment does nothing until it is true.
	 */
	private boolean isPainCheckPrepareOk = false;
	/**
	 * Also set by the timer's finish; showIntelligentMassageFragment reads it to choose the check
	 * page over the prepare page.
	 */
	private boolean countDownTimerOk = false;
	/**
	 * Counts qualifying result reports in acheOxygenDetection; the result page appears on the
	 * sixth report after a reset (counts 0 to 4 become 5, then 5 triggers the page).
	 */
	private int painCheckResultCount = 0;
	/**
	 * Last code passed to monitoringHumanCondition. It stays 0 until the first report, so
	 * showIntelligentMassageFragment shows nothing before then, because it needs the value 2.
	 */
	private int checkState; //人体状况检测状态
	/**
	 * Last code passed to acheOxygenDetection; showIntelligentMassageFragment acts only when it is
	 * 1.
	 */
	private int painCheckState; //酸痛血氧检测状态
	/**
	 * Starts from the intent extra and is later flipped by toggleMassage when the program moves
	 * between advanced and normal types; many branches choose the advanced page on it.
	 */
	private boolean clickAdvanced = false; //是否点击了高级按摩
	
	/**
	 * Holds the open body-position error dialog so that repeated reports don't stack dialogs; set
	 * to null by both dialog buttons and when a new massage page is built.
	 */
	private CustomDialogFragment errorDialogFragment = null;
	
	@Override
	public void initTitleBar() {
		super.initTitleBar();
		
		//获取应用资源
		mResources = getResources();
		
		titleBar.setBackOnListener(this);
		titleBar.setPauseListener(this);
		titleBar.setPowerListener(this);
		
		Intent intent = getIntent();
		if (intent != null) {
			clickAdvanced = intent.getBooleanExtra("clickAdvanced", false);
			LogUtil.i(TAG, "initTitleBar --- clickAdvanced = " + clickAdvanced);
		}
		
		// The early return skips the program lookup, so the advanced title stays even if a program
		// is already cached.
		if (clickAdvanced) { //点击了高级按摩，标题直接显示高级按摩
			titleBar.setTitleText(mResources.getString(R.string.advanced_massage));
			return;
		}
		
		// The chair's live program comes first; BleHelper's cached program is the fallback when
		// the chair has not reported one yet.
		ProgramListBean program = MassageArmchair.getInstance().getProgram();
		if (null == program) {
			program = BleHelper.getCacheProgram();
		}
		if (null == program) {
			return;
		}
		int type = program.getType();
		switch (type) {
			case 1: //常用按摩
			case 2: //舒缓按摩
			case 3: { //智能程序
				String programName = program.getName();
				if (!TextUtils.isEmpty(programName)) {
					String newProgramName = ProgramUtil.getProgramName(this, programName);
					LogUtil.i(TAG, "initTitleBar --- programName = " + programName);
					LogUtil.i(TAG, "initTitleBar --- newProgramName = " + newProgramName);
					if (!TextUtils.isEmpty(newProgramName)) {
						programName = newProgramName;
					}
					titleBar.setTitleText(programName);
				}
			} break;
			case 4: { //高级按摩
				titleBar.setTitleText(mResources.getString(R.string.advanced_massage));
			} break;
		}
	}
	
	@Override
	public void initView(int layoutId) {
		super.initView(layoutId);
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;   //获取屏幕宽度像素值
		int height = metrics.heightPixels; //获取屏幕高度像素值
		LogUtil.i(TAG, "initView --- width = " + width);
		LogUtil.i(TAG, "initView --- height = " + height);
		
		fragmentManager = getSupportFragmentManager();
		bleHelper = BleHelper.getInstance(this);
		
		rbSitting = findViewById(R.id.tv_sitting);
		rbSitting.setOnClickListener(this);
		rbLight = findViewById(R.id.tv_light);
		rbLight.setOnClickListener(this);
		rbMassage = findViewById(R.id.tv_massage);
		rbMassage.setOnClickListener(this);
		rbStrength = findViewById(R.id.tv_strength);
		rbStrength.setOnClickListener(this);
		
		// The handler is created here on the UI thread, so the messages that armchairStateChange
		// posts are handled on that thread.
		bleHandler = new BleHandler(HomeDetailActivity.this);
		
		//默认显示智能按摩页面
		showIntelligentMassageFragment();
		
		// Only one timer is built per activity; start and cancel on it are driven by the flags
		// above.
		if (null == countDownTimer) {
			countDownTimer = new CountDownTimer(10000, 1000) {
				
				@Override
				public void onTick(long millsInFuture) { }
				
				@Override
				public void onFinish() {
					countDownTimerOk = true;
					isPainCheckPrepareOk = true;
					isStartCountDown = false;
				}
			};
		}
	}
	
	/**
	 * Hides every home fragment whose tag differs from mTag, looking up one fragment for each tag.
	 * Several massage-side pages share TAG_ARRAY_HOME[2], so they are not hidden here;
	 * hideMassageFragment hides them by reference.
	 */
	private void hideOtherFragment(FragmentManager fragmentManager, FragmentTransaction fragmentTransaction, String mTag) {
		for (String tag : Constants.TAG_ARRAY_HOME) {
			if (!tag.equals(mTag)) {
				Fragment fragment = fragmentManager.findFragmentByTag(tag);
				if (null != fragment) {
					fragmentTransaction.hide(fragment);
				}
			}
		}
	}
	
	/**
	 * The advanced and massage pages are hidden on every call. type picks which detection page
	 * stays untouched: 0 none, 1 body type, 2 shoulder, 3 pain-check prepare, 4 pain check, 5
	 * pain-check result. With other values only the two massage pages are hidden. Callers that
	 * show the massage or advanced page pass 0, and their later show call in the same transaction
	 * makes that page visible again.
	 */
	private void hideMassageFragment(FragmentTransaction fragmentTransaction, int type) {
		if (null != advancedFragment) {
			fragmentTransaction.hide(advancedFragment);
		}
		
		if (null != massageFragment) {
			fragmentTransaction.hide(massageFragment);
		}
		
		switch (type) {
			case 0: {
				hideBodyTypeFragment(fragmentTransaction);
				hideShoulderFragment(fragmentTransaction);
				hidePainCheckPrepareFragment(fragmentTransaction);
				hidePainCheckFragment(fragmentTransaction);
				hidePainCheckResultFragment(fragmentTransaction);
			} break;
			case 1: {
				hideShoulderFragment(fragmentTransaction);
				hidePainCheckPrepareFragment(fragmentTransaction);
				hidePainCheckFragment(fragmentTransaction);
				hidePainCheckResultFragment(fragmentTransaction);
			} break;
			case 2: {
				hideBodyTypeFragment(fragmentTransaction);
				hidePainCheckPrepareFragment(fragmentTransaction);
				hidePainCheckFragment(fragmentTransaction);
				hidePainCheckResultFragment(fragmentTransaction);
			} break;
			case 3: {
				hideBodyTypeFragment(fragmentTransaction);
				hideShoulderFragment(fragmentTransaction);
				hidePainCheckFragment(fragmentTransaction);
				hidePainCheckResultFragment(fragmentTransaction);
			} break;
			case 4: {
				hideBodyTypeFragment(fragmentTransaction);
				hideShoulderFragment(fragmentTransaction);
				hidePainCheckPrepareFragment(fragmentTransaction);
				hidePainCheckResultFragment(fragmentTransaction);
			} break;
			case 5: {
				hideBodyTypeFragment(fragmentTransaction);
				hideShoulderFragment(fragmentTransaction);
				hidePainCheckPrepareFragment(fragmentTransaction);
				hidePainCheckFragment(fragmentTransaction);
			} break;
		}
	}
	
	private void hideBodyTypeFragment(FragmentTransaction fragmentTransaction) {
		if (null != bodyTypeFragment) {
			fragmentTransaction.hide(bodyTypeFragment);
		}
	}
	
	private void hideShoulderFragment(FragmentTransaction fragmentTransaction) {
		if (null != shoulderFragment) {
			fragmentTransaction.hide(shoulderFragment);
		}
	}
	
	private void hidePainCheckPrepareFragment(FragmentTransaction fragmentTransaction) {
		if (null != painCheckPrepareFragment) {
			fragmentTransaction.hide(painCheckPrepareFragment);
		}
	}
	
	private void hidePainCheckFragment(FragmentTransaction fragmentTransaction) {
		if (null != painCheckFragment) {
			fragmentTransaction.hide(painCheckFragment);
		}
	}
	
	private void hidePainCheckResultFragment(FragmentTransaction fragmentTransaction) {
		if (null != painCheckResultFragment) {
			fragmentTransaction.hide(painCheckResultFragment);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		EventBus.getDefault().register(this);
		BleHelper.getInstance(this).setBleCurrentProgram(this);
		BleHelper.getInstance(this).setBleIntelligentMassage(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != countDownTimer) {
			countDownTimer.cancel();
		}
	}
	
	/**
	 * Puts the indicator image under the chosen tab and passes -1 for the other three; positions
	 * outside 0 to 3 change nothing.
	 */
	private void switchTitle(int position) {
		switch (position) {
			case 0: {
				AppUtil.setTextDrawableBottom(mResources, rbSitting, R.mipmap.ic_homedetail_title);
				AppUtil.setTextDrawableBottom(mResources, rbLight, -1);
				AppUtil.setTextDrawableBottom(mResources, rbMassage, -1);
				AppUtil.setTextDrawableBottom(mResources, rbStrength, -1);
			} break;
			case 1: {
				AppUtil.setTextDrawableBottom(mResources, rbSitting, -1);
				AppUtil.setTextDrawableBottom(mResources, rbLight, R.mipmap.ic_homedetail_title);
				AppUtil.setTextDrawableBottom(mResources, rbMassage, -1);
				AppUtil.setTextDrawableBottom(mResources, rbStrength, -1);
			} break;
			case 2: {
				AppUtil.setTextDrawableBottom(mResources, rbSitting, -1);
				AppUtil.setTextDrawableBottom(mResources, rbLight, -1);
				AppUtil.setTextDrawableBottom(mResources, rbMassage, R.mipmap.ic_homedetail_title);
				AppUtil.setTextDrawableBottom(mResources, rbStrength, -1);
			} break;
			case 3: {
				AppUtil.setTextDrawableBottom(mResources, rbSitting, -1);
				AppUtil.setTextDrawableBottom(mResources, rbLight, -1);
				AppUtil.setTextDrawableBottom(mResources, rbMassage, -1);
				AppUtil.setTextDrawableBottom(mResources, rbStrength, R.mipmap.ic_homedetail_title);
			} break;
		}
	}
	
	/**
	 * With no current program the screen just closes. For a type 3 program with the
	 * intelligent-massage name, a dialog that cannot be dismissed any other way asks first:
	 * confirm sends the command and closes the screen, and cancel keeps it open. Any other program
	 * closes directly.
	 */
	private void onBack() {
		ProgramListBean program = MassageArmchair.getInstance().getProgram();
		if (null == program) {
			finish();
			return;
		}
		LogUtil.i(TAG, "onBack --- program = " + program);
		if (program.getType() == 3 && !TextUtils.isEmpty(program.getName()) && program.getName().equals("智能按摩")) {
			CustomDialogFragment dialogFragment = CustomDialogFragment.newInstance(R.string.intelligent_exit, new CustomDialogFragment.DialogClickListener() {
				@Override
				public void onSureClick() {
					sendCommand("6D");
					finish();
				}
				
				@Override
				public void onCancelClick() { }
			});
			dialogFragment.setCancelable(false);
			dialogFragment.show(fragmentManager, TAG);
		} else {
			finish();
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		onBack();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Delivered on the main thread, so it can change the title and send commands directly. Types 1
	 * to 4 carry a command string and return when it is empty; type 5 needs none; other types are
	 * ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event) {
		LogUtil.i(TAG, "onMessageEvent --- messageEvent.getType() = " + event.getType());
		switch (event.getType()) {
			case 1: { //命令
				if (TextUtils.isEmpty(event.getCommand()))
					return;
				LogUtil.i(TAG, "TYPE_COMMAND --- event.getCommand() = " + event.getCommand());
				sendCommand(event.getCommand());
			} break;
			case 2: { //智能命令
				if (TextUtils.isEmpty(event.getCommand()))
					return;
				LogUtil.i(TAG, "TYPE_COMMAND_INTELLIGENT --- event.getCommand() = " + event.getCommand());
				sendIntelligentCommand(event.getCommand());
			} break;
			case 3: { //心率范围数据
				if (TextUtils.isEmpty(event.getCommand()))
					return;
				LogUtil.i(TAG, "TYPE_HEART_RATE --- event.getCommand() = " + event.getCommand());
				sendHeartRateCommand(event.getCommand());
			} break;
			case 4: { //更新智能程序的名称
				if (TextUtils.isEmpty(event.getCommand()))
					return;
				LogUtil.i(TAG, "TYPE_CHENGXU_UPDATE_NAME --- event.getCommand() = " + event.getCommand());
				String name = event.getCommand();
				// A name of the person's own (no display name) is shown as it is.
				String programName = ProgramUtil.getProgramName(this, name);
				titleBar.setTitleText(TextUtils.isEmpty(programName) ? name : programName);
				// The raw name, not the display name, is what gets stored in BleHelper.
				BleHelper.setIntelligentName(name);
			} break;
			case 5: { //清除指令
				sendClearCommand();
			} break;
		}
	}
	
	@Override
	public void bleDisConnect(boolean disconnect) {
		super.bleDisConnect(disconnect);
		finish();
	}
	
	//显示坐姿布局
	private void showSittingFragment() {
		// Acts only while a settings tab is active. It reuses the field, or else a fragment the
		// manager already holds under the tag, and adds a new one only when both are missing.
		// Committing while allowing state loss lets this run after the activity state is saved,
		// and in that case the change may not survive recreation.
		LogUtil.i(TAG, "showSittingFragment ---坐姿--- ");
		if (isShowMassage) {
			return;
		}
		String tag = Constants.TAG_ARRAY_HOME[0];
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		if (null == sittingPositionFragment) {
			// Lookup by tag reuses a fragment the manager still holds, for example after activity
			// recreation, instead of adding a second one.
			sittingPositionFragment = (SittingPositionFragment) manager.findFragmentByTag(tag);
			if (null == sittingPositionFragment) {
				sittingPositionFragment = new SittingPositionFragment();
				transaction.add(R.id.frame_layout_home, sittingPositionFragment, tag);
				LogUtil.i(TAG, "showSittingFragment ---new SittingPositionFragment--- ");
			}
		}
		hideOtherFragment(manager, transaction, tag);
		hideMassageFragment(transaction, 0);
		transaction.show(sittingPositionFragment);
		
		//保存更改 ,注意, 此句代码必须放到所有更改之后
		transaction.commitAllowingStateLoss();
	}
	
	//显示灯光布局
	private void showLightFragment() {
		// Same pattern as the sitting page with TAG_ARRAY_HOME[1]; hideMassageFragment with 0
		// removes every massage-side page from view.
		LogUtil.i(TAG, "showLightFragment ---灯光--- ");
		if (isShowMassage) {
			return;
		}
		String tag = Constants.TAG_ARRAY_HOME[1];
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		if (null == lightFragment) {
			lightFragment = (LightFragment) manager.findFragmentByTag(tag);
			if (null == lightFragment) {
				lightFragment = new LightFragment();
				transaction.add(R.id.frame_layout_home, lightFragment, tag);
				LogUtil.i(TAG, "showLightFragment ---new LightFragment--- ");
			}
		}
		hideOtherFragment(manager, transaction, tag);
		hideMassageFragment(transaction, 0);
		transaction.show(lightFragment);
		
		//保存更改 ,注意, 此句代码必须放到所有更改之后
		transaction.commitAllowingStateLoss();
	}
	
	//显示力度布局
	private void showStrengthFragment() {
		// Same pattern as the sitting page with TAG_ARRAY_HOME[3].
		LogUtil.i(TAG, "showStrengthFragment ---力度--- ");
		if (isShowMassage) {
			return;
		}
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		String tag = Constants.TAG_ARRAY_HOME[3];
		if (null == strengthFragment) {
			strengthFragment = (StrengthFragment) manager.findFragmentByTag(tag);
			if (null == strengthFragment) {
				strengthFragment = new StrengthFragment();
				transaction.add(R.id.frame_layout_home, strengthFragment, tag);
				LogUtil.i(TAG, "showStrengthFragment ---new StrengthFragment--- ");
			}
		}
		hideOtherFragment(manager, transaction, tag);
		hideMassageFragment(transaction, 0);
		transaction.show(strengthFragment);
		
		//保存更改 ,注意, 此句代码必须放到所有更改之后
		transaction.commitAllowingStateLoss();
	}
	
	//显示体型检测布局
	private void showBodyTypeFragment() {
		// Acts only while the massage tab is active. Unlike the settings pages, the manager is not
		// searched, so a null field always means a new instance under the shared
		// TAG_ARRAY_HOME[2]; passing 1 keeps this page while the other detection and pain-check
		// pages are hidden.
		LogUtil.i(TAG, "showBodyTypeFragment ---体型检测--- ");
		if (!isShowMassage) {
			return;
		}
		String tag = Constants.TAG_ARRAY_HOME[2];
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		if (null == bodyTypeFragment) {
			bodyTypeFragment = new BodyTypeFragment();
			transaction.add(R.id.frame_layout_home, bodyTypeFragment, tag);
			LogUtil.i(TAG, "showBodyTypeFragment ---new BodyTypeFragment--- ");
		}
		hideOtherFragment(manager, transaction, tag);
		hideMassageFragment(transaction, 1);
		transaction.show(bodyTypeFragment);
		
		//保存更改 ,注意, 此句代码必须放到所有更改之后
		transaction.commitAllowingStateLoss();
	}
	
	//显示肩部检测布局
	private void showShoulderFragment() {
		// Same as the body-type page, with type 2 so the shoulder page is the one left alone.
		LogUtil.i(TAG, "showShoulderFragment ---肩部检测--- ");
		if (!isShowMassage) {
			return;
		}
		String tag = Constants.TAG_ARRAY_HOME[2];
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		if (null == shoulderFragment) {
			shoulderFragment = new ShoulderFragment();
			transaction.add(R.id.frame_layout_home, shoulderFragment, tag);
			LogUtil.i(TAG, "showShoulderFragment ---new ShoulderFragment--- ");
		}
		hideOtherFragment(manager, transaction, tag);
		hideMassageFragment(transaction, 2);
		transaction.show(shoulderFragment);
		
		//保存更改 ,注意, 此句代码必须放到所有更改之后
		transaction.commitAllowingStateLoss();
	}
	
	//显示普通按摩页面
	private void showMassageFragment() {
		LogUtil.i(TAG, "showMassageFragment ---普通按摩--- isShowMassage = " + isShowMassage);
		if (isShowMassage) {
			// The massage, advanced, detection and pain-check pages all use this tag, so
			// hideOtherFragment hides only the settings pages and hideMassageFragment hides the
			// rest.
			String tag = Constants.TAG_ARRAY_HOME[2];
			FragmentManager manager = getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			// Creating a fresh massage page ends any pain-check flow. It closes the position-error
			// dialog, resets the countdown flags and result counter, and cancels the timer. The
			// three pain-check fragments are removed and their references dropped, so the next
			// check builds new instances.
			if (null == massageFragment) {
				massageFragment = new MassageFragment();
				transaction.add(R.id.frame_layout_home, massageFragment, tag);
				LogUtil.i(TAG, "showMassageFragment ---new MassageFragment--- ");
				if (null != errorDialogFragment && errorDialogFragment.isAdded()) {
					errorDialogFragment.dismiss();
					errorDialogFragment = null;
				}
				isStartCountDown = false;
				isEndCountDown = false;
				isPainCheckPrepareOk = false;
				countDownTimerOk = false;
				painCheckResultCount = 0;
				if (null != countDownTimer)
					countDownTimer.cancel();
				if (null != painCheckPrepareFragment) {
					transaction.remove(painCheckPrepareFragment);
					painCheckPrepareFragment = null;
					LogUtil.i(TAG, "showMassageFragment --- 销毁酸痛准备");
				}
				if (null != painCheckFragment) {
					painCheckFragment.stopAnimation();
					transaction.remove(painCheckFragment);
					painCheckFragment = null;
					LogUtil.i(TAG, "showMassageFragment --- 销毁酸痛检测");
				}
				if (null != painCheckResultFragment) {
					painCheckResultFragment.cancelTimer();
					transaction.remove(painCheckResultFragment);
					painCheckResultFragment = null;
					LogUtil.i(TAG, "showMassageFragment --- 销毁酸痛结果");
				}
			}
			hideOtherFragment(manager, transaction, tag);
			hideMassageFragment(transaction, 0);
			transaction.show(massageFragment);
			
			//保存更改 ,注意, 此句代码必须放到所有更改之后
			transaction.commitAllowingStateLoss();
		}
	}
	
	//显示智能按摩，优先判断常用按摩与高级进入智能
	private void showIntelligentMassageFragment() {
		// Acts only when checkState is 2. In advanced mode it shows the advanced page. Otherwise a
		// null program or a type 3 program with another name gives the massage page, and the
		// intelligent-massage program with painCheckState 1 gives the check page once
		// countDownTimerOk is set, or the prepare page until then. Types 1, 2 and 4 show nothing
		// here. Example: state 2, intelligent program and pain state 1 with the timer unfinished
		// show the prepare page and start the timer; ten seconds later the next call shows the
		// check page.
		LogUtil.i(TAG, "showIntelligentMassageFragment --- checkState = " + checkState);
		LogUtil.i(TAG, "showIntelligentMassageFragment --- clickAdvanced = " + clickAdvanced);
		if (clickAdvanced) { //跳转到高级按摩
			if (checkState == 2) {
				showAdvancedFragment();
			}
		} else { //处于正常在位、常用按摩状态
			if (checkState == 2) {
				ProgramListBean program = MassageArmchair.getInstance().getProgram();
				if (null == program) { //如果当前程序为空
					showMassageFragment();
				} else if (program.getType() == 3) {
					if (TextUtils.isEmpty(program.getName()) || !"智能按摩".equals(program.getName())) {
						showMassageFragment();
					} else { //当前程序为智能按摩
						if (painCheckState == 1) {
							if (countDownTimerOk) {
								showPainCheckFragment();
							} else {
								showPainCheckPrepareFragment();
							}
						}
					}
				}
			}
		}
	}
	
	//显示高级按摩页面
	private void showAdvancedFragment() {
		// Acts only while the massage tab is active; the page is created once, kept, and not
		// removed by the pain-check steps.
		LogUtil.i(TAG, "showAdvancedFragment ---高级按摩--- ");
		if (isShowMassage) {
			String tag = Constants.TAG_ARRAY_HOME[2];
			FragmentManager manager = getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			if (null == advancedFragment) {
				advancedFragment = new AdvancedFragment();
				transaction.add(R.id.frame_layout_home, advancedFragment, tag);
				LogUtil.i(TAG, "showAdvancedFragment ---new AdvancedFragment--- ");
			}
			hideOtherFragment(manager, transaction, tag);
			hideMassageFragment(transaction, 0);
			transaction.show(advancedFragment);
			
			//保存更改 ,注意, 此句代码必须放到所有更改之后
			transaction.commitAllowingStateLoss();
		}
	}
	
	//显示酸痛血氧准备页面
	private void showPainCheckPrepareFragment() {
		LogUtil.i(TAG, "showPainCheckPrepareFragment ---酸痛血氧准备--- ");
		// Each call resets the result counter, but the timer starts only on the first call of a
		// run: with reports at 0 s and 4 s, only the first starts the timer, and onFinish still
		// fires at 10 s.
		if (isShowMassage) {
			painCheckResultCount = 0;
			if (!isStartCountDown) {
				isStartCountDown = true;
				if (null != countDownTimer)
					countDownTimer.start();
			}
			// The intelligent name and command held in BleHelper are set to empty strings each
			// time the prepare page is shown.
			BleHelper.setIntelligentName("");
			BleHelper.setIntelligentCommand("");
			String tag = Constants.TAG_ARRAY_HOME[2];
			FragmentManager manager = getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			// Only on first creation are the BLE pain-check data cleared and the massage page
			// removed; later calls only show the existing prepare page.
			if (null == painCheckPrepareFragment) {
				painCheckPrepareFragment = new PainCheckPrepareFragment();
				transaction.add(R.id.frame_layout_home, painCheckPrepareFragment, tag);
				bleHelper.clearBlePainCheckBean(); //清除酸痛蓝牙配置
				LogUtil.i(TAG, "showPainCheckPrepareFragment ---new PainCheckPrepareFragment--- ");
				// The massage page is removed and its reference dropped. A later
				// showMassageFragment therefore builds a new one and runs its pain-check reset.
				if (null != massageFragment) {
					massageFragment.hideDescribe();
					transaction.remove(massageFragment);
					massageFragment = null;
				}
			}
			hideOtherFragment(manager, transaction, tag);
			hideMassageFragment(transaction, 3);
			transaction.show(painCheckPrepareFragment);
			
			//保存更改 ,注意, 此句代码必须放到所有更改之后
			transaction.commitAllowingStateLoss();
		}
	}
	
	//显示酸痛血氧检测页面
	public void showPainCheckFragment() {
		// Public and reached from acheOxygenDetection and showIntelligentMassageFragment; it does
		// nothing until the timer's onFinish has set isPainCheckPrepareOk, even when the chair
		// already reports state 1.
		LogUtil.i(TAG, "showPainCheckFragment ---酸痛血氧检测--- ");
		if (isShowMassage && isPainCheckPrepareOk) {
			if (!isEndCountDown) {
				isEndCountDown = true;
				if (null != countDownTimer)
					countDownTimer.cancel();
			}
			// Clearing the start flag lets a later prepare call start the timer again.
			isStartCountDown = false;
			painCheckResultCount = 0;
			String tag = Constants.TAG_ARRAY_HOME[2];
			FragmentManager manager = getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			// The BLE pain-check data are cleared a second time when the check page is first
			// built, and any massage page that was rebuilt in the meantime is removed.
			if (null == painCheckFragment) {
				painCheckFragment = new PainCheckFragment();
				transaction.add(R.id.frame_layout_home, painCheckFragment, tag);
				LogUtil.i(TAG, "showPainCheckFragment ---new PainCheckFragment--- ");
				bleHelper.clearBlePainCheckBean(); //清除酸痛蓝牙配置
				if (null != massageFragment) {
					transaction.remove(massageFragment);
					massageFragment = null;
				}
			}
			hideOtherFragment(manager, transaction, tag);
			hideMassageFragment(transaction, 4);
			transaction.show(painCheckFragment);
			
			//保存更改 ,注意, 此句代码必须放到所有更改之后
			transaction.commitAllowingStateLoss();
		}
	}
	
	//显示酸痛血氧结果页面
	private void showPainCheckResultFragment() {
		LogUtil.i(TAG, "showPainCheckResultFragment ---酸痛血氧结果--- ");
		// All four countdown flags are cleared, so the next state 1 report starts again at the
		// prepare page with a fresh ten seconds. painCheckResultCount is not reset here, and the
		// prepare and check pages stay added but hidden through type 5.
		if (isShowMassage) {
			isStartCountDown = false;
			isEndCountDown = false;
			isPainCheckPrepareOk = false;
			countDownTimerOk = false;
			String tag = Constants.TAG_ARRAY_HOME[2];
			FragmentManager manager = getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			if (null == painCheckResultFragment) {
				painCheckResultFragment = new PainCheckResultFragment();
				transaction.add(R.id.frame_layout_home, painCheckResultFragment, tag);
				LogUtil.i(TAG, "showPainCheckResultFragment ---new PainCheckResultFragment---");
			}
			hideOtherFragment(manager, transaction, tag);
			hideMassageFragment(transaction, 5);
			transaction.show(painCheckResultFragment);
			
			//保存更改 ,注意, 此句代码必须放到所有更改之后
			transaction.commitAllowingStateLoss();
		}
	}
	
	@Override
	public void armchairStateChange() {
		super.armchairStateChange();
		if (isFinishing())
			return;
		MassageArmchair armchair = MassageArmchair.getInstance();
		if (null != bleHandler) { //电源按钮状态与暂停按钮状态
			bleHandler.obtainMessage(POWER, armchair.isPowerState()).sendToTarget();
			bleHandler.obtainMessage(PAUSE, armchair.isPauseState()).sendToTarget();
		}
		monitoringHumanCondition(armchair.getHumanCondition());
		acheOxygenDetection(armchair.getAcheOxygenDetection());
	}
	
	/**
	 * 设置当前按摩，用来界面切换
	 * @param program 按摩程序
	 */
	@Override
	public void setCurrentProgram(ProgramListBean program) {
		// toggleMassage must run before the cache is overwritten, because it compares the new
		// program with the previous one; after this the new program becomes the reference for the
		// next call.
		ProgramListBean cacheProgram = BleHelper.getCacheProgram();
		LogUtil.i(TAG, "setCurrentMassage --- program = " + program);
		LogUtil.i(TAG, "setCurrentMassage --- cacheProgram = " + cacheProgram);
		LogUtil.i(TAG, "setCurrentMassage --- clickAdvanced = " + clickAdvanced);
		toggleMassage(program, cacheProgram);
		BleHelper.setCacheProgram(program);
	}
	
	/**
	 * Updates the title, tab selection, clickAdvanced and the collected program event when the
	 * program really changes. A change is detected either by comparing display names with the
	 * cached program or, when there is no cache or not in advanced mode, by comparing with the
	 * current title text. In normal mode both programs must be non-null, and a cached type 4
	 * changes nothing.
	 */
	private void toggleMassage(ProgramListBean program, ProgramListBean cacheProgram) {
		CollectDataUtil collectDataUtil = CollectDataUtil.getInstance(this);
		if (clickAdvanced) { //点击了高级按摩
			if (null == program)
				return;
			if (null != cacheProgram) {
				switch (cacheProgram.getType()) {
					case 1: //常用按摩
					case 2: //舒缓按摩
					case 3: //智能按摩/智能程序
						// Moving from a normal program to advanced keeps clickAdvanced true and
						// leaves the title unchanged.
						if (program.getType() == 4) { //高级按摩
							selectMassage(program);
							collectDataUtil.startProgramEvent(program, true);
							LogUtil.i(TAG, "toggleMassage --- 普通按摩切换为高级按摩");
						} else {
							String programName = ProgramUtil.getProgramName(this, program.getName());
							String cacheProgramName = ProgramUtil.getProgramName(this, cacheProgram.getName());
							// Both names go through ProgramUtil, so two raw names with the same
							// display name count as no change and nothing is updated.
							if (!programName.equals(cacheProgramName)) {
								LogUtil.i(TAG, "toggleMassage --- programName = " + programName);
								LogUtil.i(TAG, "toggleMassage --- cacheProgramName = " + cacheProgramName);
								titleBar.setTitleText(programName);
								selectMassage(program);
								clickAdvanced = false;
								// The bean's name is replaced with the display name before the
								// event is recorded.
								program.setName(programName);
								collectDataUtil.startProgramEvent(program, true);
								String message = "toggleMassage --- 普通按摩切换为" + (cacheProgram.getType() == 3 ? "智能按摩" : "另一个普通按摩");
								LogUtil.i(TAG, message);
							}
						}
						break;
					case 4: { //高级按摩
						switch (program.getType()) {
							case 1: //常用按摩
							case 2: //舒缓按摩
							case 3: { //智能按摩
								String programName = ProgramUtil.getProgramName(this, program.getName());
								String cacheProgramName = ProgramUtil.getProgramName(this, cacheProgram.getName());
								if (!programName.equals(cacheProgramName)) {
									LogUtil.i(TAG, "toggleMassage --- programName = " + programName);
									LogUtil.i(TAG, "toggleMassage --- cacheProgramName = " + cacheProgramName);
									titleBar.setTitleText(programName);
									selectMassage(program);
									clickAdvanced = false;
									program.setName(programName);
									collectDataUtil.startProgramEvent(program, true);
									String message = "toggleMassage --- 高级按摩切换为" + (program.getType() == 3 ? "智能按摩" : "普通按摩");
									LogUtil.i(TAG, message);
								}
							} break;
						}
					} break;
				}
			} else {
				// With no cached program, the current title text is the reference. Example: title
				// "A" and a type 1 program whose display name is "B" cause a retitle to "B" and
				// leave advanced mode; a type 4 program only records the event.
				String titleText = titleBar.getTitleText();
				switch (program.getType()) {
					case 1: //常用按摩
					case 2: //舒缓按摩
					case 3: { //智能按摩/常用程序
						String oldName = program.getName();
						if (!TextUtils.isEmpty(oldName)) {
							String programName = ProgramUtil.getProgramName(this, oldName);
							String newName = oldName;
							if (!TextUtils.isEmpty(programName))
								newName = programName;
							if (!titleText.equals(newName)) {
								titleBar.setTitleText(newName);
								selectMassage(program);
								clickAdvanced = false;
								program.setName(newName);
								collectDataUtil.startProgramEvent(program, true);
								String message = "toggleMassage --- 普通按摩切换为" + (program.getType() == 3 ? "智能按摩" : "另一个普通按摩");
								LogUtil.i(TAG, message);
							}
						}
					} break;
					case 4: //高级按摩
						collectDataUtil.startProgramEvent(program, true);
						break;
				}
			}
		} else {
			if (null == program || null == cacheProgram)
				return;
			String titleText = titleBar.getTitleText();
			// Normal mode: a type 1, 2 or 3 cached program compared with a new type 1 to 3 program
			// retitles when the display name (or the raw name when that is empty) differs from the
			// title. A new type 4 program switches into advanced mode instead.
			switch (cacheProgram.getType()) {
				case 1: //常用按摩
				case 2: //舒缓按摩
					switch (program.getType()) {
						case 1: //常用按摩
						case 2: //舒缓按摩
						case 3: { //智能按摩/常用程序
							String oldName = program.getName();
							if (!TextUtils.isEmpty(oldName)) {
								String programName = ProgramUtil.getProgramName(this, oldName);
								String newName = oldName;
								if (!TextUtils.isEmpty(programName))
									newName = programName;
								if (!titleText.equals(newName)) {
									LogUtil.i(TAG, "toggleMassage ---1--- programName = " + oldName);
									LogUtil.i(TAG, "toggleMassage ---1--- newProgramName = " + newName);
									titleBar.setTitleText(newName);
									selectMassage(program);
									program.setName(newName);
									collectDataUtil.startProgramEvent(program, true);
									String message = "toggleMassage --- 普通按摩切换为" + (cacheProgram.getType() == 3 ? "智能按摩" : "另一个普通按摩");
									LogUtil.i(TAG, message);
								}
							}
						} break;
						case 4: { //高级按摩
							String oldName = program.getName();
							if (!TextUtils.isEmpty(oldName)) {
								String programName = ProgramUtil.getProgramName(this, oldName);
								// In the advanced branches the title is compared with the
								// ProgramUtil result alone, with no fallback to the raw name.
								if (!titleText.equals(programName)) {
									titleBar.setTitleText(programName);
									selectMassage(program);
									clickAdvanced = true;
									collectDataUtil.startProgramEvent(program, true);
									LogUtil.i(TAG, "toggleMassage --- 普通按摩切换为高级按摩");
								}
							}
						} break;
					}
					break;
				case 3: { //智能程序
					switch (program.getType()) {
						case 1: //常用按摩
						case 2: //舒缓按摩
						case 3: { //智能按摩/常用程序
							String oldName = program.getName();
							if (!TextUtils.isEmpty(oldName)) {
								String programName = ProgramUtil.getProgramName(this, oldName);
								String newName = oldName;
								if (!TextUtils.isEmpty(programName))
									newName = programName;
								if (!titleText.equals(newName)) {
									LogUtil.i(TAG, "toggleMassage ---2--- programName = " + oldName);
									LogUtil.i(TAG, "toggleMassage ---2--- newProgramName = " + newName);
									titleBar.setTitleText(newName);
									selectMassage(program);
									program.setName(newName);
									collectDataUtil.startProgramEvent(program, true);
									String message = "toggleMassage --- 智能按摩/智能程序切换为" + (cacheProgram.getType() == 3 ? "普通按摩" : "另一个智能按摩/智能程序");
									LogUtil.i(TAG, message);
								}
							}
						} break;
						case 4: { //高级按摩
							String oldName = program.getName();
							if (!TextUtils.isEmpty(oldName)) {
								String programName = ProgramUtil.getProgramName(this, oldName);
								if (!titleText.equals(programName)) {
									titleBar.setTitleText(programName);
									selectMassage(program);
									clickAdvanced = true;
									collectDataUtil.startProgramEvent(program, true);
									LogUtil.i(TAG, "toggleMassage --- 智能按摩/智能程序切换为高级按摩");
								}
							}
						} break;
					}
				} break;
			}
		}
	}
	
	/**
	 * Makes the massage tab the checked and marked tab without showing any page; which page is
	 * shown is still left to the state reports.
	 */
	private void selectMassage(ProgramListBean program) {
		isShowMassage = true;
		rbSitting.setChecked(false);
		rbLight.setChecked(false);
		rbMassage.setChecked(true);
		rbStrength.setChecked(false);
		switchTitle(2);
		if (null != massageFragment)
			massageFragment.againIsCollect(program); //重新检查是否收藏
	}
	
	/**
	 * 检测人体状况
	 * @param state 状态码
	 */
	public void monitoringHumanCondition(int state) {
		// Stored before the switch so that showIntelligentMassageFragment, called from case 2,
		// sees the current value. Codes outside 0 to 4 are only stored.
		checkState = state;
		LogUtil.i(TAG, "monitoringHumanCondition ---检测人体状况--- state = " + state);
		DataManager dataManager = DataManager.getInstance();
		switch (state) {
			case 1: { //体型检测
				// States 0 to 3 clear DataManager's error flag, so a later state 4 can open the
				// dialog again.
				dataManager.setShowError(false);
				showBodyTypeFragment();
			} break;
			case 2: { //正常在位
				LogUtil.i(TAG, "monitoringHumanCondition --- clickAdvanced = " + clickAdvanced);
				dataManager.setShowError(false);
				// In normal mode a type 4 current program matches no case, so no page changes.
				ProgramListBean currentProgram = MassageArmchair.getInstance().getProgram();
				if (null != currentProgram) {
					if (clickAdvanced) {
						showAdvancedFragment();
					} else {
						switch (currentProgram.getType()) {
							case 1: //常用按摩
							case 2: //舒缓按摩
								showMassageFragment();
								break;
							case 3: //智能按摩
								showIntelligentMassageFragment();
								break;
						}
					}
				} else {
					LogUtil.i(TAG, "monitoringHumanCondition --- null == program");
					if (clickAdvanced) {
						showAdvancedFragment();
					} else {
						showMassageFragment();
					}
				}
			} break;
			case 3: //肩部检测
				dataManager.setShowError(false);
				showShoulderFragment();
				break;
			// Shows the body-type page and opens the error dialog only when DataManager's flag is
			// clear and no dialog is held. Example: reports 4, 4, 4 open one dialog; 4, 2, 4 can
			// open a second one after the first has been answered, because state 2 clears the
			// flag.
			case 4: { //身体位置弹窗提示
				if (isFinishing()) {
					return;
				}
				showBodyTypeFragment();
				if (!dataManager.isShowError()) {
					dataManager.setShowError(true);
					if (null == errorDialogFragment) {
						errorDialogFragment = CustomDialogFragment.newInstance(R.string.body_type_error, new CustomDialogFragment.DialogClickListener() {
							@Override
							public void onSureClick() {
								// Confirm sends the command and replays the body-type animation;
								// the flag stays set, so further state 4 reports open no new
								// dialog until another state clears it.
								sendCommand("66");
								if (null != bodyTypeFragment) {
									LogUtil.i(TAG, "positionError --- null != bodyTypeFragment");
									bodyTypeFragment.doAnimator();
								}
								errorDialogFragment = null;
							}
							
							@Override
							public void onCancelClick() {
								// Cancel sends its command, clears the flag and closes the screen.
								sendCommand("6C");
								errorDialogFragment = null;
								dataManager.setShowError(false);
								finish();
							}
						});
						errorDialogFragment.setCancelable(false);
						if (!errorDialogFragment.isAdded())
							errorDialogFragment.show(fragmentManager, TAG);
					}
				}
			} break;
			case 0: //无人在位
				dataManager.setShowError(false);
				if (clickAdvanced) {
					showAdvancedFragment();
				} else if (AppUtil.getTypeCode().equals("628D")) { //628D机器只显示普通按摩
					showMassageFragment();
				}
				break;
		}
	}
	
	/**
	 * 酸痛血氧检测
	 * @param state 状态码
	 */
	public void acheOxygenDetection(int state) {
		// The state is stored for every program, but the rest runs only for type 3 programs.
		LogUtil.i(TAG, "painCheckState ---酸痛检测状况--- state = " + state);
		LogUtil.i(TAG, "painCheckState ---酸痛检测状况--- isStartCountDown = " + isStartCountDown);
		LogUtil.i(TAG, "painCheckState ---酸痛检测状况--- isEndCountDown = " + isEndCountDown);
		LogUtil.i(TAG, "painCheckState ---酸痛检测状况--- isPainCheckPrepareOk = " + isPainCheckPrepareOk);
		painCheckState = state;
		ProgramListBean program = MassageArmchair.getInstance().getProgram();
		if (null == program) {
			return;
		}
		if (program.getType() != 3) {
			return;
		}
		switch (state) {
			case 1: {//开始酸痛血氧检测
				// State 1 shows the prepare page until the timer has finished, then the check
				// page.
				if (isPainCheckPrepareOk) {
					showPainCheckFragment();
				} else {
					showPainCheckPrepareFragment();
				}
			} break;
			case 2: {//酸痛血氧结果与跳转到智能程序界面
				LogUtil.i(TAG, "painCheckState --- painCheckResultCount = " + painCheckResultCount);
				LogUtil.i(TAG, "painCheckState --- program = " + program);
				if (program.getType() != 3) {
					return;
				}
				if (TextUtils.isEmpty(program.getName())) {
					return;
				}
				if (!program.getName().equals("智能按摩")) {
					return;
				}
				// Result reports count only for the intelligent-massage program and only after
				// DataManager reports that pain data were sent.
				DataManager dataManager = DataManager.getInstance();
				if (!dataManager.isPutPainData()) //未开始酸痛血氧检测不处理
					return;
				if (painCheckResultCount >= 5)
					showPainCheckResultFragment();
				else
					painCheckResultCount++;
			} break;
		}
	}
	
	/**
	 * 显示智能按摩界面
	 */
	@Override
	public void showIntelligentMassage() {
		// Callback from BleHelper when the chair moves into the intelligent program. If the pain
		// check removed the massage page, showMassageFragment builds a new one and clears the
		// pain-check state. The title is compared with the raw name but set to its display name.
		LogUtil.i(TAG, "showIntelligentMassage --- 跳转到按摩界面");
		if (null != painCheckResultFragment)
			painCheckResultFragment.receiverSuccess();
		showMassageFragment();
		ProgramListBean program = MassageArmchair.getInstance().getProgram();
		if (null == program) {
			return;
		}
		String oldName = program.getName();
		String titleText = titleBar.getTitleText();
		if (!TextUtils.isEmpty(oldName)) {
			if (!titleText.equals(oldName)) {
				titleBar.setTitleText(ProgramUtil.getProgramName(this, oldName));
			}
		}
		CollectDataUtil collectDataUtil = CollectDataUtil.getInstance(this);
		collectDataUtil.startProgramEvent(program, true);
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				onBack();
				break;
			case R.id.iv_pause:
				sendCommand("02");
				break;
			case R.id.iv_power:
				// The current power state is passed so that bleHelper can decide the action.
				bleHelper.doPower(this, MassageArmchair.getInstance().isPowerState());
				break;
			case R.id.tv_light:
				isShowMassage = false;
				switchTitle(1);
				showLightFragment();
				break;
			case R.id.tv_massage:
				isShowMassage = true;
				switchTitle(2);
				showIntelligentMassageFragment();
				break;
			case R.id.tv_sitting:
				isShowMassage = false;
				switchTitle(0);
				showSittingFragment();
				break;
			case R.id.tv_strength:
				isShowMassage = false;
				switchTitle(3);
				showStrengthFragment();
				break;
		}
	}
	
	@Override
	public int setLayoutId() { //设置视图布局
		return R.layout.activity_home_detail;
	}
	
	/**
	 * Static and holding the activity through a weak reference, so queued messages do not keep a
	 * destroyed activity in memory; a cleared reference or a finishing activity makes a message a
	 * no-op.
	 */
	private static class BleHandler extends Handler {
		private WeakReference<HomeDetailActivity> activity;
		
		private BleHandler(HomeDetailActivity activity) {
			this.activity = new WeakReference<>(activity);
		}
		
		@Override
		public void handleMessage(Message msg) {
			HomeDetailActivity homeDetailActivity = activity.get();
			if (null == homeDetailActivity) {
				return;
			}
			if (homeDetailActivity.isFinishing())
				return;
			switch (msg.what) {
				case POWER: { //电源状态处理
					// obj is the boxed boolean posted by armchairStateChange; a power-off report
					// closes the screen after updating the button.
					boolean isOpen = (boolean) msg.obj;
					homeDetailActivity.titleBar.setPowerState(isOpen);
					//开机状态下才能进入按摩详情界面，关机状态下就关闭界面
					if (!isOpen) {
						homeDetailActivity.finish();
						LogUtil.i(TAG, "handleMessage --- 关机状态下就关闭界面");
					}
				} break;
				case PAUSE: //暂停/开始
					homeDetailActivity.titleBar.setPauseState((boolean) msg.obj);
					break;
			}
		}
	}
}
