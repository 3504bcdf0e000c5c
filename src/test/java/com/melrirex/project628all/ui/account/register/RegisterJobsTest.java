/*
 * Walks the registration screens against a StubBackend made fresh for each test: the terms links,
 * step one's phone and code checks, step two's avatar and nickname, face enrolment after
 * registering, and the questionnaire. Each screen is built from the intent the previous one
 * started, so the extras passed between screens are checked along the way. Typing, taps, toast and
 * start waits, animation control and the face camera loop all come from LoginJobsTest's static
 * helpers. Unlike LoginJobsTest, stop only stops the backend and does not finish activities.
 */
package com.melrirex.project628all.ui.account.register;

import static com.melrirex.project628all.ui.account.login.LoginJobsTest.animationsOff;
import static com.melrirex.project628all.ui.account.login.LoginJobsTest.awaitFilming;
import static com.melrirex.project628all.ui.account.login.LoginJobsTest.awaitStarted;
import static com.melrirex.project628all.ui.account.login.LoginJobsTest.awaitToast;
import static com.melrirex.project628all.ui.account.login.LoginJobsTest.string;
import static com.melrirex.project628all.ui.account.login.LoginJobsTest.tap;
import static com.melrirex.project628all.ui.account.login.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.User;
import com.melrirex.project628all.bean.UserBean;
import com.melrirex.project628all.network.StubBackend;
import com.melrirex.project628all.ui.account.face.FaceActivity;
import com.melrirex.project628all.ui.main.MainSession;
import com.melrirex.project628all.ui.setting.WebViewActivity;
import com.melrirex.project628all.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

/** Jobs 4 and 10 to 13: the terms pages, register steps 1 and 2, face enrolment, the questionnaire. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {

    /**
     * A phone not signed up in start; a test that needs it registered calls signUp itself.
     */
    private static final String PHONE = "13900000002";

    private StubBackend backend;

    /**
     * resetApp precedes the backend, and no user is signed up here, so each test decides whether
     * its phone already exists.
     */
    @Before
    public void start() throws Exception {
        MainSession.resetApp();
        backend = new StubBackend();
        AppUtil.setCountryAreaCode("0086");
    }

    @After
    public void stop() throws Exception {
        backend.stop();
    }

    /** Job 4: the register screen's links open the terms (type 1) and the privacy policy (type 2). */
    @Test
    public void termsAndPolicyLinksOpenTheirPages() {
        // Span 0 must start WebViewActivity with type 1 and load the terms page; span 1 must use
        // type 2 and load the privacy page. WebViewActivity is built from each captured intent to
        // read the URL its WebView loaded.
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView links = activity.findViewById(R.id.tv_register_rd);
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        String[] pages = {"http://tech.brand.example/condition/?key=zh-cn", "http://tech.brand.example/privacy/?key=zh-cn"};
        for (int i = 0; i < 2; i++) {
            spans[i].onClick(links);
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(i + 1, page.getIntExtra("type", 0));
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
            assertEquals(pages[i], shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }

    /**
     * Reads RegisterActivity's private isCheckPhone by reflection, so a test can wait until the
     * screen has checked the typed phone. A renamed field surfaces as an AssertionError.
     */
    private static boolean phoneChecked(RegisterActivity activity) {
        try {
            Field checked = RegisterActivity.class.getDeclaredField("isCheckPhone");
            checked.setAccessible(true);
            return checked.getBoolean(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Job 10: a registered phone is refused; a new one gets a code (60 s countdown) that is checked. */
    @Test
    public void registerStepOneChecksThePhoneAndTheCode() throws Exception {
        // A signed-up phone is refused twice. Typing it toasts has_register_phone, and asking for
        // a code then toasts change_mobile within the click, with no wait.
        backend.signUp("13800000001", "secret");
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.et_register_phone, "13800000001");
        awaitToast(R.string.has_register_phone);
        tap(activity, R.id.tv_register_get_code);
        assertEquals(string(R.string.change_mobile), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_register_phone, PHONE);
        // The code is requested only after the screen has checked the new phone.
        StubBackend.await(() -> phoneChecked(activity));
        tap(activity, R.id.tv_register_get_code);
        awaitToast(R.string.send_success);
        TextView getCode = activity.findViewById(R.id.tv_register_get_code);
        assertFalse(getCode.isEnabled());
        // Moving the main looper 61 s runs the 60 s countdown out with a second to spare. After
        // that the button reads resend and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(string(R.string.resend), getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        // Reads the code the server issued for this phone under type 2. A wrong code, chosen never
        // to equal it, is tried first.
        String code = backend.server.getCode(PHONE, 2);
        type(activity, R.id.et_register_password, "secret");
        type(activity, R.id.et_register_code, "000000".equals(code) ? "111111" : "000000");
        tap(activity, R.id.tv_register);
        awaitToast(R.string.error_code_phone);

        type(activity, R.id.et_register_code, code);
        tap(activity, R.id.tv_register);
        // Step one hands phone, code and password to NextStepActivity as extras and closes itself.
        Intent next = awaitStarted(activity, NextStepActivity.class);
        assertEquals(PHONE, next.getStringExtra("phone"));
        assertEquals(code, next.getStringExtra("code"));
        assertEquals("secret", next.getStringExtra("password"));
        assertTrue(activity.isFinishing());
    }

    /** Job 11: no avatar is refused; a photo from the camera, cropped, and a nickname register the account. */
    @Test
    public void registerStepTwoTakesAnAvatarAndANickname() throws Exception {
        // Step two is entered directly: a code is requested through the API, and the intent
        // carries the extras step one would send.
        backend.call(backend.api().getCode(PHONE, 2, 1, "0086", "SMS_CN"));
        Intent fromStepOne = new Intent(backend.context, NextStepActivity.class).putExtra("phone", PHONE)
                .putExtra("code", backend.server.getCode(PHONE, 2)).putExtra("password", "secret");
        NextStepActivity activity = Robolectric.buildActivity(NextStepActivity.class, fromStepOne).setup().get();
        type(activity, R.id.et_register_nickname, "Ann");
        tap(activity, R.id.tv_register_next_step);
        // With a nickname but no avatar, next only toasts, within the click.
        assertEquals(string(R.string.toast_select_avatar), ShadowToast.getTextOfLatestToast());

        // Camera and storage permissions and a mounted external storage are set up before the
        // avatar is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(activity, R.id.iv_register_avatar);
        // Idling lets the picker dialog fragment be added; it is then taken to be the only
        // fragment, at index 0.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        picker.getView().findViewById(R.id.tv_take_photo).performClick();

        // The camera app films into the output the app named; the crop app writes the square it cut.
        Intent camera = shadowOf(activity).getNextStartedActivity();
        // Taking a photo must start an image-capture intent whose EXTRA_OUTPUT names the file.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // (the file behind the app's FileProvider uri: Robolectric on Java 17 cannot open its descriptor)
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes the photo the camera app would take: a 640 by 480 JPEG in external
        // storage, named by the uri's last path segment.
        try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), photo.getLastPathSegment()))) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returning RESULT_OK for the capture makes the screen start the crop intent next.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop output is opened by the uri's path, and a 480 by 480 square is written there.
        try (OutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());

        // With an avatar and a nickname, next registers the account. The avatar URL must sit under
        // the server's files/avatar path, and a token must be saved.
        tap(activity, R.id.tv_register_next_step);
        Intent success = awaitStarted(activity, RegisterSuccessActivity.class);
        UserBean registered = (UserBean) success.getSerializableExtra("userBean");
        assertEquals("Ann", registered.getNickName());
        assertTrue(registered.getHeaderPic().startsWith(backend.server.getUrl() + "files/avatar"));
        assertFalse(AppUtil.getUserToken().isEmpty());
        assertTrue(activity.isFinishing());
    }

    /** The screen registering opens, for the user just signed up (token saved as step 2 does). */
    private RegisterSuccessActivity registered(User user) {
        // The user's bean goes in under userBean, the extra step two sends.
        Intent intent = new Intent(backend.context, RegisterSuccessActivity.class).putExtra("userBean", user.getUser());
        return Robolectric.buildActivity(RegisterSuccessActivity.class, intent).setup().get();
    }

    /** Job 12: the notice after registering leads to the face screen, which enrols the face once. */
    @Test
    public void faceIsEnrolledAfterRegistering() throws Exception {
        // The same success screen enrols twice: the first pass toasts face_register_success and
        // the second, for the same user, face_register_already. Each pass clicks ok on the latest
        // dialog, builds FaceActivity from the started intent (faceType 2) and runs frames until
        // it finishes. Showing the dialog again lets the next pass click it.
        RegisterSuccessActivity success = registered(backend.signUp(PHONE, "secret"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        animationsOff();
        for (int attempt = 0; attempt < 2; attempt++) {
            ShadowDialog.getLatestDialog().findViewById(R.id.face_dialog_tv_ok).performClick();
            Intent faceIntent = shadowOf(success).getNextStartedActivity();
            assertEquals(2, faceIntent.getIntExtra("faceType", -1));
            FaceActivity face = Robolectric.buildActivity(FaceActivity.class, faceIntent).setup().get();
            awaitFilming(face::isFinishing);
            assertEquals(string(attempt == 0 ? R.string.face_register_success : R.string.face_register_already),
                    ShadowToast.getTextOfLatestToast());
            ShadowDialog.getLatestDialog().show();
        }
    }

    /**
     * Opens the item's picker and takes the dialog fragment to be the only fragment, at index 0.
     * It then confirms with the given button and idles so the value reaches the screen before the
     * next pick. Nothing in the picker is changed, so each pick confirms the picker's starting
     * value.
     */
    private static void pick(QuestionnaireActivity activity, int item, int sure) {
        activity.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        picker.getView().findViewById(sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 13: an unanswered question is named; the five answers are saved for the user. */
    @Test
    public void questionnaireSavesTheAnswers() throws Exception {
        // The dialog the success screen shows on opening is dismissed first; go then opens the
        // questionnaire.
        User user = backend.signUp(PHONE, "secret");
        RegisterSuccessActivity success = registered(user);
        ShadowDialog.getLatestDialog().dismiss();
        tap(success, R.id.tv_register_go);
        Intent question = shadowOf(success).getNextStartedActivity();
        QuestionnaireActivity activity = Robolectric.buildActivity(QuestionnaireActivity.class, question).setup().get();
        // Completing with nothing picked toasts the sex hint within the click.
        tap(activity, R.id.tv_register_complete);
        assertEquals(string(R.string.hint_sex), ShadowToast.getTextOfLatestToast());

        // All five pickers confirm their starting values, so the saved 155, 60, tolerance 1 and
        // 1970-01-01 checked below are those starting values.
        pick(activity, R.id.item_sex, R.id.tv_picker_sure);
        pick(activity, R.id.item_birthday, R.id.tv_day_sure);
        pick(activity, R.id.item_height, R.id.tv_picker_sure);
        pick(activity, R.id.item_weight, R.id.tv_picker_sure);
        pick(activity, R.id.item_tolerance, R.id.tv_picker_sure);
        tap(activity, R.id.tv_register_complete);
        awaitToast(R.string.save_success);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The user is read back from the server rather than the screen, so the check covers what
        // was saved.
        UserBean saved = backend.call(backend.api().getUserInfo(user.getUser().getId())).value.getData();
        assertEquals(155.0, saved.getHeight(), 0.0);
        assertEquals(60.0, saved.getWeight(), 0.0);
        assertEquals(1, saved.getTolerance());
        assertEquals("1970-01-01", AppUtil.getBirthday(backend.context, saved.getBirthday()));
    }
}
