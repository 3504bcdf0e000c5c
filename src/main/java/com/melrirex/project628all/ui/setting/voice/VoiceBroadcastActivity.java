/*
 * Lets the user pick a voice broadcast mode from a list whose entries depend on the stored area
 * code: two entries for "0086", three for any other value. initView builds the list, highlights
 * the position passed in the "defaultVoice" extra and keeps each tapped position in voicePosition.
 * The title bar's right button reaches onClick, which calls toggleVoiceBroadcast directly for
 * "0086" and only after a non-cancelable confirmation dialog otherwise. toggleVoiceBroadcast maps
 * the position to a command string, sends it when one matches, returns the position under
 * "voiceBroadcast" and finishes.
 */
package com.melrirex.project628all.ui.setting.voice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.adapter.ListAdapter;
import com.melrirex.project628all.bean.ListBean;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.util.Constants;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.PreferenceUtil;
import com.melrirex.project628all.widget.CustomDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音播报模式
 */
public class VoiceBroadcastActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = VoiceBroadcastActivity.class.getSimpleName();
    /**
     * 手机所在地区码
     */
    private String mAreaCode;
    /**
     * 用户选中的语音播报模式对应的 position
     */
    private int voicePosition;
    /**
     * 自定义适配器
     */
    private ListAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_voice;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBar.setTitleText(R.string.title_voice_broadcast);
        titleBar.setBackListener(this);
        titleBar.setRightText(R.string.dialog_sure, R.color.color_blue);
        // Registers this activity as the right-text listener, so confirming is handled in onClick.
        titleBar.setRightTextListener(this);
    }

    @Override
    public void initView(int networkInfo) {
        super.initView(networkInfo);
        mAreaCode = PreferenceUtil.newInstance().getStringValue("country_areaCode", "");
        // When the caller sets no extra, 0 selects the first entry.
        int oldDefaultVoice = getIntent().getIntExtra("defaultVoice", 0);
        List<ListBean> listVoice = new ArrayList<>();
        // Order matters: each entry's index is the position that toggleVoiceBroadcast maps to a
        // command, so reordering these lines changes which command a choice sends.
        if ("0086".equals(mAreaCode)) {
            listVoice.add(new ListBean(R.string.voice_man, false));
            listVoice.add(new ListBean(R.string.voice_woman, false));
        } else {
            listVoice.add(new ListBean(R.string.voice_chinese, false));
            listVoice.add(new ListBean(R.string.voice_english, false));
            listVoice.add(new ListBean(R.string.voice_cantonese, false));
        }
        adapter = new ListAdapter(this);
        adapter.setData(listVoice);
        adapter.setSelectItem(oldDefaultVoice);
        // Kept in step with the adapter highlight, so confirming without a tap returns the
        // caller's own value, e.g. 1 in gives 1 out.
        voicePosition = oldDefaultVoice;

        RecyclerView recyclerView = findViewById(R.id.recycle_view_voice);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // 禁止 RecyclerView 滑动
        recyclerView.setNestedScrollingEnabled(false);

        adapter.setListener(new ListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String name) {
                LogUtil.i(TAG, "onItemClick --- position = " + position);
                LogUtil.i(TAG, "onItemClick --- name = " + name);
                // voicePosition starts at the entry shown selected; the confirm button sends
                // whatever value it holds.
                voicePosition = position;
                // Re-marks the tapped row so the highlight follows voicePosition.
                adapter.setSelectItem(voicePosition);
            }
        });
    }

    /**
     * 切换语音播报模式
     *
     * @param voiceBroadcast 语音播报模式
     */
    private void toggleVoiceBroadcast(int voiceBroadcast) {
        LogUtil.i(TAG, "toggleVoiceBroadcast --- voiceBroadcast = " + voiceBroadcast);
        // 语音播报模式对应的设备指令
        String hexVoice = "";
        // Position-to-command table: for "0086" only positions 0 and 1 have a command, otherwise
        // positions 0, 1 and 2 do; any other position leaves hexVoice empty.
        if ("0086".equals(mAreaCode)) {
            if (voiceBroadcast == 0) {
                hexVoice = "76";
            } else if (voiceBroadcast == 1) {
                hexVoice = "74";
            }
        } else {
            if (voiceBroadcast == 0) {
                hexVoice = "81";
            } else if (voiceBroadcast == 1) {
                hexVoice = "82";
            } else if (voiceBroadcast == 2) {
                hexVoice = "83";
            }
        }
        // With no matching command nothing is sent, but the position is still returned and the
        // screen still closes.
        if (!TextUtils.isEmpty(hexVoice)) {
            sendCommand(hexVoice);
        }
        Intent intent = new Intent();
        // Returns the raw list position, not the command string, with a custom result code rather
        // than RESULT_OK.
        intent.putExtra("voiceBroadcast", voiceBroadcast);
        setResult(Constants.RESULT_CODE_VOICE_BROADCAST, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                LogUtil.i(TAG, "onClick ---选中的语音播报模式--- voicePosition = " + voicePosition);
                // 中国区
                if ("0086".equals(mAreaCode)) {
                    toggleVoiceBroadcast(voicePosition);
                } else {
                    // 非中国区
                    int messageId = R.string.voice_to_chinese;
                    // Chooses the confirmation text by position: 1 and 2 have their own messages,
                    // while 0 and any other value keep the default set above.
                    if (1 == voicePosition) {
                        // 设置英文语音播报模式
                        messageId = R.string.voice_to_english;
                    } else if (2 == voicePosition) {
                        // 设置粤语语音播报模式
                        messageId = R.string.voice_to_cantonese;
                    }
                    CustomDialogFragment fragment = CustomDialogFragment.newInstance(messageId,
                            new CustomDialogFragment.DialogClickListener() {
                                @Override
                                public void onSureClick() {
                                    // voicePosition is read when the user confirms.
                                    toggleVoiceBroadcast(voicePosition);
                                }

                                // Cancel leaves the screen open with the current selection
                                // unchanged.
                                @Override
                                public void onCancelClick() {

                                }
                            });
                    // Back presses and outside taps do not dismiss the dialog.
                    fragment.setCancelable(false);
                    fragment.show(getSupportFragmentManager(), TAG);
                }
                break;
        }
    }
}
