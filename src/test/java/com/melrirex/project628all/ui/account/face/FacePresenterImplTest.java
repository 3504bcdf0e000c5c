package com.melrirex.project628all.ui.account.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.User;
import com.melrirex.project628all.network.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Face login: the picture uploaded for an account logs that account in; another one is 2200. */
@RunWith(RobolectricTestRunner.class)
public class FacePresenterImplTest {

    private StubBackend backend;
    private boolean registered;
    private User loggedIn;
    private boolean failed;
    private String toast;

    @Before
    public void start() throws Exception {
        backend = new StubBackend();
    }

    @After
    public void stop() throws Exception {
        backend.stop();
    }

    private File picture(String name, byte content) throws Exception {
        File file = new File(backend.context.getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{content, 1, 2, 3});
        return file;
    }

    @Test
    public void theUploadedFaceLogsItsUserIn() throws Exception {
        User user = backend.signUp("13800000002", "secret");
        FacePresenterImpl presenter = new FacePresenterImpl(backend.context, new IFaceView() {
            @Override public void faceRegisterSuccess() { registered = true; }
            @Override public void faceRegisterFailure() { }
            @Override public void faceLoginSuccess(User user) { loggedIn = user; }
            @Override public void faceLoginFailure() { failed = true; }
            @Override public void showToast(int contentId) { }
            @Override public void showToast(String content) { toast = content; }
        });
        String own = picture("own.jpg", (byte) 7).getPath();
        presenter.uploadFace(own);
        StubBackend.await(() -> registered);

        presenter.doLogin(own);
        StubBackend.await(() -> loggedIn != null);
        assertEquals(user.getUser().getId(), loggedIn.getUser().getId());

        toast = null;
        presenter.doLogin(picture("other.jpg", (byte) 8).getPath());
        StubBackend.await(() -> failed);
        assertTrue(failed);
        assertEquals(backend.context.getString(R.string.no_exist_user), toast);
    }
}
