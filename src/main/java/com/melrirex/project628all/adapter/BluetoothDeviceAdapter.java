/*
 * Lists scanned BLE devices in a ListView with single selection. addDevice, removeDevice and
 * clearScanDevice edit the backing list, but none of them redraws, so callers must call
 * notifyDataSetChanged afterwards. A tap on a row clears the selected flag of every other row and
 * toggles its own, and getView paints a selected row blue and the others white.
 */
package com.melrirex.project628all.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.clj.fastble.data.BleDevice;
import com.melrirex.project628all.R;
import com.melrirex.project628all.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BluetoothDeviceAdapter extends BaseAdapter {
    private static final String TAG = BluetoothDeviceAdapter.class.getSimpleName();
    private Context context;
    /**
     * Private and assigned only here, so it stays non-null for the adapter's lifetime.
     */
    private List<BleDevice> bleDeviceList = new ArrayList<>();

    public BluetoothDeviceAdapter(Context context) {
        this.context = context;
    }
    /**
     * Returns the live list, so edits made through it change what the adapter shows once it
     * redraws.
     */
    public List<BleDevice> getDeviceList() {
        return bleDeviceList;
    }
    public void addDevice(BleDevice bleDevice) {
        bleDeviceList.add(bleDevice);
    }
    public void clearScanDevice() {
        //clear list
        if (bleDeviceList != null) {
            bleDeviceList.clear();
        }
    }
    /**
     * Removes every entry whose key equals the given device's key. The i-- makes the element that
     * shifted into slot i be checked as well. For example, keys [A, A, B] with A removed go to [A,
     * B] with i back at 0, and then to [B]. A null argument throws.
     */
    public void removeDevice(BleDevice bleDevice) {
        if (bleDeviceList != null) {
            for (int i = 0; i < bleDeviceList.size(); i++) {
                BleDevice mBleDevice = bleDeviceList.get(i);
                if (bleDevice.getKey().equals(mBleDevice.getKey())) {
                    bleDeviceList.remove(i);
                    i--;
                }
            }
        }
    }
    @Override
    public int getCount() {
        return bleDeviceList == null ? 0 : bleDeviceList.size();
    }
    @Override
    public BleDevice getItem(int position) {
        return bleDeviceList.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_all_bluetoothdevice_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (bleDeviceList == null || bleDeviceList.size() <= 0)
            return convertView;
        Resources resources = context.getResources();
        // Selection lives in each BleDevice's own selected flag, so it survives scrolling and
        // recycling.
        BleDevice bleDevice = bleDeviceList.get(position);

        LogUtil.i(TAG,"getView --- bleDevice = "+bleDevice );

        final TextView txt = holder.device;
        txt.setText(bleDevice.getDeviceName());

        txt.setBackgroundColor(resources.getColor(bleDevice.isSelected() ?
                R.color.blue : android.R.color.white));

        txt.setOnClickListener(view -> {
            // Other rows are cleared before this row is toggled. For example, with row 1 selected,
            // tapping row 3 selects only row 3, and tapping row 3 again leaves nothing selected.
            for (int i = 0; i < bleDeviceList.size(); i++) {
                if (i != position) {
                    bleDeviceList.get(i).setSelected(false);
                }
            }
            bleDevice.setSelected(!bleDevice.isSelected());
            notifyDataSetChanged();
        });

        return convertView;
    }

    private static class ViewHolder {
        private TextView device;

        private ViewHolder(View itemView) {
            device = itemView.findViewById(R.id.show_every_device);
        }
    }
}
