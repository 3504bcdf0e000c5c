package com.melrirex.project628all.ui.home.intelligent;

import static org.junit.Assert.assertEquals;

import com.melrirex.project628all.bean.BaseResponse;
import com.melrirex.project628all.bean.DataBean;
import com.melrirex.project628all.bean.HealthAndPain;
import com.melrirex.project628all.bean.event.HealthAndPainEvent;
import com.melrirex.project628all.bean.event.HealthBloodOxygenEvent;
import com.melrirex.project628all.bean.event.HealthCheckReportEvent;
import com.melrirex.project628all.bean.event.HealthPulseRateEvent;
import com.melrirex.project628all.bean.event.PainCheckDetailEvent;
import com.melrirex.project628all.bean.event.PainCheckReportEvent;
import com.melrirex.project628all.network.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A pain check report as PainCheckFragment sends it: the answer is computed from it, and the
 * health data of the type code gives it back (DataPresenterImpl's call; it waits for AppUtil).
 */
@RunWith(RobolectricTestRunner.class)
public class PainCheckPresenterImplTest {

    private StubBackend backend;
    private HealthAndPain answer;

    @Before
    public void start() throws Exception {
        backend = new StubBackend();
        backend.signUp("13800000003", "secret");
    }

    @After
    public void stop() throws Exception {
        backend.stop();
    }

    private static PainCheckDetailEvent pain(int partId, int level) {
        PainCheckDetailEvent detail = new PainCheckDetailEvent();
        detail.setPartId(partId);
        detail.setPainIndex(level);
        detail.setPainCheckResult(level);
        return detail;
    }

    @Test
    public void aSentReportComesBackInTheHealthData() throws Exception {
        HealthCheckReportEvent health = new HealthCheckReportEvent();
        List<HealthBloodOxygenEvent> oxygen = new ArrayList<>();
        List<HealthPulseRateEvent> rate = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            oxygen.add(new HealthBloodOxygenEvent());
            oxygen.get(i).setOxygenValue(String.valueOf(96 + 2 * i));
            rate.add(new HealthPulseRateEvent());
            rate.get(i).setRateValue(String.valueOf(70 + 4 * i));
        }
        health.setOxygenList(oxygen);
        health.setRateList(rate);
        PainCheckReportEvent pain = new PainCheckReportEvent();
        pain.setFatigueResult(2);
        List<PainCheckDetailEvent> parts = new ArrayList<>();
        parts.add(pain(11, 3));
        parts.add(pain(15, 1));
        pain.setPainList(parts);
        HealthAndPainEvent event = new HealthAndPainEvent();
        event.setTypeCode("628X");
        event.setHealthReport(health);
        event.setPainReport(pain);

        new PainCheckPresenterImpl(backend.context, new IPainCheckView() {
            @Override public void getHeartRateSuccess(String code) { }
            @Override public void getHeartRateFailure() { }
            @Override public void putCheckSuccess(HealthAndPain healthAndPain) { answer = healthAndPain; }
            @Override public void putCheckFailure() { }
            @Override public void getDataComplete() { }
            @Override public void showToast(int contentId) { }
            @Override public void showToast(String content) { }
        }).putCheckData(event);
        StubBackend.await(() -> answer != null);
        assertEquals("97", answer.getOxygen());
        assertEquals("72", answer.getRate());
        assertEquals("2", answer.getResult());

        BaseResponse<DataBean> data = backend.call(backend.api().getHealthData("628X")).value;
        DataBean.LastHealthInfoBean last = data.getData().getLastHealthInfo();
        assertEquals(1, data.getData().getHealthInfoList().size());
        assertEquals(3, last.getNeck());
        assertEquals(1, last.getWaist());
        assertEquals(97, last.getBloodOxygen());
        assertEquals(2, last.getFatigued());
    }
}
