/*
 * Edits a device's name and returns the saved name to the caller. The caller passes deviceId and
 * the current name. The confirm button in the title bar is enabled and shown in full color only
 * while the field holds text; sureNoClick and sureYesClick switch between the two states, once at
 * start and again on every text change. A tap sends the id and text to the presenter, and only its
 * success callback sets the result and closes the screen.
 */
package com.melrirex.project628all.ui.setting.device.info;

import android.content.Intent;
import android.view.View;

import com.melrirex.project628all.R;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.util.Constants;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.widget.ClearEditText;

/**
 * 编辑设备名
 */

public class EditDeviceNameActivity extends BaseActivity implements IEditDeviceNameView, View.OnClickListener {

    private static final String TAG = EditDeviceNameActivity.class.getSimpleName();

    private EditDeviceNamePresenterImpl presenter;

    /**
     * Defaults to 0 when the caller passes no id, and goes to the presenter unchanged.
     */
    private int deviceId;

    private ClearEditText etClear;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBar.setTitleText(R.string.title_device_name);
        titleBar.setBackListener(this);
        // The button starts disabled and faded; initView then sets its real state from the
        // starting name.
        titleBar.setRightClick(false);
        titleBar.setRightText(R.string.dialog_sure, R.color.color_transparent_blue);
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);
        showTopDivider(true);

        Intent intent = getIntent();
        deviceId = intent.getIntExtra("deviceId", 0);
        String name = intent.getStringExtra("deviceName");

        etClear = findViewById(R.id.et_clear);
        etClear.setEditText(name);
        // An empty starting name keeps the button off; any other text turns it on and shows the
        // clear icon.
        if (name.equals("")) sureNoClick();
        else sureYesClick();

        // Puts the cursor after the prefilled name, so typing adds to it.
        etClear.setCursorEnd();

        etClear.setListener(new ClearEditText.ClearButtonListener() {
            @Override
            public void setClearButton(CharSequence s) {
                if (s.length() == 0) sureNoClick();
                else sureYesClick();
            }
        });

        presenter = new EditDeviceNamePresenterImpl(this, this);
    }

    private void sureNoClick() {
        etClear.hideClearButton();
        titleBar.setRightClick(false);
        titleBar.setRightText(R.string.dialog_sure, R.color.color_transparent_blue);
    }

    private void sureYesClick() {
        etClear.showClearButton();
        titleBar.setRightClick(true);
        titleBar.setRightText(R.string.dialog_sure, R.color.color_blue);
        // The click listener is attached only on this path, so while the name has stayed empty
        // since the screen opened, the button has none.
        titleBar.setRightTextListener(this);
    }

    @Override
    public void editDeviceNameSuccess(String deviceName) {
        Intent intent = new Intent();
        intent.putExtra("resultDeviceName", deviceName);
        // DeviceInfoActivity checks this result code and reads resultDeviceName to update both its
        // label and its device.
        setResult(Constants.RESULT_CODE_EDIT_DEVICE_NAME, intent);
        finish();
    }

    @Override
    public void editDeviceNameFailure() {
        LogUtil.i(TAG, "editDeviceNameFailure --- 修改设备名称失败");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_right) {
            // Sends the field's current text with the id from the intent; the result comes back
            // only through editDeviceNameSuccess.
            presenter.editDeviceName(deviceId, etClear.getEditText());
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_edit_devicename;
    }
}
