/*
 * Marks the acupoint the armchair is currently working on, over a body picture whose image also
 * depends on that position. armchairStateChange reads the acupoint index from the shared
 * MassageArmchair instance once the base handling has run and the fragment is added, then passes
 * it to setAcupointByY. That method first picks the body background for the index, then hides all
 * ten marker views through hideAll and reveals the single one the index selects. All views are
 * looked up once in initView and each use is null-checked, so calls made before that, or with ids
 * missing from the layout, change nothing.
 */
package com.melrirex.project628all.project_8602.massage8602;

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

public class MassagePageTwoFragment8602 extends BaseFragment {
    private static final String TAG = MassagePageTwoFragment8602.class.getSimpleName();

    /**
     * Body picture behind the markers; setBodyBg swaps its image by index range.
     */
    private ImageView ivBodyBg;
    /**
     * The ten markers, of which at most one is visible after each update.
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
        return R.layout.fragment_page_two;
    }

    @Override
    public void initView(View view) {
        // These lookups must happen before armchairStateChange can show anything, since every
        // later method reads only these fields.
        ivBodyBg = view.findViewById(R.id.iv_body_2);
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
        // The base handling comes first, so it runs even when the guard below skips the redraw.
        super.armchairStateChange();
        //Fragment未添加时跳过
        if (!isAdded()) return;
        //全身按摩穴位点同步
        MassageArmchair armchair = MassageArmchair.getInstance();
        //更新当前第二页的穴位状态
        setAcupointByY(armchair.getAcupointIndex());
    }

    /**
     * 设置点Location
     *
     * @param y 穴位位置索引
     */
    private void setAcupointByY(int y) {
        // Logs the raw index received through android.util.Log.
        Log.i(TAG, "setAcupointByY --- byte14 = " + y);
        // Indexes of 10 and above use background type 1, and all others, negative ones included,
        // use type 2. For example, 12 picks ic_body2_bg and 4 picks ic_body3_bg. This runs before
        // the switch, so an index above 13 still sets the type 1 image while showing no marker.
        setBodyBg(y >= 10 ? 1 : 2);
        // Clearing after the background swap keeps at most one marker visible and leaves none for
        // an unmatched index.
        hideAll();
        switch (y) {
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
            // Fourteen indexes share ten views, so some pairs map to one: 3 and 4 to viewKidney, 6
            // and 7 to viewLiver, 8 and 9 to viewHeart, and 11 and 12 to viewShoulderInWell.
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
            // Indexes outside 0 to 13 fall through here with all markers hidden, though the
            // background has already been set.
            default:
                break;
        }

    }

    /**
     * 设置按摩人体图背景
     *
     * @param types 1 使用 ic_body2_bg，2 使用 ic_body3_bg
     */
    private void setBodyBg(int types) {
        // With no background view in the layout, the method does nothing; a types value other than
        // 1 or 2 also leaves the current image in place.
        if (ivBodyBg == null) return;
        switch (types) {
            case 1:
                ivBodyBg.setImageResource(R.mipmap.ic_body2_bg);
                break;
            case 2:
                ivBodyBg.setImageResource(R.mipmap.ic_body3_bg);
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏所有点
     */
    private void hideAll() {
        // Only a view that is currently VISIBLE becomes GONE; INVISIBLE or GONE views keep their
        // state, and null fields are skipped.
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
