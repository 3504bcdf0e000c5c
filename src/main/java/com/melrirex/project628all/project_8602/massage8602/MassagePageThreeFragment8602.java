/*
 * Shows which acupoint the armchair is working on by making one of ten muscle or acupoint views
 * visible. armchairStateChange is the entry point: after the base handling and an attachment
 * check, it reads the acupoint index from the shared MassageArmchair instance and hands it to
 * setAcupointByY. That method hides every view through hideAll and then reveals the one the index
 * selects. The views are found once in initView and every access is null-checked, so an update
 * before initView, or a layout missing an id, leaves the display unchanged rather than failing.
 */
package com.melrirex.project628all.project_8602.massage8602;

import android.view.View;

import com.melrirex.project628all.R;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.widget.muscleAcupoint.ErectorSpinaeView;
import com.melrirex.project628all.widget.muscleAcupoint.GluteusMaximusView;
import com.melrirex.project628all.widget.muscleAcupoint.LatissimusDorsiView;
import com.melrirex.project628all.widget.muscleAcupoint.SingleAcupointView;
import com.melrirex.project628all.widget.muscleAcupoint.TrapeziusView;

public class MassagePageThreeFragment8602 extends BaseFragment {
    private static final String TAG = MassagePageThreeFragment8602.class.getSimpleName();

    /**
     * Ten markers of five widget types; at most one is visible after each update, chosen by the
     * acupoint index.
     */
    private TrapeziusView viewWindPoolPillar;
    private TrapeziusView viewShoulderInWell;
    private SingleAcupointView viewLung;
    private LatissimusDorsiView viewHeart;
    private ErectorSpinaeView viewKidney;
    private GluteusMaximusView viewRingInJump;
    private GluteusMaximusView viewBladder;
    private LatissimusDorsiView viewLiver;
    private LatissimusDorsiView viewSpleen;
    private SingleAcupointView viewGossip;

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_page_three;
    }

    /**
     * These ids are the views that setAcupointByY and hideAll work on; a missing id leaves its
     * field null, and that marker is then never shown.
     */
    @Override
    public void initView(View view) {
        viewWindPoolPillar = view.findViewById(R.id.view_wind_pool_pillar);
        viewShoulderInWell = view.findViewById(R.id.view_shoulder_in_well);
        viewLung = view.findViewById(R.id.view_lung);
        viewHeart = view.findViewById(R.id.view_heart);
        viewKidney = view.findViewById(R.id.view_kidney);
        viewRingInJump = view.findViewById(R.id.view_ring_in_jump);
        viewBladder = view.findViewById(R.id.view_bladder);
        viewLiver = view.findViewById(R.id.view_liver);
        viewSpleen = view.findViewById(R.id.view_spleen);
        viewGossip = view.findViewById(R.id.view_gossip);
    }

    //设备状态改变
    @Override
    public void armchairStateChange() {
        // The base handling runs first, so it still happens when the attachment guard below
        // returns early.
        super.armchairStateChange();
        //Fragment未添加时跳过
        if (!isAdded()) return;
        //全身按摩穴位点同步
        MassageArmchair armchair = MassageArmchair.getInstance();
        //更新当前第三页的穴位状态
        setAcupointByY(armchair.getAcupointIndex());
    }

    /**
     * 设置点Location
     *
     * @param y 穴位位置索引
     */
    private void setAcupointByY(int y) {
        LogUtil.i(TAG, "setAcupointByY --- byte14 = " + y);
        // Clearing first means a new index replaces the previous marker rather than adding to it,
        // and an unmatched index leaves nothing shown.
        hideAll();
        switch (y) {
            // The index runs from 0 to 13 over ten views, so some pairs share one: 3 and 4 both
            // show viewKidney, 6 and 7 viewLiver, 8 and 9 viewHeart, and 11 and 12
            // viewShoulderInWell.
            case 0:
                if (viewRingInJump != null) {
                    viewRingInJump.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if (viewGossip != null) {
                    viewGossip.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (viewBladder != null) {
                    viewBladder.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
            case 4:
                if (viewKidney != null) {
                    viewKidney.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                if (viewSpleen != null) {
                    viewSpleen.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
            case 7:
                if (viewLiver != null) {
                    viewLiver.setVisibility(View.VISIBLE);
                }
                break;
            case 8:
            case 9:
                if (viewHeart != null) {
                    viewHeart.setVisibility(View.VISIBLE);
                }
                break;
            case 10:
                if (viewLung != null) {
                    viewLung.setVisibility(View.VISIBLE);
                }
                break;
            case 11:
            case 12:
                if (viewShoulderInWell != null) {
                    viewShoulderInWell.setVisibility(View.VISIBLE);
                }
                break;
            case 13:
                if (viewWindPoolPillar != null) {
                    viewWindPoolPillar.setVisibility(View.VISIBLE);
                }
                break;
            // Indexes outside 0 to 13, negative ones included, end here with every marker hidden.
            default:
                break;
        }
    }

    /**
     * 隐藏所有点
     */
    private void hideAll() {
        // Each check touches only a view that is currently VISIBLE, so an INVISIBLE view keeps
        // that state and a null field is skipped.
        if (viewWindPoolPillar != null && viewWindPoolPillar.getVisibility() == View.VISIBLE) {
            viewWindPoolPillar.setVisibility(View.GONE);
        }
        if (viewShoulderInWell != null && viewShoulderInWell.getVisibility() == View.VISIBLE) {
            viewShoulderInWell.setVisibility(View.GONE);
        }
        if (viewLung != null && viewLung.getVisibility() == View.VISIBLE) {
            viewLung.setVisibility(View.GONE);
        }
        if (viewHeart != null && viewHeart.getVisibility() == View.VISIBLE) {
            viewHeart.setVisibility(View.GONE);
        }
        if (viewKidney != null && viewKidney.getVisibility() == View.VISIBLE) {
            viewKidney.setVisibility(View.GONE);
        }
        if (viewRingInJump != null && viewRingInJump.getVisibility() == View.VISIBLE) {
            viewRingInJump.setVisibility(View.GONE);
        }
        if (viewBladder != null && viewBladder.getVisibility() == View.VISIBLE) {
            viewBladder.setVisibility(View.GONE);
        }
        if (viewLiver != null && viewLiver.getVisibility() == View.VISIBLE) {
            viewLiver.setVisibility(View.GONE);
        }
        if (viewSpleen != null && viewSpleen.getVisibility() == View.VISIBLE) {
            viewSpleen.setVisibility(View.GONE);
        }
        if (viewGossip != null && viewGossip.getVisibility() == View.VISIBLE) {
            viewGossip.setVisibility(View.GONE);
        }
    }
}
