/*
 * Shows massage perception results on a body diagram. initView reads the PainCheck list from the
 * fragment arguments and turns each record into a four-value result row and a date label. The
 * labels go to a horizontal DataTimeAdapter. Both the rows and the labels are built from the last
 * record to the first, so adapter position 0 is the last record in the list. The final position is
 * selected at start, and later positions come through the adapter's click listener; each selection
 * calls doClick, which uses that row's values to pick one image per body area from
 * AppUtil.getPainPoints().
 */
package com.melrirex.project628all.ui.data.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.adapter.DataTimeAdapter;
import com.melrirex.project628all.bean.PainCheck;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 按摩感知
 */
public class MassagePerceptionFragment extends BaseFragment {

    private static final String TAG = MassagePerceptionFragment.class.getSimpleName();

    /**
     * There are six body-area images but only four result values; the two shoulder pairs each
     * share one value (see doClick).
     */
    private ImageView ivDataNeck;// 颈
    private ImageView ivDataShoulderIn;// 肩里
    private ImageView ivDataShoulderOut;// 肩外
    private ImageView ivDataShoulder;// 肩
    private ImageView ivDataBack;// 背
    private ImageView ivDataWaist;// 腰

    // 上下文对象
    private Context mContext;

    // 按摩感知数据
    private List<PainCheck> painCheckList;
    // 按摩感知结果
    private List<List<Integer>> resultList = new ArrayList<>();

    // 创建时间
    private DataTimeAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_massage_perception;
    }

    @Override
    public void initView(View view) {
        mContext = getActivity();

        // 获取数据
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cast is unchecked. If the key is absent this is null, and both the loop below
            // and getTimeList then produce no rows and no labels.
            painCheckList = (List<PainCheck>) bundle.getSerializable("painCheckList");
        }

        if (painCheckList != null && painCheckList.size() > 0) {
            // Walks from the last record to the first so the resultList row order matches the
            // label order built by getTimeList. A null record adds no row.
            for (int i = painCheckList.size() - 1; i >= 0; i--) {
                PainCheck painCheck = painCheckList.get(i);
                if (painCheck != null) {
                    List<PainCheck.PainCheckReportDetailsBean> painCheckReportDetails = painCheck.getPainCheckReportDetails();
                    // The four results (neck, shoulder, back, waist) are read. Null or shorter
                    // lists show all four areas as 0 instead.
                    if (painCheckReportDetails != null && painCheckReportDetails.size() > 3) {
                        List<Integer> resultSubList = new ArrayList<>();
                        // Only the first four details are read, in this order; any detail past
                        // index 3 is ignored.
                        resultSubList.add(0, painCheckReportDetails.get(0).getPainCheckResult());// 颈
                        resultSubList.add(1, painCheckReportDetails.get(1).getPainCheckResult());// 肩里、肩外
                        resultSubList.add(2, painCheckReportDetails.get(2).getPainCheckResult());// 肩、背
                        resultSubList.add(3, painCheckReportDetails.get(3).getPainCheckResult());// 腰
                        resultList.add(resultSubList);
                    } else {
                        List<Integer> resultSubList = new ArrayList<>();
                        resultSubList.add(0, 0);// 颈
                        resultSubList.add(1, 0);// 肩里、肩外
                        resultSubList.add(2, 0);// 肩、背
                        resultSubList.add(3, 0);// 腰
                        resultList.add(resultSubList);
                    }
                }
            }
        }

        // 创建时间
        adapter = new DataTimeAdapter(mContext);
        adapter.setData(getTimeList());

        // n is the last adapter position, or 0 when there are zero or one items. With three labels
        // n is 2, which is the record at painCheckList index 0.
        int n = 0;
        if (adapter.getItemCount() > 1) {
            n = adapter.getItemCount() - 1;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view_time);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Scrolls to the same item that doClick(n) selects below.
        recyclerView.scrollToPosition(n);

        // These lookups must happen before doClick runs, because doClick sets the images on these
        // views.
        ivDataNeck = view.findViewById(R.id.iv_data_neck);
        ivDataShoulderIn = view.findViewById(R.id.iv_data_shoulder_in);
        ivDataShoulderOut = view.findViewById(R.id.iv_data_shoulder_out);
        ivDataShoulder = view.findViewById(R.id.iv_data_shoulder);
        ivDataBack = view.findViewById(R.id.iv_data_back);
        ivDataWaist = view.findViewById(R.id.iv_data_waist);

        // 点击
        doClick(n);
        // Each tap passes the adapter position to doClick, which uses it directly as a resultList
        // index.
        adapter.setListener(new DataTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                doClick(position);
            }
        });
    }

    @Override
    public View provideContentView() {
        return null;
    }

    private List<String> getTimeList() {
        List<String> timeList = new ArrayList<>();
        TimeUtil timeUtil = new TimeUtil(mContext);
        // The year is compared as well, so only a record created today is labelled
        // R.string.today.
        String newTime = timeUtil.getCurrentTime("yyyy/MM/dd");

        if (painCheckList != null) {
            for (int i = painCheckList.size() - 1; i >= 0; i--) {
                // Each label is the record's creation time formatted with the MM/dd pattern,
                // unless the full date matches today's.
                String createTime = timeUtil.getTimeByTimeMillis(painCheckList.get(i).getCreateTime(), "MM/dd");
                if (timeUtil.getTimeByTimeMillis(painCheckList.get(i).getCreateTime(), "yyyy/MM/dd").equals(newTime)) {
                    createTime = mContext.getResources().getString(R.string.today);
                }
                timeList.add(createTime);
            }
        }

        return timeList;
    }

    private void doClick(int n) {
        LogUtil.i(TAG, "doClick --- position = " + n);
        // The adapter selection is updated even when n has no matching result row; in that case
        // the images stay unchanged.
        adapter.setMassageSelectPosition(n);
        if (resultList != null && resultList.size() > n) {
            // Each row of the drawable table is one body area (rows 0 to 5) and each column is a
            // result level, so a result value is used directly as a column index. For example, the
            // row [2, 0, 1, 3] shows drawable[0][2] for the neck and drawable[5][3] for the waist.
            int[][] drawable = AppUtil.getPainPoints();
            List<Integer> index = resultList.get(n);
            // 颈
            ivDataNeck.setImageResource(drawable[0][index.get(0)]);

            // 肩
            ivDataShoulderIn.setImageResource(drawable[1][index.get(1)]);
            // The inner and outer shoulder images both follow result index 1, each taken from its
            // own drawable row.
            ivDataShoulderOut.setImageResource(drawable[2][index.get(1)]);

            // 背
            ivDataShoulder.setImageResource(drawable[3][index.get(2)]);
            // Result index 2 drives both the shoulder and the back images, from rows 3 and 4.
            ivDataBack.setImageResource(drawable[4][index.get(2)]);

            // 腰
            ivDataWaist.setImageResource(drawable[5][index.get(3)]);
        }
    }
}
