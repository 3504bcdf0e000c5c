/*
 * Lets the user choose between a problem report (type 1) and a suggestion (type 2), and returns
 * the choice to the caller under "result_type". The starting value comes from the "default_type"
 * extra, and each tap moves the check icon. The title-bar back button, the confirm text and the
 * hardware back key all finish with RESULT_OK and the current type, so leaving the screen keeps
 * the last tap.
 */
package com.melrirex.project628all.ui.commitProblem;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.ui.base.BaseActivity;

public class ChooseCommitActivity extends BaseActivity implements View.OnClickListener {

	private ImageView mIvQuestion;
	private ImageView mIvSuggest;
	/**
	 * Any extra value other than 1 shows the suggestion icon, but that value is still returned
	 * unchanged unless a row is tapped.
	 */
	private int type = 1;

	@Override
	public int setLayoutId() {
		return R.layout.activity_choose_question;
	}


	@Override
	public void initTitleBar() {
		super.initTitleBar();
		titleBar.setTitleText(getResources().getString(R.string.question_type));
		titleBar.setBackOnListener(v -> {
			Intent intent = new Intent();
			intent.putExtra("result_type", type);
			ChooseCommitActivity.this.setResult(RESULT_OK,intent);
			finish();
		});
		titleBar.setRightText(R.string.dialog_sure);
		titleBar.setRightTextListener(this);
	}

	@Override
	public void initView(int savedInstanceState) {
		super.initView(savedInstanceState);
		mIvQuestion = (ImageView) findViewById(R.id.question_icon);
		mIvSuggest = (ImageView) findViewById(R.id.suggestion_icon);
		type = getIntent().getIntExtra("default_type", 1);
		if (type == 1) {
			mIvQuestion.setVisibility(View.VISIBLE);
			mIvSuggest.setVisibility(View.INVISIBLE);
		} else {
			mIvQuestion.setVisibility(View.INVISIBLE);
			mIvSuggest.setVisibility(View.VISIBLE);
		}
		findViewById(R.id.choose_question).setOnClickListener(this);
		findViewById(R.id.choose_suggestion).setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key delivers the selection as a result, in the same way as the title-bar back
		// button, instead of cancelling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putExtra("result_type", type);
			ChooseCommitActivity.this.setResult(RESULT_OK, intent);
			finish();
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The confirm text registered through setRightTextListener in initTitleBar.
			case R.id.tv_right:
				Intent intent = new Intent();
				intent.putExtra("result_type", type);
				ChooseCommitActivity.this.setResult(RESULT_OK, intent);
				finish();
				break;
			case R.id.choose_question:
				type = 1;
				mIvQuestion.setVisibility(View.VISIBLE);
				mIvSuggest.setVisibility(View.INVISIBLE);
				break;
			case R.id.choose_suggestion:
				type = 2;
				mIvQuestion.setVisibility(View.INVISIBLE);
				mIvSuggest.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}
}
