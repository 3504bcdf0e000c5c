/*
 * Shows on a body diagram which point the armchair is currently working on. On each armchair state
 * change it reads the acupoint index from the MassageArmchair singleton and swaps the body
 * background image depending on whether the index is below 10. It then hides every point overlay
 * and makes at most one overlay visible, for indices 0 through 13. The view fields are filled in
 * initView and are null-checked before every use, so a state change that arrives before the views
 * exist changes nothing.
 */
package com.melrirex.project628all.ui.home.massage;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.widget.muscleAcupoint.ErectorSpinaeView;
import com.melrirex.project628all.widget.muscleAcupoint.GluteusMaximusView;
import com.melrirex.project628all.widget.muscleAcupoint.LatissimusDorsiView;
import com.melrirex.project628all.widget.muscleAcupoint.SingleAcupointView;
import com.melrirex.project628all.widget.muscleAcupoint.TrapeziusView;

public class MassagePageTwoFragment extends BaseFragment {
    private static final String TAG = MassagePageTwoFragment.class.getSimpleName();

    /**
     * Background body image; setBodyBg switches its picture between two drawables.
     */
    private ImageView ivBodyBg;

    /**
     * Point overlays. Several indices share one overlay (3 and 4 both show viewKidney), and no
     * index in setAcupointByY shows more than one overlay.
     */
    private TrapeziusView viewWindPoolPillar,viewShoulderInWell;
    private SingleAcupointView viewLung,viewGossip;
    private LatissimusDorsiView viewHeart,viewLiver,viewSpleen;
    private ErectorSpinaeView viewKidney;
    private GluteusMaximusView viewRingInJump,viewBladder;

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_page_two;
    }

    @Override
    public void initView(View rootView) {
        ivBodyBg = rootView.findViewById(R.id.iv_body_2);

        viewWindPoolPillar = rootView. findViewById(R.id.view_wind_pool_pillar);
        viewShoulderInWell = rootView. findViewById(R.id.view_shoulder_in_well);
        viewLung = rootView.findViewById(R.id.view_lung);
        viewHeart = rootView.findViewById(R.id.view_heart);
        viewKidney = rootView.findViewById(R.id.view_kidney);
        viewRingInJump = rootView.findViewById(R.id.view_ring_in_jump);
        viewBladder = rootView.findViewById(R.id.view_bladder);
        viewLiver = rootView.findViewById(R.id.view_liver);
        viewSpleen = rootView.findViewById(R.id.view_spleen);
        viewGossip = rootView.findViewById(R.id.view_gossip);
    }

    @Override
    public void armchairStateChange() {
        super.armchairStateChange();

        // Skips the update while the fragment is not attached to its activity, so views and
        // resources are not touched at that time.
        if(!isAdded()) return;

        int acupointIndex = MassageArmchair.getInstance().getAcupointIndex();

        setAcupointByY(acupointIndex);
    }

    /**
     * Maps the index to a background and one overlay. For example, index 7 is below 10, so
     * background 2 (ic_body3_bg) is chosen, all overlays are hidden and viewLiver is shown. Index
     * 12 gives background 1 (ic_body2_bg) and viewShoulderInWell.
     */
    private void setAcupointByY(int index) {
        Log.i(TAG, "setAcupointByY --- byte14 = " + index);

        int bodyBg;

        if (index<10){
            bodyBg = 2;
        }else {
            bodyBg = 1;
        }

        setBodyBg(bodyBg);

        // Hiding first makes sure the previously shown overlay disappears when the index moves. An
        // index outside 0 to 13 leaves every overlay hidden but still sets a background; a
        // negative index counts as below 10.
        hideAll();

        switch (index) {
            case 0:
                if (viewRingInJump != null) viewRingInJump.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (viewGossip != null) viewGossip.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (viewBladder != null) viewBladder.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 4:
                if (viewKidney != null) viewKidney.setVisibility(View.VISIBLE);
                break;
            case 5:
                if (viewSpleen != null) viewSpleen.setVisibility(View.VISIBLE);
                break;
            case 6:
            case 7:
                if (viewLiver != null) viewLiver.setVisibility(View.VISIBLE);
                break;
            case 8:
            case 9:
                if (viewHeart != null) viewHeart.setVisibility(View.VISIBLE);
                break;
            case 10:
                if (viewLung != null) viewLung.setVisibility(View.VISIBLE);
                break;
            case 11:
            case 12:
                if (viewShoulderInWell != null) viewShoulderInWell.setVisibility(View.VISIBLE);
                break;
            case 13:
                if (viewWindPoolPillar != null) viewWindPoolPillar.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only values 1 and 2 change the image; any other value keeps the current picture.
     */
    private void setBodyBg(int bodyBg) {
        if (ivBodyBg == null) {
            return;
        }

        switch (bodyBg) {
            case 1:
                ivBodyBg.setImageResource(R.mipmap.ic_body2_bg);
                break;
            case 2:
                ivBodyBg.setImageResource(R.mipmap.ic_body3_bg);
                break;
        }

    }

    /**
     * Only overlays that are currently VISIBLE are switched to GONE; an overlay set to INVISIBLE
     * elsewhere keeps that state.
     */
    private void hideAll() {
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
