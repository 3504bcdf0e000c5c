/*
 * Edits a nickname handed in through the "nickname" extra and returns the edited text under
 * "resultNickname". The confirm button in the title bar starts disabled in initTitleBar and is
 * then switched by sureNoClick and sureYesClick, first from the starting text in initView and then
 * on each text change the ClearEditText listener reports, so an empty field cannot be confirmed.
 */
package com.melrirex.project628all.ui.user;

import android.content.Intent;
import android.view.View;

import com.melrirex.project628all.R;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.util.Constants;
import com.melrirex.project628all.widget.ClearEditText;

/**
 * 编辑昵称
 */
public class EditNicknameActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 自定义输入框控件类
     */
    private ClearEditText etClear;

    @Override
    public int setLayoutId() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBar.setTitleText(R.string.nickname);
        titleBar.setBackListener(this);
        // Starts disabled with the faded color; initView decides again once the old nickname is
        // known.
        titleBar.setRightClick(false);
        titleBar.setRightText(R.string.dialog_sure, R.color.color_transparent_blue);
    }

    @Override
    public void initView(int networkInfo) {
        super.initView(networkInfo);
        showTopDivider(true);
        // 上一页的昵称
        String oldNickname = getIntent().getStringExtra("nickname");
        etClear = findViewById(R.id.et_clear);
        etClear.setEditText(oldNickname);
        // 原昵称为空时“确定”不可点击
        if (oldNickname.equals("")) {
            sureNoClick();
        } else {
            sureYesClick();
        }
        // 设置光标位置在末尾
        etClear.setCursorEnd();
        etClear.setListener(new ClearEditText.ClearButtonListener() {
            @Override
            public void setClearButton(CharSequence clearText) {
                // Runs on each text change, so clearing the field disables confirm and typing one
                // character enables it again.
                if (clearText.length() == 0) {
                    sureNoClick();
                } else {
                    sureYesClick();
                }
            }
        });
    }

    /**
     * 右上角“确定”不可点击
     */
    private void sureNoClick() {
        etClear.hideClearButton();
        titleBar.setRightClick(false);
        titleBar.setRightText(R.string.dialog_sure, R.color.color_transparent_blue);
    }

    /**
     * 右上角“确定”可点击
     */
    private void sureYesClick() {
        etClear.showClearButton();
        titleBar.setRightClick(true);
        titleBar.setRightText(R.string.dialog_sure, R.color.color_blue);
        // The click listener is registered only here, so onClick becomes reachable once confirm
        // has been enabled.
        titleBar.setRightTextListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                Intent intent = new Intent();
                // Sends the field's current text, which the text listener keeps non-empty whenever
                // confirm is enabled.
                intent.putExtra("resultNickname", etClear.getEditText());
                setResult(Constants.RESULT_CODE_EDIT_NICKNAME, intent);
                finish();
                break;
        }
    }
}
