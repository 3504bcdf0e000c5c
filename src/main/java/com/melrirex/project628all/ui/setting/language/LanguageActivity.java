/*
 * Lets the user choose the app language from a list and apply it on confirm. initView starts
 * languageMode at the current mode and fills a ListAdapter from LanguageUtil with the current
 * entry selected; each item click moves the selection and converts the clicked name into a mode.
 * Only the title bar's confirm text passes that mode to LanguageUtil.toggleLanguage and closes the
 * screen, so a pick made without confirming is never passed on.
 */
package com.melrirex.project628all.ui.setting.language;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.adapter.ListAdapter;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LanguageUtil;
import com.melrirex.project628all.util.LogUtil;

//全局的语言、模式

public class LanguageActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = LanguageActivity.class.getSimpleName();

    private ListAdapter adapter;

    /**
     * Pending mode that has not been applied yet; it starts as the current mode, so confirming
     * without picking anything reapplies the same language.
     */
    private int languageMode;

    @Override
    public int setLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBar.setTitleText(R.string.title_language);
        titleBar.setBackListener(this);
        titleBar.setRightText(R.string.dialog_sure, R.color.color_blue);
        titleBar.setRightTextListener(this);
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);

        languageMode = AppUtil.getLanguageMode();

        adapter = new ListAdapter(this);
        adapter.setData(LanguageUtil.getLanguageList());
        adapter.setSelectItem(LanguageUtil.getCurrentPosition());
        adapter.setListener(new ListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, String name) {
                LogUtil.i(TAG, "onItemClick --- position = " + position);
                LogUtil.i(TAG, "onItemClick --- name = " + name);

                adapter.setSelectItem(position);
                // The mode is derived from the displayed name rather than the position, so it
                // follows whatever name the list shows at that row.
                languageMode = AppUtil.getLanguageMode(name);
            }
        });


        RecyclerView recyclerView = findViewById(R.id.recycle_view_language);
        // use a linear layout manager 线性布局器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // 该方法可以提升RecyclerView的性能
        recyclerView.setHasFixedSize(true);
        //在有嵌套recyclerview的滑动布局中，如：NestedScrollView，recycleview默认会滑动
        //当recycleview设置为false后，整体可滑动
        recyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    public void onClick(View v) {
        // The back listener also routes clicks here, but only the view with id tv_right applies
        // the change; clicks from any other view id do nothing in this method.
        if (v.getId() == R.id.tv_right) {
            LogUtil.i(TAG, "onClick --- languageMode = " + languageMode);
            LanguageUtil.toggleLanguage(LanguageActivity.this, languageMode);
            finish();
        }
    }
}
