/*
 * Backs a RecyclerView of BLE devices in which the last list position is always drawn as an add
 * tile and every earlier position as a device row. setData supplies the list. onBindViewHolder
 * recomputes each row's connected flag from BleHelper and DataManager before it picks the link
 * icon. Taps go to the OnItemClickListener given to setListener. The list is kept by reference, so
 * the caller's list needs a trailing entry for the add tile, and connected flags are written
 * straight into the caller's BleDevice objects.
 */
package com.melrirex.project628all.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melrirex.project628all.R;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.database.DataManager;
import com.melrirex.project628all.util.LogUtil;

import java.util.List;

/**
 * ClassName: AddDeviceAdapter.java
 * Description:添加设备的adapter
 */
public class AddDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = AddDeviceAdapter.class.getSimpleName();

    /**
     * Null until setData is called, and getItemCount reports 0 while it is null or empty.
     */
    private List<BleDevice> bleDeviceList;

    private Context mContext;

    private OnItemClickListener listener;

    private static final int TYPE_DEVICE = 1;

    private static final int TYPE_DEVICE_ADD = 2;

    public AddDeviceAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<BleDevice> bleDeviceList) {
        this.bleDeviceList = bleDeviceList;
        notifyDataSetChanged();
    }

    /**
     * Needs a non-null list, because the loop reads it directly. onBindViewHolder recomputes the
     * flag for a row whose id matches DataManager's device, so the cleared flag lasts only for
     * rows it leaves unchanged, or while BleHelper holds no device.
     */
    public void disconnectAllDevice() {
        for (BleDevice bleDevice : bleDeviceList) {
            bleDevice.setConnected(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 entries, position 2 is the add tile and positions 0 and 1 are device rows; a list
        // with a single entry shows only the add tile.
        int size = bleDeviceList.size();
        if (position == size - 1) {
            return TYPE_DEVICE_ADD;
        } else {
            return TYPE_DEVICE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case TYPE_DEVICE:
                return new DeviceViewHolder(inflater.inflate(R.layout.item_device, parent, false));
            case TYPE_DEVICE_ADD:
                return new AddDeviceViewHolder(inflater.inflate(R.layout.item_device_add, parent, false));
            default:
                // Reached only for a view type that getItemViewType never returns.
                throw new IllegalArgumentException("不支持类型为" + viewType + "的布局类型");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DeviceViewHolder) {
            if (bleDeviceList == null)
                return;
            int size = bleDeviceList.size();
            if (size <= 0)
                return;

            // Device rows use the same indices as the list, so they cover positions 0 to size - 2.
            final BleDevice bleDevice = bleDeviceList.get(position);
            if (bleDevice == null)
                return;
            LogUtil.i(TAG, "onBindViewHolder --- bleDevice = " + bleDevice);
            final DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;

            // The row icon is loaded from the device's image_src, parsed as a URI.
            deviceViewHolder.ivDeviceIcon.setImageURI(Uri.parse(bleDevice.getImage_src()));

            deviceViewHolder.tvDeviceName.setText(bleDevice.getName());

            //item
            deviceViewHolder.ivDeviceItem.setOnClickListener(v -> {
                // The listener is read when the click happens, so a listener set after binding
                // still gets the callback; the position is the one captured at bind time.
                if (listener != null) {
                    listener.onDeviceItemClick(position, bleDevice);
                }
            });

            DataManager dataManager = DataManager.getInstance();
            LogUtil.i(TAG, "onBindViewHolder --- dataManager.getDeviceId() = " + dataManager.getDeviceId());
            // Three cases decide the flag. No device in BleHelper, or an empty android_uuid on the
            // row, forces it off. A missing DataManager device, or a row id that differs from
            // DataManager's id, leaves the flag as it was. Otherwise the flag follows whether the
            // row's uuid equals the current device's address. For example, a row with id 7 while
            // DataManager holds id 3 keeps whatever flag it had before.
            if ((BleHelper.getBleDevice() == null || TextUtils.isEmpty(bleDevice.getAndroid_uuid()))) {
                bleDevice.setConnected(false);
            } else {
                if ((dataManager.getBleDevice() == null || dataManager.getBleDevice().getDevice() == null
                        || bleDevice.getId() != dataManager.getDeviceId())) {
                    // connection state is left unchanged
                } else {
                    // Connected only when the stored uuid equals the connected device's address.
                    if (bleDevice.getAndroid_uuid().equals(dataManager.getBleDevice().getDevice().getAddress())) {
                        bleDevice.setConnected(true);
                    } else {
                        bleDevice.setConnected(false);
                    }
                }
            }

            //device_link
            deviceViewHolder.ivDeviceLink.setImageResource(bleDevice.isConnected() ?
                    R.mipmap.ic_mine_device_on : R.mipmap.ic_mine_device_off);

            //device_setting
            deviceViewHolder.ivDeviceSetting.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDeviceSettingClick(position, bleDevice);
                }
            });
        }

        // The add tile binds only a click handler; onAddItemClick receives its position, which is
        // always size - 1.
        if (holder instanceof AddDeviceViewHolder) {
            ((AddDeviceViewHolder) holder).ivDeviceAdd.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddItemClick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Counts every entry, including the trailing one that is drawn as the add tile.
        if (bleDeviceList == null || bleDeviceList.size() <= 0)
            return 0;
        return bleDeviceList.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the three tap kinds: the body of a device row, the settings icon of a device row,
     * and the add tile.
     */
    public interface OnItemClickListener {
        void onDeviceItemClick(int position, BleDevice bleDevice);

        void onDeviceSettingClick(int position, BleDevice bleDevice);

        void onAddItemClick(int position);
    }

    /**
     * Caches the five views of a device row so rebinding does not look them up again.
     */
    private static class DeviceViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView ivDeviceIcon;
        private TextView tvDeviceName;
        private ImageView ivDeviceLink;
        private ImageView ivDeviceSetting;
        private ImageView ivDeviceItem;

        private DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            ivDeviceIcon = itemView.findViewById(R.id.iv_device_icon);
            tvDeviceName = itemView.findViewById(R.id.tv_bluetooth_name);
            ivDeviceLink = itemView.findViewById(R.id.iv_device_link);
            ivDeviceSetting = itemView.findViewById(R.id.iv_device_setting);
            ivDeviceItem = itemView.findViewById(R.id.iv_device_item);
        }
    }

    private static class AddDeviceViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivDeviceAdd;

        private AddDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            ivDeviceAdd = itemView.findViewById(R.id.iv_device_add);
        }
    }
}
