/*
 * Mirrors live armchair state on the main page. initView binds six airbag images and ten acupoint
 * markers. armchairStateChange, when invoked while the fragment is added, reads the gas index and
 * acupoint index from MassageArmchair and updates those views. Each airbag image follows one bit
 * of the gas index. The acupoint index selects at most one marker, after all markers are hidden.
 */
package com.melrirex.project628all.ui.home.massage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.util.LogUtil;

/**
 * 主界面按摩椅状态
 */
public class MassagePageOneFragment extends BaseFragment {

    private static final String TAG = MassagePageOneFragment.class.getSimpleName();
    /**
     * Airbag images, one per bit of the gas index, from shoulder at bit 0 to foot at bit 5.
     */
    private ImageView ivShoulderGas;
    private ImageView ivArmGas;
    private ImageView ivSitGas;
    private ImageView ivKneeGas;
    private ImageView ivCalfGas;
    private ImageView ivFootGas;
    /**
     * Acupoint markers, in reverse of the index: position 0 lights tvMovement10 and position 13
     * lights tvMovement1.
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
    public void initView(View view) {

        // 气囊动画
        ivShoulderGas = view.findViewById(R.id.iv_shoulder_gas);
        ivArmGas = view.findViewById(R.id.iv_arm_gas);
        ivSitGas = view.findViewById(R.id.iv_sit_gas);
        ivKneeGas = view.findViewById(R.id.iv_knee_gas);
        ivCalfGas = view.findViewById(R.id.iv_calf_gas);
        ivFootGas = view.findViewById(R.id.iv_foot_gas);

        // 穴位按摩动画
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

    @Override
    public View provideContentView() {

        return null;
    }

    @Override
    public int setLayoutId() {

        return R.layout.fragment_page_one;
    }

    @Override
    public void armchairStateChange() {
        super.armchairStateChange();

        // Does nothing while the fragment is not added to an activity.
        if (!isAdded()) return;

        MassageArmchair massageArmchair = MassageArmchair.getInstance();

        // 气囊动画
        int byteValue = massageArmchair.getGasIndex();

        // Each bit is tested on its own, so any mix of airbags can show; for example 37 (32 + 4 +
        // 1) shows shoulder, sit and foot and hides arm, knee and calf, and bits above 32 are
        // ignored.
        ivShoulderGas.setVisibility((byteValue & 1) == 1 ? View.VISIBLE : View.GONE);

        ivArmGas.setVisibility((byteValue & 2) == 2 ? View.VISIBLE : View.GONE);

        ivSitGas.setVisibility((byteValue & 4) == 4 ? View.VISIBLE : View.GONE);

        ivKneeGas.setVisibility((byteValue & 8) == 8 ? View.VISIBLE : View.GONE);

        ivCalfGas.setVisibility((byteValue & 16) == 16 ? View.VISIBLE : View.GONE);

        ivFootGas.setVisibility((byteValue & 32) == 32 ? View.VISIBLE : View.GONE);


        // 穴位按摩动画
        setAcupointByY(massageArmchair.getAcupointIndex());
    }

    // 按穴位位置显示对应的按摩点
    private void setAcupointByY(int byte14) {

        // Some markers cover two indexes (3–4, 6–7, 8–9, 11–12), so index 7 shows tvMovement5; any
        // value outside 0–13 hits default and leaves every marker hidden. The null checks let this
        // run before initView has bound the views.
        LogUtil.i(TAG, "setAcupointByY --- byte14 = " + byte14);
        // Hiding everything first keeps at most one marker visible as the index moves.
        hideAll();

        switch (byte14) {

            case 0:

                if (tvMovement10 != null)
                    tvMovement10.setVisibility(View.VISIBLE);
                break;

            case 1:

                if (tvMovement9 != null)
                    tvMovement9.setVisibility(View.VISIBLE);
                break;

            case 2:

                if (tvMovement8 != null)
                    tvMovement8.setVisibility(View.VISIBLE);
                break;

            case 3:
            case 4:

                if (tvMovement7 != null)
                    tvMovement7.setVisibility(View.VISIBLE);
                break;

            case 5:

                if (tvMovement6 != null)
                    tvMovement6.setVisibility(View.VISIBLE);
                break;

            case 6:
            case 7:

                if (tvMovement5 != null)
                    tvMovement5.setVisibility(View.VISIBLE);
                break;

            case 8:
            case 9:

                if (tvMovement4 != null)
                    tvMovement4.setVisibility(View.VISIBLE);
                break;

            case 10:

                if (tvMovement3 != null)
                    tvMovement3.setVisibility(View.VISIBLE);
                break;

            case 11:
            case 12:

                if (tvMovement2 != null)
                    tvMovement2.setVisibility(View.VISIBLE);
                break;

            case 13:

                if (tvMovement1 != null)
                    tvMovement1.setVisibility(View.VISIBLE);
                break;

            default:
                break;

        }
    }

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

    private void hide(TextView tv) {

        // Skips unbound views and views already hidden, so setVisibility is called only on visible
        // ones.
        if (tv != null && tv.getVisibility() == View.VISIBLE) {

            tv.setVisibility(View.GONE);
        }
    }

}
