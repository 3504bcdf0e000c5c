package com.melrirex.project628all.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melrirex.project628all.bean.BaseResponse;
import com.melrirex.project628all.bean.CollectProgram;
import com.melrirex.project628all.bean.CommitTimeBean;
import com.melrirex.project628all.bean.TotalTimeBean;
import com.melrirex.project628all.bean.User;
import com.melrirex.project628all.bean.event.CollectEvent;
import com.melrirex.project628all.bean.event.DeleteCollectEvent;
import com.melrirex.project628all.bean.event.LoginEvent;
import com.melrirex.project628all.bean.event.RegisterEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The backend's rules behind presenters that don't compile yet (LoginPresenterImpl, register
 * NextStepPresenterImpl, MassagePresenterImpl, CollectPresenterImpl, HomePresenterImpl,
 * TimePresenterImpl), through the calls those presenters make: getData with an RxObserver.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest {

    private StubBackend backend;

    @Before
    public void start() throws Exception {
        backend = new StubBackend();
    }

    @After
    public void stop() throws Exception {
        backend.stop();
    }

    private StubBackend.Answer<BaseResponse<User>> login(String phone, String password) throws Exception {
        LoginEvent event = new LoginEvent();
        event.setUserName(phone);
        event.setPassword(password);
        event.setLoginType(2);
        return backend.call(backend.api().doLogin(event));
    }

    @Test
    public void loginAnswersTheUserOr2200Or2202() throws Exception {
        User user = backend.signUp("13800000004", "secret");
        assertEquals(user.getUser().getId(), login("13800000004", "secret").value.getData().getUser().getId());
        assertEquals("2202", login("13800000004", "wrong").errorCode);
        assertEquals("2200", login("13800000005", "secret").errorCode);
    }

    @Test
    public void registerWithAWrongCodeIsRefused() throws Exception {
        backend.call(backend.api().getCode("13800000006", 2, 1, "0086", "SMS_CN"));
        String code = backend.server.getCode("13800000006", 2);
        RegisterEvent event = new RegisterEvent();
        event.setRegisterType("mobile");
        event.setMobile("13800000006");
        event.setSmsCode(code.equals("000000") ? "111111" : "000000");
        event.setPassword("secret");
        event.setConfirmPwd("secret");
        event.setNickname("tester");
        event.setAvatar("avatar");
        StubBackend.Answer<BaseResponse<User>> answer = backend.call(backend.api().doRegister(event));
        assertNull(answer.value);
        assertEquals("2001", answer.errorCode);
    }

    @Test
    public void aFavouriteIsListedAndCollectedUntilDeleted() throws Exception {
        backend.signUp("13800000007", "secret");
        CollectEvent collect = new CollectEvent();
        collect.setProgramId(10);
        collect.setProgramName("大师精选");
        collect.setProgramCommand("05");
        collect.setType(1);
        collect.setTypeCode("628X");
        backend.call(backend.api().collect(collect));
        assertTrue(backend.call(backend.api().isCollect(10, "628X")).value.getData().getResult());
        List<CollectProgram> list = backend.call(backend.api().getCollectList(1, 20, "628X", "")).value.getData().getList();
        assertEquals(1, list.size());
        assertEquals("大师精选", list.get(0).getProgramName());

        DeleteCollectEvent delete = new DeleteCollectEvent();
        delete.setProgramId(10);
        delete.setCommand("05");
        delete.setTypeCode("628X");
        backend.call(backend.api().deleteCollect(delete));
        assertFalse(backend.call(backend.api().isCollect(10, "628X")).value.getData().getResult());
    }

    @Test
    public void aMassageSessionCountsInItsMonth() throws Exception {
        int userId = backend.signUp("13800000008", "secret").getUser().getId();
        CommitTimeBean.SubProgram program = new CommitTimeBean.SubProgram();
        program.setCommand("05");
        program.setProgramName("大师精选");
        program.setStartTime("2025/03/14 10:00:00");
        program.setEndTime("2025/03/14 10:25:00");
        program.setDuration(1500);
        CommitTimeBean session = new CommitTimeBean();
        session.setUserId(userId);
        session.setAppId("app_628_android");
        session.setSn("628X000000000001");
        session.setTypeCode("628X");
        session.setProgram(program);
        backend.call(backend.api().commitTime(session));

        TotalTimeBean march = backend.call(backend.api().getMassageTime(userId, "628X", 6, "2025-03", "2025-03")).value.getData();
        assertEquals(25, march.getTotalTime());
        assertEquals(1, march.getDayNum());
        assertEquals("大师精选", march.getProgramList().get(0).get_id());
        assertEquals("2025", march.getFirstRecord());
        assertEquals(0, backend.call(backend.api().getMassageTime(userId, "628X", 6, "2025-04", "2025-04")).value.getData().getTotalTime());
    }
}
