/*
 * Supplies only the fragment_body_check layout id; initView is empty and provideContentView
 * returns null, so no views are bound or changed.
 */
package com.melrirex.project628all.ui.home.intelligent;

import android.view.View;

import com.melrirex.project628all.R;
import com.melrirex.project628all.ui.base.BaseFragment;

public class PainCheckPrepareFragment extends BaseFragment {

    @Override
    public int setLayoutId() {
        return R.layout.fragment_body_check;
    }

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public void initView(View convertView) {

    }

}
