/*
 * Shows the engineering-mode screen with a titled back bar and three text buttons. Each button
 * sends its own fixed command string through the inherited sendCommand, and the screen closes
 * itself whenever the base class reports a Bluetooth disconnect.
 */
package com.melrirex.project628all.ui.setting;

import android.view.View;

import com.melrirex.project628all.R;
import com.melrirex.project628all.ui.base.BaseActivity;

public class EngineeringModeActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public int setLayoutId() {
        return R.layout.activity_engineering_mode;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        showTitleBar(true);
        titleBar.setBackListener(this);
        titleBar.setTitleText("工程模式");
    }

    @Override
    public void initView(int viewId) {
        super.initView(viewId);
        findViewById(R.id.tv_gcms_zjc).setOnClickListener(this);
        findViewById(R.id.tv_gcms_sjc).setOnClickListener(this);
        findViewById(R.id.tv_gcms_bz).setOnClickListener(this);
    }

    @Override
    public void bleDisConnect(boolean disconnect) {
        super.bleDisConnect(disconnect);
        // Any disconnect report closes the screen, whatever the flag value.
        finish();
    }

    @Override
    public void onClick(View view) {
        // Views not listed fall to default and send nothing.
        switch (view.getId()) {
            case R.id.tv_gcms_zjc:
                sendCommand("E0");
                break;
            case R.id.tv_gcms_sjc:
                sendCommand("E1");
                break;
            case R.id.tv_gcms_bz:
                sendCommand("E2");
                break;
            default:
                break;
        }
    }
}
