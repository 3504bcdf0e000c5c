/*
 * Shows a dialog pinned to the bottom of the screen at full width, with content chosen by an
 * integer popup type read from the arguments: an avatar chooser (1), a year/month/day picker (3),
 * two variants of an advanced adjustment panel (8 and 9), or a single number picker for any other
 * type. The static newInstance methods pack the type and default picker indices into the
 * arguments, and onCreateView inflates and wires the matching layout. User actions leave through
 * three optional listeners. The advanced panel also follows armchair state through BleHelper,
 * which is registered in onStart and removed in onDestroy, and it caches the fullback flag that
 * decides how the position buttons send commands.
 */
package com.melrirex.project628all.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.melrirex.project628all.R;
import com.melrirex.project628all.ble.BleArmchairCallback;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.TimeUtil;


/**
 * One instance serves one popup type, fixed when it is created. View fields that belong to other
 * types stay null, so the public setters below check for null before they touch a view.
 */
public class PopupDialogFragment extends DialogFragment implements BleArmchairCallback, View.OnClickListener, View.OnTouchListener {
    
    private static final String TAG = PopupDialogFragment.class.getSimpleName();
    
    /**
     * Set to the host activity in onCreateView and reused in onStart and onDestroy, which cast it
     * to AppCompatActivity, so the host must be one.
     */
    private Context mContext;
    /**
     * Single picker used by every type other than 1, 3, 8 and 9.
     */
    private NumberPickerView pickerView;
    private NumberPickerView pickerViewYear, pickerViewMonth, pickerViewDay;
    private int popupType;
    private TimeUtil timeUtil;
    /**
     * Current year and month numbers, parsed from the array entries the pickers point at. The day
     * picker range is recomputed from both whenever either picker moves.
     */
    private int year, month;
    private String[] yearArray, monthArray;
    
    private ImageView ivPositionUp, ivPositionDown;
    private ImageView ivWidthAdjust, ivWidthAdjust8602;
    private RadioButton tvSpot, tvRange, tvFullback;
    
    /**
     * Last fullback flag read from MassageArmchair, false until the first state callback arrives.
     * It switches the position buttons between tap mode and hold mode.
     */
    private boolean fullbackState = false;
    /**
     * Static, so every instance shares it. It is true from press to release of a position button
     * while fullback state is off.
     */
    private static boolean isLongClick = false;
    
    public PopupDialogFragment() {
    }
    
    public static PopupDialogFragment newInstance(int popupType) {
        PopupDialogFragment fragment = new PopupDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("popupType", popupType);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    public static PopupDialogFragment newInstance(int popupType, int defaultValue) {
        PopupDialogFragment fragment = new PopupDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("popupType", popupType);
        bundle.putInt("defaultValue", defaultValue);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    /**
     * Each default is an index into its string array. yearDefaultValue and monthDefaultValue index
     * yearArray and monthArray directly in onCreateView, so an index past the array end throws
     * ArrayIndexOutOfBoundsException there.
     */
    public static PopupDialogFragment newInstance(int popupType, int yearDefaultValue, int monthDefaultValue, int dayDefaultValue) {
        PopupDialogFragment fragment = new PopupDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("popupType", popupType);
        bundle.putInt("yearDefaultValue", yearDefaultValue);
        bundle.putInt("monthDefaultValue", monthDefaultValue);
        bundle.putInt("dayDefaultValue", dayDefaultValue);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    /**
     * Lets other code ask whether a position button is being held. Because the field is static,
     * the answer reflects the last press in any instance.
     */
    public static boolean isIsLongClick() {
        return isLongClick;
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Registration happens on each start and removal only in onDestroy. mContext is already
        // set here because onCreateView runs before onStart.
        BleHelper.getInstance((AppCompatActivity) mContext).registerBleDataCallback(this);
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // BOTTOM gravity with MATCH_PARENT width pins the dialog edge to edge at the screen
            // bottom. The transparent background lets the layout's own shape show instead of the
            // default dialog frame.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, android.R.color.transparent)));
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart. Callbacks can still arrive after the fragment is
        // detached, which is why armchairStateChange checks isAdded.
        BleHelper.getInstance((AppCompatActivity) mContext).unRegisterBleDataCallback(this);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog content is shown, since requesting a window feature after
        // that throws.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = null;
        mContext = getActivity();
        Resources resources = mContext.getResources();
        Bundle arguments = getArguments();
        // All four defaults are read for every type. Keys the chosen newInstance left out come
        // back as 0, because Bundle.getInt defaults to 0. For example, newInstance(3) starts all
        // three date pickers at index 0.
        int defaultValue = arguments.getInt("defaultValue");
        int yearDefaultValue = arguments.getInt("yearDefaultValue");
        int monthDefaultValue = arguments.getInt("monthDefaultValue");
        int dayDefaultValue = arguments.getInt("dayDefaultValue");
        popupType = arguments.getInt("popupType");
        timeUtil = new TimeUtil(mContext);
        // Both arrays are loaded for every type, but only the date picker reads them. Their
        // entries must parse as integers, or parseInt throws NumberFormatException.
        yearArray = resources.getStringArray(R.array.array_year);
        monthArray = resources.getStringArray(R.array.array_month);
        
        // This chain only picks the layout and, for the date and single pickers, wires the
        // listeners. The switch below then fills data and binds buttons for the same type, so both
        // must agree on which views each layout holds.
        if (popupType == 1) {
            root = inflater.inflate(R.layout.dialog_fragment_avatar, container, false);
        } else if (popupType == 8) {
            root = inflater.inflate(R.layout.dialog_fragment_advanced, container, false);
        } else if (popupType == 9) {
            root = inflater.inflate(R.layout.dialog_fragment_advanced8602, container, false);
        } else if (popupType == 3) {
            root = inflater.inflate(R.layout.dialog_fragment_day, container, false);
            // Until the user moves a picker, the day count is worked out from the year and month
            // at the default indices passed in.
            year = Integer.parseInt(yearArray[yearDefaultValue]);
            month = Integer.parseInt(monthArray[monthDefaultValue]);
            pickerViewDay = root.findViewById(R.id.picker_view_day);
            // Day changes are only reported. The day range itself is set by the year and month
            // listeners.
            pickerViewDay.setOnValueChangedListener((picker, oldVal, newVal) -> {
                LogUtil.i(TAG, "pickerViewDay --- newValue = " + newVal);
                if (null != valueChangeListener) {
                    valueChangeListener.onDayValueChange(picker, oldVal, newVal);
                }
            });
            
            pickerViewMonth = root.findViewById(R.id.picker_view_month);
            pickerViewMonth.setOnValueChangedListener((picker, oldVal, newVal) -> {
                // The picker reports indices, so the month number comes from the array entry. For
                // example, newVal 1 parses monthArray[1], and the day picker is then rebuilt for
                // the stored year with that month.
                String aString = monthArray[newVal];
                month = Integer.parseInt(aString);
                LogUtil.i(TAG, "pickerViewMonth --- oldValue = " + oldVal);
                LogUtil.i(TAG, "pickerViewMonth --- newValue = " + newVal);
                LogUtil.i(TAG, "pickerViewMonth --- month = " + month);
                timeUtil.changeDay(pickerViewDay, year, month);
                if (null != valueChangeListener) {
                    valueChangeListener.onMonthValueChange(picker, oldVal, newVal);
                }
            });
    
            pickerViewYear = root.findViewById(R.id.picker_view_year);
            // Mirrors the month listener for the year. It reuses the stored month, so the day
            // range always follows both pickers.
            pickerViewYear.setOnValueChangedListener((picker, oldVal, newVal) -> {
                String aString = yearArray[newVal];
                year = Integer.parseInt(aString);
                LogUtil.i(TAG, "pickerViewYear --- oldValue = " + oldVal);
                LogUtil.i(TAG, "pickerViewYear --- newValue = " + newVal);
                LogUtil.i(TAG, "pickerViewYear --- year = " + year);
                timeUtil.changeDay(pickerViewDay, year, month);
                if (null != valueChangeListener) {
                    valueChangeListener.onYearValueChange(picker, oldVal, newVal);
                }
            });
            // The arrow and cancel buttons go through onClick, where they only dismiss.
            root.findViewById(R.id.iv_arrow_down).setOnClickListener(this);
            root.findViewById(R.id.tv_day_cancel).setOnClickListener(this);
            // Passes the three pickers themselves, so the listener reads the final selections from
            // them. The dialog is dismissed whether or not a listener is set.
            root.findViewById(R.id.tv_day_sure).setOnClickListener(v -> {
                if (null != valueChangeListener) {
                    valueChangeListener.onDateValueDone(pickerViewYear, pickerViewMonth, pickerViewDay);
                }
                dismiss();
            });
        } else {
            root = inflater.inflate(R.layout.dialog_fragment_popup, container, false);
            pickerView = root.findViewById(R.id.picker_view);
            // Each change is forwarded with popupType as the tag, so one listener can serve
            // several picker dialogs.
            pickerView.setOnValueChangedListener((picker, oldVal, newVal) -> {
                LogUtil.i(TAG, "picker --- oldValue = " + oldVal);
                LogUtil.i(TAG, "picker --- newValue = " + newVal);
                if (null != valueChangeListener) {
                    valueChangeListener.onValueChange(picker, oldVal, newVal, popupType);
                }
            });
            root.findViewById(R.id.iv_picker_arrow_down).setOnClickListener(this);
            root.findViewById(R.id.tv_picker_cancel).setOnClickListener(this);
            // Hands over the picker and the type, so the listener reads the chosen value from the
            // picker.
            root.findViewById(R.id.tv_picker_sure).setOnClickListener(v -> {
                if (null != valueChangeListener) {
                    valueChangeListener.onValueDone(pickerView, popupType);
                    dismiss();
                }
                
            });
        }
        
        // For type 3, the day picker starts with the array_day_31 list and is trimmed by changeDay
        // only once the year or month moves.
        switch (popupType) {
            case 1:
                root.findViewById(R.id.tv_take_photo).setOnClickListener(this);
                root.findViewById(R.id.tv_select_photo).setOnClickListener(this);
                root.findViewById(R.id.iv_father).setOnClickListener(this);
                root.findViewById(R.id.iv_mother).setOnClickListener(this);
                root.findViewById(R.id.iv_grandfather).setOnClickListener(this);
                root.findViewById(R.id.iv_grandmother).setOnClickListener(this);
                root.findViewById(R.id.tv_cancel).setOnClickListener(this);
                break;
            case 2:
                String[] stringArray2 = resources.getStringArray(R.array.array_sex);
                // Types 2 and 7 pass -1 in the slot where types 4, 5 and 6 pass a unit string
                // resource. The fourth argument is always the last index of the array.
                timeUtil.setData(pickerView, stringArray2, -1, stringArray2.length - 1, defaultValue);
                break;
            case 3:
                String[] stringArray3 = resources.getStringArray(R.array.array_day_31);
                timeUtil.setData(pickerViewYear, yearArray, -1, yearArray.length - 1, yearDefaultValue);
                timeUtil.setData(pickerViewMonth, monthArray, -1, monthArray.length - 1, monthDefaultValue);
                timeUtil.setData(pickerViewDay, stringArray3, -1, stringArray3.length - 1, dayDefaultValue);
                break;
            case 4:
                String[] stringArray4 = resources.getStringArray(R.array.array_height);
                timeUtil.setData(pickerView, stringArray4, R.string.height_unit, stringArray4.length - 1, defaultValue);
                break;
            case 5:
                String[] stringArray5 = resources.getStringArray(R.array.array_weight);
                timeUtil.setData(pickerView, stringArray5, R.string.weight_unit, stringArray5.length - 1, defaultValue);
                break;
            case 6:
                String[] stringArray6 = resources.getStringArray(R.array.array_time);
                timeUtil.setData(pickerView, stringArray6, R.string.unit_count_minute, stringArray6.length - 1, defaultValue);
                break;
            case 7:
                String[] stringArray7 = resources.getStringArray(R.array.array_tolerance);
                timeUtil.setData(pickerView, stringArray7, -1, stringArray7.length - 1, defaultValue);
                break;
            // Types 8 and 9 bind the same buttons and differ only in which width image view they
            // find, so setWidthValue acts in type 8 and setWidthValue8602 in type 9. The position
            // buttons get both a click and a touch listener, one for each fullback mode.
            case 8:
                root.findViewById(R.id.iv_advanced_close).setOnClickListener(this);
                ivPositionUp = root.findViewById(R.id.iv_position_up);
                ivPositionUp.setOnClickListener(this);
                ivPositionUp.setOnTouchListener(this);
                ivPositionDown = root.findViewById(R.id.iv_position_down);
                ivPositionDown.setOnClickListener(this);
                ivPositionDown.setOnTouchListener(this);
                ivWidthAdjust = root.findViewById(R.id.iv_width_adjust);
                root.findViewById(R.id.iv_width_reduce).setOnClickListener(this);
                root.findViewById(R.id.iv_width_add).setOnClickListener(this);
                tvSpot = root.findViewById(R.id.tv_spot);
                tvSpot.setOnClickListener(this);
                tvRange = root.findViewById(R.id.tv_range);
                tvRange.setOnClickListener(this);
                tvFullback = root.findViewById(R.id.tv_fullback);
                tvFullback.setOnClickListener(this);
                break;
            case 9:
                root.findViewById(R.id.iv_advanced_close).setOnClickListener(this);
                ivPositionUp = root.findViewById(R.id.iv_position_up);
                ivPositionUp.setOnClickListener(this);
                ivPositionUp.setOnTouchListener(this);
                ivPositionDown = root.findViewById(R.id.iv_position_down);
                ivPositionDown.setOnClickListener(this);
                ivPositionDown.setOnTouchListener(this);
                ivWidthAdjust8602 = root.findViewById(R.id.iv_width_adjust8602);
                root.findViewById(R.id.iv_width_reduce).setOnClickListener(this);
                root.findViewById(R.id.iv_width_add).setOnClickListener(this);
                tvSpot = root.findViewById(R.id.tv_spot);
                tvSpot.setOnClickListener(this);
                tvRange = root.findViewById(R.id.tv_range);
                tvRange.setOnClickListener(this);
                tvFullback = root.findViewById(R.id.tv_fullback);
                tvFullback.setOnClickListener(this);
                break;
            default:
                break;
        }
        return root;
    }
    
    /**
     * Hands the preset number chosen in onClick (1 to 4) to the listener, then closes the dialog
     * even if no listener is set.
     */
    private void setAvatarSelect(int type) {
        if (null != avatarSelectListener) {
            avatarSelectListener.onQuickSelect(type);
        }
        dismiss();
    }
    
    /**
     * Mirrors external state onto the button. It does nothing until a type 8 or 9 view has been
     * created.
     */
    public void setPositionUpState(boolean state) {
        if (null != ivPositionUp) {
            ivPositionUp.setSelected(state);
        }
    }
    
    public void setPositionDownState(boolean state) {
        if (null != ivPositionDown) {
            ivPositionDown.setSelected(state);
        }
    }
    
    /**
     * Maps width levels 0 to 3 to one image each, and any other value leaves the current image in
     * place. Only type 8 binds ivWidthAdjust, so in other types the call changes nothing.
     */
    public void setWidthValue(int value) {
        int resId = -1;
        switch (value) {
            case 0:
                resId = R.mipmap.ic_advanced_width_0;
                break;
            case 1:
                resId = R.mipmap.ic_advanced_width_1;
                break;
            case 2:
                resId = R.mipmap.ic_advanced_width_2;
                break;
            case 3:
                resId = R.mipmap.ic_advanced_width_3;
                break;
            default:
                break;
        }
        if (-1 != resId && null != ivWidthAdjust) {
            ivWidthAdjust.setImageResource(resId);
        }
    }
    
    /**
     * Works like setWidthValue for the type 9 layout, except that levels 2 and 3 share one image.
     * For example, 3 shows the same picture as 2.
     */
    public void setWidthValue8602(int value) {
        int resId = -1;
        switch (value) {
            case 0:
                resId = R.mipmap.pic_gaoji_kuandu_0;
                break;
            case 1:
                resId = R.mipmap.pic_gaoji_kuandu_1;
                break;
            case 2:
            case 3:
                resId = R.mipmap.pic_gaoji_kuandu_2;
                break;
            default:
                break;
        }
        if (-1 != resId && null != ivWidthAdjust8602) {
            ivWidthAdjust8602.setImageResource(resId);
        }
    }
    
    /**
     * The three buttons sit in one RadioGroup, which takes any change of a button as that button
     * being picked, so the state goes through the group (check(-1) clears it).
     */
    public void setSpotState(boolean state) {
        if (null != tvSpot && tvSpot.isChecked() != state) {
            ((RadioGroup) tvSpot.getParent()).check(state ? R.id.tv_spot : -1);
        }
    }
    
    /**
     * Same pattern as setSpotState. Passing false clears the whole group, which happens only while
     * range is checked, so the other two buttons are already unchecked.
     */
    public void setRangeState(boolean state) {
        if (null != tvRange && tvRange.isChecked() != state) {
            ((RadioGroup) tvRange.getParent()).check(state ? R.id.tv_range : -1);
        }
    }
    
    /**
     * Same pattern as setSpotState, for the fullback button.
     */
    public void setFullbackState(boolean state) {
        if (null != tvFullback && tvFullback.isChecked() != state) {
            ((RadioGroup) tvFullback.getParent()).check(state ? R.id.tv_fullback : -1);
        }
    }
    
    /**
     * Optional, and each call site checks it for null.
     */
    private OnValueChangeListener valueChangeListener;
    
    public void setValueChangeListener(OnValueChangeListener listener) {
        this.valueChangeListener = listener;
    }
    
    /**
     * onValueChange and onValueDone serve the single picker and carry the popup type as the tag.
     * The three per-field change methods and onDateValueDone serve type 3.
     */
    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal, int tag);
        
        void onValueDone(NumberPickerView picker, int tag);
        
        void onYearValueChange(NumberPickerView picker, int oldVal, int newVal);
        
        void onMonthValueChange(NumberPickerView picker, int oldVal, int newVal);
        
        void onDayValueChange(NumberPickerView picker, int oldVal, int newVal);
        
        void onDateValueDone(NumberPickerView yearPickerView, NumberPickerView monthPickerView, NumberPickerView dayPickerView);
    }
    
    private OnAvatarSelectListener avatarSelectListener;
    
    public void setAvatarSelectListener(OnAvatarSelectListener listener) {
        this.avatarSelectListener = listener;
    }
    
    /**
     * Used only by type 1: the take-photo and select-photo buttons, plus onQuickSelect with 1 to 4
     * for the four preset buttons.
     */
    public interface OnAvatarSelectListener {
        void onTakePhoto();
        
        void onSelectPhoto();
        
        void onQuickSelect(int type);
    }
    
    private OnAdvancedAdjustListener advancedAdjustListener;
    
    public void setAdvancedAdjustListener(OnAdvancedAdjustListener listener) {
        this.advancedAdjustListener = listener;
    }
    
    /**
     * Receives a fixed command string for each advanced-panel action. The empty string is sent
     * when a held position button is released outside fullback state.
     */
    public interface OnAdvancedAdjustListener {
        
        void onAdjustClick(String type);
    }
    
    /**
     * Called by BleHelper while registered. It only caches the flag and does not redraw anything;
     * onClick and onTouch read the cached value on the next press.
     */
    @Override
    public void armchairStateChange() {
        if (!isAdded()) {
            return;
        }
        MassageArmchair chair = MassageArmchair.getInstance();
        fullbackState = chair.isFullbackState();
    }
    
    @Override
    public void onClick(@NonNull View v) {
        // Cancel, close and arrow buttons only dismiss. The other cases pass a fixed string for
        // each button to the advanced listener, or route to the avatar listener.
        switch (v.getId()) {
            case R.id.iv_arrow_down:
            case R.id.iv_picker_arrow_down:
            case R.id.tv_cancel:
            case R.id.iv_advanced_close:
            case R.id.tv_day_cancel:
            case R.id.tv_picker_cancel:
                dismiss();
                break;
            case R.id.tv_take_photo:
                if (null != avatarSelectListener) {
                    avatarSelectListener.onTakePhoto();
                }
                dismiss();
                break;
            case R.id.tv_select_photo:
                if (null != avatarSelectListener) {
                    avatarSelectListener.onSelectPhoto();
                }
                dismiss();
                break;
            // The preset buttons map to types 1 to 4 in this order.
            case R.id.iv_father:
                setAvatarSelect(1);
                break;
            case R.id.iv_mother:
                setAvatarSelect(2);
                break;
            case R.id.iv_grandfather:
                setAvatarSelect(3);
                break;
            case R.id.iv_grandmother:
                setAvatarSelect(4);
                break;
            case R.id.iv_width_reduce:
                if (null != advancedAdjustListener) {
                    advancedAdjustListener.onAdjustClick("24");
                }
                break;
            case R.id.iv_width_add:
                if (null != advancedAdjustListener) {
                    advancedAdjustListener.onAdjustClick("25");
                }
                break;
            case R.id.tv_spot:
                if (null != advancedAdjustListener) {
                    advancedAdjustListener.onAdjustClick("22");
                }
                break;
            case R.id.tv_range:
                if (null != advancedAdjustListener) {
                    advancedAdjustListener.onAdjustClick("23");
                }
                break;
            case R.id.tv_fullback:
                if (null != advancedAdjustListener) {
                    advancedAdjustListener.onAdjustClick("30");
                }
                break;
            // In fullback state, a position button acts on a plain tap. Outside it, onTouch sends
            // the command on press instead, and this case sends nothing.
            case R.id.iv_position_up:
                if (fullbackState) {
                    if (null != advancedAdjustListener) {
                        advancedAdjustListener.onAdjustClick("26");
                    }
                }
                break;
            case R.id.iv_position_down:
                if (fullbackState) {
                    if (null != advancedAdjustListener) {
                        advancedAdjustListener.onAdjustClick("27");
                    }
                }
                break;
        }
    }
    
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Images are swapped in both modes. Commands are sent here only outside fullback state:
        // one on press and an empty string on release, so the listener sees a start and a stop.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                switch (v.getId()) {
                    case R.id.iv_position_up:
                        ivPositionUp.setImageResource(R.mipmap.ic_advanced_up_selected);
                        break;
                    case R.id.iv_position_down:
                        ivPositionDown.setImageResource(R.mipmap.ic_advanced_down_selected);
                        break;
                }
                if (!fullbackState) {
                    isLongClick = true;
                    switch (v.getId()) {
                        case R.id.iv_position_up:
                            if (isLongClick) {
                                if (null != advancedAdjustListener) {
                                    advancedAdjustListener.onAdjustClick("26");
                                }
                            }
                            break;
                        case R.id.iv_position_down:
                            if (isLongClick) {
                                if (null != advancedAdjustListener) {
                                    advancedAdjustListener.onAdjustClick("27");
                                }
                            }
                            break;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both images are reset whichever button was touched, since only these two views
                // carry this listener.
                ivPositionUp.setImageResource(R.mipmap.ic_advanced_up_normal);
                ivPositionDown.setImageResource(R.mipmap.ic_advanced_down_normal);
                if (!fullbackState) {
                    isLongClick = false;
                    if (null != advancedAdjustListener) {
                        advancedAdjustListener.onAdjustClick("");
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // consumed, so no click is delivered
                return true;
        }
        // Returning false for down, up and cancel lets the view's own touch handling run after
        // this listener.
        return false;
    }
}
