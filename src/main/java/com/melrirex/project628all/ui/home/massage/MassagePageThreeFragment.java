/*
 * Shows the muscle or acupoint overlay that matches the chair's current acupoint index. initView
 * binds ten overlay views of five custom types. armchairStateChange, when invoked while the
 * fragment is added, reads the index from MassageArmchair, hides every overlay and makes at most
 * one visible. The index ranges match MassagePageOneFragment, with pairs 3–4, 6–7, 8–9 and 11–12
 * each sharing one view.
 */
package com.melrirex.project628all.ui.home.massage;

import android.util.Log;
import android.view.View;

import com.melrirex.project628all.R;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.widget.muscleAcupoint.ErectorSpinaeView;
import com.melrirex.project628all.widget.muscleAcupoint.GluteusMaximusView;
import com.melrirex.project628all.widget.muscleAcupoint.LatissimusDorsiView;
import com.melrirex.project628all.widget.muscleAcupoint.SingleAcupointView;
import com.melrirex.project628all.widget.muscleAcupoint.TrapeziusView;

/**
 * 主界面按摩椅状态
 */
public class MassagePageThreeFragment extends BaseFragment {

    private static final String TAG = MassagePageTwoFragment.class.getSimpleName();

    /**
     * Several fields share a view type but each owns its own index range in setAcupointByY, so
     * adding an overlay means adding both a case there and a hide step in hideAll.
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
    public void initView(View view) {

        // 穴位按摩动画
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

    @Override
    public View provideContentView() {

        return null;
    }

    @Override
    public int setLayoutId() {

        return R.layout.fragment_page_three;
    }

    @Override
    public void armchairStateChange() {
        super.armchairStateChange();

        // Returns early while the fragment is not added, leaving the overlays as they were.
        if (!isAdded()) return;

        MassageArmchair massageArmchair = MassageArmchair.getInstance();

        // 穴位按摩动画
        setAcupointByY(massageArmchair.getAcupointIndex());
    }

    // 按穴位位置显示对应的肌肉穴位
    private void setAcupointByY(int byte14) {

        // Index 0 shows viewRingInJump and index 13 shows viewWindPoolPillar; for example, 9 shows
        // viewHeart and 12 shows viewShoulderInWell. Values outside 0–13 fall to default and leave
        // every overlay hidden.
        Log.i(TAG, "setAcupointByY --- byte14 = " + byte14);
        // Clearing first means a changed index never leaves the previous overlay showing next to
        // the new one.
        hideAll();

        switch (byte14) {

            case 0:

                // Each case checks for null because this can run before initView has bound the
                // fields.
                if (viewRingInJump != null)
                    viewRingInJump.setVisibility(View.VISIBLE);

                break;

            case 1:

                if (viewGossip != null)
                    viewGossip.setVisibility(View.VISIBLE);

                break;

            case 2:

                if (viewBladder != null)
                    viewBladder.setVisibility(View.VISIBLE);
                break;

            case 3:
            case 4:

                if (viewKidney != null)
                    viewKidney.setVisibility(View.VISIBLE);
                break;

            case 5:

                if (viewSpleen != null)
                    viewSpleen.setVisibility(View.VISIBLE);
                break;

            case 6:
            case 7:

                if (viewLiver != null)
                    viewLiver.setVisibility(View.VISIBLE);
                break;

            case 8:
            case 9:

                if (viewHeart != null)
                    viewHeart.setVisibility(View.VISIBLE);
                break;

            case 10:

                if (viewLung != null)
                    viewLung.setVisibility(View.VISIBLE);
                break;

            case 11:
            case 12:

                if (viewShoulderInWell != null)
                    viewShoulderInWell.setVisibility(View.VISIBLE);

                break;

            case 13:

                if (viewWindPoolPillar != null)
                    viewWindPoolPillar.setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }
    }

    private void hideAll() {

        // Each overlay is hidden only if bound and currently visible, so hidden views get no
        // setVisibility call; any overlay left out of this list could stay visible after the index
        // moves.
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
