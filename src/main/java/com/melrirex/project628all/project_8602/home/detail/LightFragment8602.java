/*
 * Shows the chair's LED switch and light animation. Toggling the switch posts command 5D as a
 * type-1 EventBus event for the host activity to send. The visible switch position and animation
 * follow MassageArmchair's LED state on each armchairStateChange.
 */
package com.melrirex.project628all.project_8602.home.detail;

import android.view.View;
import android.widget.TextView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.MessageEvent;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.widget.LightAnimation;
import com.melrirex.project628all.widget.SwitchView;

import org.greenrobot.eventbus.EventBus;

public class LightFragment8602 extends BaseFragment {
	private static final String TAG = LightFragment8602.class.getSimpleName();

	private SwitchView switchView;
	private LightAnimation lightAnimation;
	private TextView tvOpenLight;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_light8602;
    }

    @Override
	public View provideContentView() {
		return null;
	}

	@Override
	public void initView(View rootView) {
		switchView = (SwitchView) rootView.findViewById(R.id.btn_switch_light);
		lightAnimation = (LightAnimation) rootView.findViewById(R.id.light_animation);
		tvOpenLight = (TextView) rootView.findViewById(R.id.tv_open_light);
		switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void toggleToOn(SwitchView view) {
				// On and off post the same 5D command; the switch position is then set from chair
				// state in switchLedState.
				postCommandMessageEvent("5D");
			}

			@Override
			public void toggleToOff(SwitchView view) {
				postCommandMessageEvent("5D");
			}
		});
	}

	private void showLightAnimation() {
		lightAnimation.setLightType(0);
		lightAnimation.setVisibility(View.VISIBLE);
		tvOpenLight.setVisibility(View.GONE);
	}

	// 设置LED灯是否亮
	private void switchLedState(boolean isOn) {
		// Sets the switch from chair state. On shows the animation and hides the prompt text, and
		// off does the reverse.
		switchView.toggleSwitch(isOn);
		if (isOn) {
			showLightAnimation();
		} else {
			tvOpenLight.setVisibility(View.VISIBLE);
			lightAnimation.setVisibility(View.GONE);
		}
	}

	@Override
	public void armchairStateChange() {
		super.armchairStateChange();

		// Skips the update while the fragment is not attached to an activity.
		if (!isAdded()) {
			return;
		}

		switchLedState(MassageArmchair.getInstance().isLedState());
	}

	private void postCommandMessageEvent(String command) {
		LogUtil.i(TAG, "postCommandMessageEvent --- command = " + command);
		MessageEvent messageEvent = new MessageEvent(command);
		// Type 1 is the command type that the host activity's onMessageEvent forwards to
		// sendCommand.
		messageEvent.setType(1);
		EventBus.getDefault().post(messageEvent);
	}

}
