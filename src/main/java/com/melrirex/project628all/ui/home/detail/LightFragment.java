/*
 * Runs the ambient light page. A fixed four-column grid shows seven light modes plus a final
 * on/off switch, and tapping a cell posts a command code over EventBus. Armchair reports update
 * which mode and which switch state are shown. Mode taps are throttled by a two-second gap kept in
 * a static timestamp, and only a command that was actually sent restarts that gap.
 * armchairStateChange queues the on/off state and then the LED index on BleHandler. The handler
 * remembers the on/off state, so a reported index is shown only while the light is on.
 */
package com.melrirex.project628all.ui.home.detail;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.adapter.LightAdapter;
import com.melrirex.project628all.bean.Light;
import com.melrirex.project628all.bean.MessageEvent;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.uikit.CollectDataUtil;
import com.melrirex.project628all.widget.LightAnimation;
import com.melrirex.project628all.widget.SwitchView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 灯光调节
 */

public class LightFragment extends BaseFragment {

    private static final String TAG = LightFragment.class.getSimpleName();


    //点击机制判断
    private static final int MIN_CLICK_DELAY_TIME_LIGHT = 2000;
    /**
     * Static, so the two-second gap carries across instances of this fragment.
     */
    private static long lastClickTime = 0;


    private HomeDetailActivity activity;

    private GridLayoutManager layoutManager;
    private LightAdapter lightAdapter;
    private LightAnimation lightAnimation;

    //未打开灯光
    private TextView tvOpenLight;

    private static final int SWITCH_LIGHT = 1;
    private static final int SHOW_LIGHT = 2;
    private BleHandler bleHandler;

    //灯光点击模式
    private int selectPosition = -1;

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_light;
    }

    @Override
    public void initView(View contentView) {
        activity = (HomeDetailActivity) getActivity();
        lightAnimation = contentView.findViewById(R.id.light_animation);
        tvOpenLight = contentView.findViewById(R.id.tv_open_light);
        //数据
        List<Light> list = new ArrayList<>();
        //8组数据
        list.add(new Light(R.drawable.ic_light_wave, R.string.wave, false));
        list.add(new Light(R.drawable.ic_light_vitality, R.string.vitality, false));
        list.add(new Light(R.drawable.ic_light_relaxation, R.string.relaxation, false));
        list.add(new Light(R.drawable.ic_light_rainbow, R.string.rainbow, false));
        list.add(new Light(R.drawable.ic_light_hazy, R.string.hazy, false));
        list.add(new Light(R.drawable.ic_light_breathe, R.string.breathe, false));
        list.add(new Light(R.drawable.ic_light_wake, R.string.wake, false));
        //开关按钮放在最后面一格
        list.add(new Light());

        // Scrolling is disabled in both directions, so the two rows of four stay in place.
        layoutManager = new GridLayoutManager(activity, 4) {
            @Override
            public boolean canScrollHorizontally() {
                //禁止滑动
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        lightAdapter = new LightAdapter(activity, list);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycle_view_light);
        recyclerView.setAdapter(lightAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        lightAdapter.setListener(new LightAdapter.OnItemClickListener() {

            @Override
            public void onNormalItemClick(int position) {
                LogUtil.i(TAG, "onNormalItemClick --- position = " + position);
                long endTime = System.currentTimeMillis();
                // Example: a tap 1500 ms after the last sent command fails the 2000 ms check and
                // only shows a toast.
                boolean diffTime = endTime - lastClickTime >= MIN_CLICK_DELAY_TIME_LIGHT;
                //不满足对比时间段，return
                if (!diffTime) {
                    Resources resources = activity.getResources();
                    String msg = resources.getString(R.string.light_click);
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Positions without a case leave the command empty, so nothing is sent, the timer
                // is not reset and no data event is recorded.
                String command = "";
                switch (position) {
                    case 0://波浪模式
                        command = "58";
                        break;
                    case 1://活力模式
                        command = "5F";
                        break;
                    case 2://放松模式
                        command = "60";
                        break;
                    case 3://彩虹模式
                        command = "61";
                        break;
                    case 4://缥缈模式
                        command = "5E";
                        break;
                    case 5://呼吸模式
                        command = "59";
                        break;
                    case 6://清晨模式
                        command = "5A";
                        break;
                }
                if (!TextUtils.isEmpty(command)) {
                    postCommandMessageEvent(command);
                    lastClickTime = endTime;
                    //氛围灯指令埋点上传
                    CollectDataUtil.getInstance(activity).lightAdjustEvent(command);
                }
            }

            @Override
            public void onSwitchItemClick(SwitchView switchView) {
                // The switch tap posts its command without the throttle; switchLedState later sets
                // the switch to whatever state the chair reports.
                postCommandMessageEvent("5D");
            }

        });

        bleHandler = new BleHandler(this);
    }

    private void switchLedState(boolean ledState) {

        // Visits the seven mode cells and leaves out the final switch cell. When the light is off,
        // each cell drops to 0.2 alpha and stops taking clicks, and any selected cell's index is
        // remembered. Cells that are not laid out come back null and are skipped.
        for (int i = 0; i < lightAdapter.getItemCount() - 1; i++) {
            View child = layoutManager.findViewByPosition(i);
            if (child != null) {
                TextView textView = child.findViewById(R.id.tv_item_light);
                textView.setAlpha(ledState ? 1.0f : 0.2f);
                textView.setClickable(ledState);
                if (textView.isSelected()) {
                    //获取之前选中的记忆模式
                    selectPosition = i;
                }
            }
        }
        LogUtil.i(TAG, "switchLedState --- selectPosition = " + selectPosition);
        LogUtil.i(TAG, "switchLedState --- state = " + ledState);

        // Position 7 is the switch cell added last in initView.
        View child = layoutManager.findViewByPosition(7);
        if (child != null) {
            SwitchView switchView = child.findViewById(R.id.btn_switch_light);
            switchView.toggleSwitch(ledState);
        }

        //打开状态，恢复之前的记忆模式，关闭时取消选中并显示关闭状态
        if (-1 != selectPosition && ledState) {
            // When the light turns on with a remembered mode, that list index is reselected
            // directly, so no conversion from device numbering is applied.
            showLightAnimation(selectPosition, true);
        }else if (!ledState){
            // When the light turns off, the remembered cell is unselected but selectPosition is
            // kept, so the mode can come back the next time the light turns on.
            View temp = layoutManager.findViewByPosition(selectPosition);
            if (temp != null) {
                TextView textView = temp.findViewById(R.id.tv_item_light);
                textView.setSelected(false);
            }
            tvOpenLight.setVisibility(View.VISIBLE);
            lightAnimation.setVisibility(View.GONE);
        }
    }

    /**
     * 显示特效模式
     */
    private void showLightAnimation(int position, boolean isClick) {
        LogUtil.i(TAG, "showLightAnimation --- isClick = " + isClick);
        LogUtil.i(TAG, "showLightAnimation --- position = " + position);
        //非点击时，将设备上报的模式转换为列表下标
        if (!isClick) {
            //反向获取点击设置的下标
            switch (position) {
                // Example: a device index of 5 selects list item 1 and an index of 7 selects item
                // 6; an index with no case here, such as 4, is used unchanged.
                case 5:
                    position = 1;
                    break;
                case 1:
                    position = 0;
                    break;
                case 3:
                    position = 5;
                    break;
                case 2:
                    position = 3;
                    break;
                case 6:
                    position = 2;
                    break;
                case 7:
                    position = 6;
                    break;
            }
        }
        LogUtil.i(TAG, "showLightAnimation --- position = " + position);
        // At most one mode cell ends up selected: the one whose index equals position.
        for (int i = 0; i < lightAdapter.getItemCount() - 1; i++) {
            View child = layoutManager.findViewByPosition(i);
            if (child != null) {
                TextView textView = child.findViewById(R.id.tv_item_light);
                textView.setSelected(position == i);
            }
        }

        // The animation gets the list index after conversion, not the device's number.
        lightAnimation.setLightType(position);
        lightAnimation.setVisibility(View.VISIBLE);
        tvOpenLight.setVisibility(View.GONE);
    }

    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        if (!isAdded()) return;
        MassageArmchair massageArmchair = MassageArmchair.getInstance();
        if (bleHandler != null) {
            // The on/off state is queued first, so the handler's switchState is already current
            // when the index message that follows it on the same queue is handled.
            bleHandler.obtainMessage(SWITCH_LIGHT, massageArmchair.isLedState()).sendToTarget();
            bleHandler.obtainMessage(SHOW_LIGHT, massageArmchair.getLedIndex()).sendToTarget();
        }
    }

    /**
     * 发送事件码
     *
     * @param command 所需发送命令
     */
    private void postCommandMessageEvent(String command) {
        LogUtil.i(TAG, "postCommandMessageEvent --- command = " + command);
        MessageEvent event = new MessageEvent(command);
        event.setType(1);
        EventBus.getDefault().post(event);
    }

    private static class BleHandler extends Handler {

        private WeakReference<LightFragment> fragment;

        /**
         * Last reported on/off state; an index report that arrives while it is false is ignored.
         */
        private boolean switchState;

        private BleHandler(LightFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            LightFragment lightFragment = fragment.get();
            // Messages that arrive after the fragment is collected or detached are dropped.
            if (lightFragment == null) return;
            if (!lightFragment.isAdded()) return;
            switch (msg.what) {
                case SWITCH_LIGHT://灯光开关状态
                    switchState = (boolean) msg.obj;
                    lightFragment.switchLedState(switchState);
                    break;
                case SHOW_LIGHT://灯光模式
                    if (switchState) {
                        lightFragment.showLightAnimation((int) msg.obj, false);
                    }
                    break;
            }
        }
    }

}
