/*
 * Mirrors the armchair's live state on a page of body markers. Each time armchairStateChange runs,
 * it reads the shared MassageArmchair instance and redraws. A bitmask from getGasIndex turns five
 * airbag images on or off, one bit each. The acupoint index from getAcupointIndex selects at most
 * one of ten movement markers. Views are looked up once in initView, so state updates only take
 * effect after it, and every marker write is null-checked so a layout lacking an id leaves that
 * marker unshown.
 */
package com.melrirex.project628all.project_8602.massage8602;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.util.LogUtil;

public class MassagePageOneFragment8602 extends BaseFragment {
    private static final String TAG = MassagePageOneFragment8602.class.getSimpleName();

    /**
     * Airbag images, one per bit of the gas mask read in armchairStateChange.
     */
    private ImageView ivShoulderGas;
    private ImageView ivArmGas;
    private ImageView ivSitGas;
    private ImageView ivCalfGas;
    private ImageView ivFootGas;

    /**
     * Movement markers are numbered in the reverse order of the acupoint index: index 0 shows
     * marker 10 and index 13 shows marker 1.
     */
    private TextView tvMovement1;
    private TextView tvMovement2;
    private TextView tvMovement3;
    private TextView tvMovement4;
    private TextView tvMovement5;
    private TextView tvMovement6;
    private TextView tvMovement7;
    private TextView tvMovement8;
    private TextView tvMovement9;
    private TextView tvMovement10;

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_page_one;
    }

    /**
     * Caches every view reference once; armchairStateChange and the helpers read only these
     * fields, so they see null until this has run.
     */
    @Override
    public void initView(View view) {
        ivShoulderGas = view.findViewById(R.id.iv_shoulder_gas);
        ivArmGas = view.findViewById(R.id.iv_arm_gas);
        ivSitGas = view.findViewById(R.id.iv_sit_gas);
        ivCalfGas = view.findViewById(R.id.iv_calf_gas);
        ivFootGas = view.findViewById(R.id.iv_foot_gas);
        tvMovement1 = view.findViewById(R.id.movement_point_1);
        tvMovement2 = view.findViewById(R.id.movement_point_2);
        tvMovement3 = view.findViewById(R.id.movement_point_3);
        tvMovement4 = view.findViewById(R.id.movement_point_4);
        tvMovement5 = view.findViewById(R.id.movement_point_5);
        tvMovement6 = view.findViewById(R.id.movement_point_6);
        tvMovement7 = view.findViewById(R.id.movement_point_7);
        tvMovement8 = view.findViewById(R.id.movement_point_8);
        tvMovement9 = view.findViewById(R.id.movement_point_9);
        tvMovement10 = view.findViewById(R.id.movement_point_10);
    }

    //设备状态改变
    @Override
    public void armchairStateChange() {
        // The base handling runs before the attachment guard, so it happens even while the
        // fragment is not added.
        super.armchairStateChange();
        //Fragment未添加时跳过
        if (!isAdded()) return;

        //按摩气囊状态同步
        MassageArmchair armchair = MassageArmchair.getInstance();
        int gasIndex = armchair.getGasIndex();
        // Each image tests its own bit and ignores the rest, so several can show at once. For
        // example, gasIndex 0x05 shows the shoulder and sit images and hides the arm, calf and
        // foot images. Bits above 0x10 have no effect.
        ivShoulderGas.setVisibility((gasIndex & 0x01) == 0x01 ? View.VISIBLE : View.GONE);
        ivArmGas.setVisibility((gasIndex & 0x02) == 0x02 ? View.VISIBLE : View.GONE);
        ivSitGas.setVisibility((gasIndex & 0x04) == 0x04 ? View.VISIBLE : View.GONE);
        ivCalfGas.setVisibility((gasIndex & 0x08) == 0x08 ? View.VISIBLE : View.GONE);
        ivFootGas.setVisibility((gasIndex & 0x10) == 0x10 ? View.VISIBLE : View.GONE);
        //全身按摩穴位点同步
        setAcupointByY(armchair.getAcupointIndex());
    }


    /**
     * 设置点Location
     *
     * @param y 穴位位置索引
     */
    private void setAcupointByY(int y) {
        // Logs the raw index on every state change before any view is touched.
        LogUtil.i(TAG, "setAcupointByY --- byte14 = " + y);
        // Clearing first keeps at most one marker visible, and leaves all of them hidden when the
        // index matches no case.
        hideAll();
        switch (y) {
            case 0:
                if (tvMovement10 != null) {
                    tvMovement10.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if (tvMovement9 != null) {
                    tvMovement9.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (tvMovement8 != null) {
                    tvMovement8.setVisibility(View.VISIBLE);
                }
                break;
            // Some index pairs share a marker: 3 and 4 show marker 7, 6 and 7 show marker 5, 8 and
            // 9 show marker 4, and 11 and 12 show marker 2, so fourteen indexes map onto ten
            // markers.
            case 3:
            case 4:
                if (tvMovement7 != null) {
                    tvMovement7.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                if (tvMovement6 != null) {
                    tvMovement6.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
            case 7:
                if (tvMovement5 != null) {
                    tvMovement5.setVisibility(View.VISIBLE);
                }
                break;
            case 8:
            case 9:
                if (tvMovement4 != null) {
                    tvMovement4.setVisibility(View.VISIBLE);
                }
                break;
            case 10:
                if (tvMovement3 != null) {
                    tvMovement3.setVisibility(View.VISIBLE);
                }
                break;
            case 11:
            case 12:
                if (tvMovement2 != null) {
                    tvMovement2.setVisibility(View.VISIBLE);
                }
                break;
            case 13:
                if (tvMovement1 != null) {
                    tvMovement1.setVisibility(View.VISIBLE);
                }
                break;
            // Any index outside 0 to 13, negative ones included, shows no marker because hideAll
            // has already run.
            default:
                break;
        }
    }

    /**
     * 隐藏所有点
     */
    private void hideAll() {
        hide(tvMovement1);
        hide(tvMovement2);
        hide(tvMovement3);
        hide(tvMovement4);
        hide(tvMovement5);
        hide(tvMovement6);
        hide(tvMovement7);
        hide(tvMovement8);
        hide(tvMovement9);
        hide(tvMovement10);
    }

    /**
     * Only a VISIBLE view is changed to GONE; a view already GONE or INVISIBLE keeps its state,
     * and a null view is skipped.
     */
    private void hide(TextView textView) {
        if (textView != null && textView.getVisibility() == View.VISIBLE) {
            textView.setVisibility(View.GONE);
        }
    }
}
