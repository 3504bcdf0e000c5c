/*
 * Hosts the three pages of the advanced massage flow (massage detail, body check, shoulder
 * adjustment) in a pager and switches among them based on the armchair's reported human condition.
 * Each armchair update calls monitoringHumanCondition, which maps the state to a page. For state 4
 * it also shows an error dialog, guarded by DataManager's show-error flag. States 0 to 3 clear
 * that flag, which lets a later error show the dialog again.
 */
package com.melrirex.project628all.project_8602.home.advanced;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.melrirex.project628all.R;
import com.melrirex.project628all.adapter.FragmentAdapter;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.database.DataManager;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.ui.home.check.BodyTypeFragment;
import com.melrirex.project628all.ui.home.check.ShoulderFragment;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.widget.CustomDialogFragment;
import com.melrirex.project628all.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class AdvancedMassageFragment8602 extends BaseFragment {
    private static final String TAG = AdvancedMassageFragment8602.class.getSimpleName();

    private CustomViewPager viewPager;

    private List<String> mTabList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private BodyTypeFragment bodyTypeFragment;

    // 提示弹框
    private CustomDialogFragment errorDialogFragment = null;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_advanced_massage8602;
    }

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public void initView(View mainView) {
        // Kept in a field so that the error dialog's confirm action can animate this page.
        bodyTypeFragment = new BodyTypeFragment();

        mFragmentList.clear();
        mFragmentList.add(new AdvanceMsDetailFragment());
        mFragmentList.add(bodyTypeFragment);
        mFragmentList.add(new ShoulderFragment());

        mTabList.add("按摩");
        mTabList.add("体征检测");
        mTabList.add("肩部调整");

        viewPager = mainView.findViewById(R.id.advance_massage_viewpager);
        // A limit of 2 keeps all three pages in memory, so each page keeps its state when the
        // condition jumps between the first and the last page.
        viewPager.setOffscreenPageLimit(2);
        FragmentAdapter pageAdapter = new FragmentAdapter(getChildFragmentManager(), mFragmentList, mTabList);
        viewPager.setAdapter(pageAdapter);
        viewPager.setOnViewPagerScrollAction(() -> true);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        // Skips the update while the host activity is finishing, since the pager and dialog would
        // act on a closing screen.
        if (getActivity().isFinishing()) return;
        MassageArmchair armchair = MassageArmchair.getInstance();
        monitoringHumanCondition(armchair.getHumanCondition());
    }

    /**
     * 检测人体状况
     */
    private void monitoringHumanCondition(int state) {
        LogUtil.i(TAG, "monitoringHumanCondition ---检测人体状况--- state = " + state);
        DataManager dataManager = DataManager.getInstance();

        // Maps states to pages: 0 and 2 go to page 0, 1 goes to page 1, 3 goes to page 2, and 4
        // goes to page 1 and may show the error dialog. Any other value changes nothing.
        switch (state) {
            case 1:
                dataManager.setShowError(false);
                viewPager.setCurrentItem(1);
                break;
            case 4:
                // 尺寸错误
                if (getActivity().isFinishing()) return;
                viewPager.setCurrentItem(1);
                // The shared flag and the null check on errorDialogFragment both stop repeated
                // state 4 updates from stacking dialogs. After confirm the flag stays set, so
                // further state 4 updates only keep page 1 until another state clears the flag.
                if (!dataManager.isShowError()) {
                    dataManager.setShowError(true);
                    if (errorDialogFragment == null) {
                        errorDialogFragment = CustomDialogFragment.newInstance(R.string.body_type_error, new CustomDialogFragment.DialogClickListener() {
                            @Override
                            public void onSureClick() {
                                // Confirm sends "66", starts the body type animation if the page
                                // exists, and drops the dialog reference so a later error can
                                // build a new one.
                                sendCommand("66");
                                if (bodyTypeFragment != null) {
                                    LogUtil.i(TAG, "positionError --- null != bodyTypeFragment");
                                    bodyTypeFragment.doAnimator();
                                }

                                errorDialogFragment = null;
                            }

                            @Override
                            public void onCancelClick() {
                                // Cancel sends "6C", clears the show-error flag so the next error
                                // can show a dialog, and finishes the host activity.
                                sendCommand("6C");
                                errorDialogFragment = null;
                                dataManager.setShowError(false);
                                getActivity().finish();
                            }
                        });
                        errorDialogFragment.setCancelable(false);
                        if (!errorDialogFragment.isAdded()) {
                            errorDialogFragment.show(getChildFragmentManager(), TAG);
                        }
                    }
                }
                break;
            case 2:
                LogUtil.i(TAG, "monitoringHumanCondition --- clickAdvanced = ");
                dataManager.setShowError(false);
                viewPager.setCurrentItem(0);
                break;
            case 3:
                // 肩部调整
                dataManager.setShowError(false);
                viewPager.setCurrentItem(2);
                break;
            case 0:
                dataManager.setShowError(false);
                viewPager.setCurrentItem(0);
                break;
            default:
                break;
        }
    }
}
