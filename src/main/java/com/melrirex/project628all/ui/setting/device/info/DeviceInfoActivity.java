/*
 * Shows one Bluetooth device handed in by the caller, lets the user rename or delete it, and
 * reports the outcome back. The caller supplies a list position and the BleDevice; both are kept
 * and returned on leaving, so the caller can update the entry at that position. Renaming goes
 * through EditDeviceNameActivity and comes back in onActivityResult, which patches both the held
 * device and its label. Deletion asks for confirmation, then calls the presenter, and its success
 * path returns only the position under a separate result code. The status label is shared state:
 * initView fills it and the delete check reads it back.
 */
package com.melrirex.project628all.ui.setting.device.info;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.clj.fastble.data.BleDevice;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melrirex.project628all.R;
import com.melrirex.project628all.database.DataManager;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.util.Constants;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.widget.CustomDialogFragment;

/**
 * 设备信息
 */

public class DeviceInfoActivity extends BaseActivity implements IDeviceInfoView, View.OnClickListener {

    private static final String TAG = DeviceInfoActivity.class.getSimpleName();

    private DeviceInfoPresenterImpl presenter;

    /**
     * -1 when the caller sent no position; it is returned unchanged in both result intents.
     */
    private int position;

    private BleDevice bleDevice;

    private TextView tvDeviceName;

    private TextView tvDeviceStatus;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBar.setTitleText(R.string.title_device_info);
        titleBar.setBackOnListener(this);
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);

        Intent intent = getIntent();
        position = intent.getIntExtra("position", -1);
        bleDevice = intent.getParcelableExtra("bleDevice");
        LogUtil.i(TAG, "initView --- position = " + position);
        LogUtil.i(TAG, "initView --- bleDevice = " + bleDevice);

        DataManager manager = DataManager.getInstance();

        SimpleDraweeView ivIcon = findViewById(R.id.iv_device_icon);
        ivIcon.setImageURI(bleDevice.getImage_src());

        tvDeviceName = findViewById(R.id.tv_bluetooth_name);
        tvDeviceName.setText(bleDevice.getName());
        tvDeviceName.setOnClickListener(this);

        tvDeviceStatus = findViewById(R.id.tv_device_bluetooth);
        // Only a device whose id equals the id stored in DataManager gets a status text; for any
        // other device the label keeps whatever the layout gave it.
        if (bleDevice.getId() == manager.getDeviceId()) {
            tvDeviceStatus.setText(manager.getDeviceName());
        }

        TextView tvDeviceSn = findViewById(R.id.tv_device_sn);
        tvDeviceSn.setText(bleDevice.getSn());

        TextView tvDelete = findViewById(R.id.tv_device_delete);
        tvDelete.setOnClickListener(this);

        presenter = new DeviceInfoPresenterImpl(this, this);
    }

    @Override
    public void onBackPressed() {
        // onBack sets the edit result and finishes before super runs, so the result is already in
        // place when the activity closes.
        onBack();
        super.onBackPressed();
    }

    private void onBack() {
        LogUtil.i(TAG, "onBack --- position = " + position);
        LogUtil.i(TAG, "onBack --- bleDevice = " + bleDevice);
        Intent intent = new Intent();
        intent.putExtra("resultPosition", position);
        // The returned device carries any name or status change, since onActivityResult applies
        // those edits to this same object.
        intent.putExtra("resultDevice", bleDevice);
        setResult(Constants.RESULT_CODE_EDIT_DEVICE_INFO, intent);
        finish();
    }

    @Override
    public void deleteDeviceSuccess() {
        LogUtil.i(TAG, "deleteDeviceSuccess --- 删除设备成功");
        Intent intent = new Intent();
        intent.putExtra("resultPosition", position);
        // Only the position goes back; the distinct result code lets the caller tell a deletion
        // from an edit.
        setResult(Constants.RESULT_CODE_EDIT_DEVICE_DELETE, intent);
        finish();
    }

    @Override
    public void deleteDeviceFailure() {
        LogUtil.i(TAG, "deleteDeviceFailure --- 删除设备失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stops early when the child sent no intent, so neither the device nor the labels change.
        if (data == null) return;

        switch (requestCode) {
            // A branch acts only when both the request code and its matching result code agree, so
            // any other result from the child is ignored.
            case Constants.REQUEST_CODE_EDIT_DEVICE_NAME:
                if (Constants.RESULT_CODE_EDIT_DEVICE_NAME == resultCode) {
                    String deviceName = data.getStringExtra("resultDeviceName");
                    bleDevice.setName(deviceName);
                    tvDeviceName.setText(deviceName);
                } break;

            case Constants.REQUEST_CODE_EDIT_DEVICE_STATUS:
                if (Constants.RESULT_CODE_EDIT_DEVICE_STATUS == resultCode) {
                    String currentStatus = data.getStringExtra("resultDeviceStatus");
                    bleDevice.setStatus(currentStatus);
                    tvDeviceStatus.setText(currentStatus);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // The title bar's back icon takes the same path as the system back key.
            case R.id.iv_back: onBack(); break;

            case R.id.tv_bluetooth_name:
                Intent intent = new Intent(this, EditDeviceNameActivity.class);
                intent.putExtra("deviceId", bleDevice.getId());
                intent.putExtra("deviceName", bleDevice.getName());
                startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_DEVICE_NAME);
                break;

            case R.id.tv_device_delete:
                CustomDialogFragment fragment = CustomDialogFragment.newInstance(R.string.dialog_delete_device, new CustomDialogFragment.DialogClickListener() {
                    @Override
                    public void onSureClick() {
                        // Deletion goes ahead only if the label reads exactly the not-connected
                        // string; any other text, including a device name set in initView, shows a
                        // toast instead.
                        String connectStatus = tvDeviceStatus.getText().toString();
                        if (connectStatus.equals(getResources().getString(R.string.not_connected))) {
                            presenter.deleteDevice(bleDevice.getId());
                        } else {
                            showToast(R.string.device_unable_delete);
                        }
                    }

                    @Override
                    public void onCancelClick() {}
                });
                // With cancel turned off, back and outside taps don't close the dialog, so the
                // user must choose confirm or cancel.
                fragment.setCancelable(false);
                fragment.show(getSupportFragmentManager(), TAG);
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_device_info;
    }
}
