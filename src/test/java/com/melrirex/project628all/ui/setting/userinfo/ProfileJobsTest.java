/*
 * Drives the profile screens end to end against a stub server and checks what the server holds
 * after each edit. Each test signs up a fresh user and stores its id in AppUtil before any screen
 * opens. Screens are started by hand from the intents the app records, and results are fed back by
 * hand through Robolectric shadows, since activities do not hand results to each other here.
 * Server work runs off the main thread, so the tests wait on a toast or a view value before
 * asserting.
 */
package com.melrirex.project628all.ui.setting.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.User;
import com.melrirex.project628all.bean.UserBean;
import com.melrirex.project628all.constant.PermissionConstantsKt;
import com.melrirex.project628all.network.StubBackend;
import com.melrirex.project628all.ui.Screens;
import com.melrirex.project628all.ui.main.MainDActivity;
import com.melrirex.project628all.ui.main.MainXRActivity;
import com.melrirex.project628all.ui.user.EditNicknameActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.widget.NumberPickerView;
import com.melrirex.project628all.widget.PopupDialogFragment;
import com.melrirex.project628all.widget.SettingItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * Job 63: the profile from the Settings tab (UserInfoActivity) and, on 628D, the user tab
 * (UserFragment): each change goes to the server at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private StubBackend backend;
    private User user;
    private final Screens screens = new Screens();

    @Before
    public void signIn() throws Exception {
        // A new stub server per test, so no user or profile edit carries over between tests.
        backend = new StubBackend();
        user = backend.signUp("13800000063", "secret63");
        // The app reads the signed-in user from AppUtil, so it must be set before any screen
        // starts.
        AppUtil.setUserId(user.getUser().getId());
        AppUtil.setCountryAreaCode("0086");
    }

    @After
    public void stop() throws Exception {
        // Screens are ended first and the stub server stopped after them.
        screens.endAll();
        backend.stop();
    }

    /** Settings tab, then the account row: the profile screen with the user the server gave. */
    private Intent profileIntent() throws Exception {
        AppUtil.setTypeCode("628X");
        MainXRActivity main = screens.start(MainXRActivity.class, null);
        main.findViewById(R.id.rb_mine).performClick();
        // Runs the main-thread tasks the tab switch posted, so its views exist before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView nickname = main.findViewById(R.id.tv_nickname);
        // The nickname showing the signed-up user's name means the server's profile has reached
        // the screen, and only then is the account row clicked.
        StubBackend.await(() -> "tester".contentEquals(nickname.getText()));
        main.findViewById(R.id.constraint_layout_account).performClick();
        // Robolectric records the started intent instead of launching it, so the caller starts the
        // profile screen itself.
        return shadowOf(main).getNextStartedActivity();
    }

    private UserInfoActivity openProfile() throws Exception {
        return screens.start(UserInfoActivity.class, profileIntent());
    }

    private UserBean serverUser() throws Exception {
        // Reads straight from the stub server's API, so assertions see what the server stored, not
        // what the screen shows.
        return backend.call(backend.api().getUserInfo(user.getUser().getId())).value.getData();
    }

    @Test
    public void newNicknameFromTheEditScreenIsSaved() throws Exception {
        UserInfoActivity profile = openProfile();
        profile.findViewById(R.id.item_nickname).performClick();
        Intent request = shadowOf(profile).getNextStartedActivityForResult().intent;
        EditNicknameActivity edit = screens.start(EditNicknameActivity.class, request);
        ((EditText) edit.findViewById(R.id.et_text)).setText("Grandpa");
        edit.findViewById(R.id.tv_right).performClick();
        // The edit screen's result code and intent are passed back by hand, which is what triggers
        // the upload.
        shadowOf(profile).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        StubBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(profile.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Grandpa", serverUser().getNickName());
    }

    @Test
    public void offlineTheNicknameStaysAsItWas() throws Exception {
        Intent intent = profileIntent();
        // Network is switched off only after the intent is taken, because building it needs the
        // main screen to load the profile from the server.
        Context context = backend.context;
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        UserInfoActivity profile = screens.start(UserInfoActivity.class, intent);
        profile.findViewById(R.id.item_nickname).performClick();
        Intent request = shadowOf(profile).getNextStartedActivityForResult().intent;
        // A result with code 2 and the nickname extra is handed back directly; the edit screen
        // itself is never run.
        shadowOf(profile).receiveResult(request, 2, new Intent().putExtra("resultNickname", "Grandpa"));

        assertEquals(profile.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        assertEquals("tester", serverUser().getNickName());
    }

    @Test
    public void pictureFromTheGalleryCroppedBecomesTheAvatar() throws Exception {
        // Granting the avatar permissions up front means the photo choice opens the gallery
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstantsKt.PERMISSION_LIST_AVATAR);
        // External storage must read as mounted for the photo and its cropped copy to be written
        // there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserInfoActivity profile = openProfile();
        profile.findViewById(R.id.constraint_layout_avatar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is taken as the screen's first fragment.
        PopupDialogFragment popup = (PopupDialogFragment) profile.getSupportFragmentManager().getFragments().get(0);
        popup.getView().findViewById(R.id.tv_select_photo).performClick();
        // the system gallery hands back a picture, the system crop screen writes its square
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.png");
        // An 8 by 8 PNG is written as the gallery's photo.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Copying the photo to the crop's output path plays the part of the crop screen, which is
        // why the crop result below carries no data.
        Files.copy(photo.toPath(), new File(cropped.getPath()).toPath());
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, null);
        StubBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(profile.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
        String avatar = serverUser().getHeaderPic();
        assertTrue(avatar.contains("files/avatar"));

        // a later edit keeps the new avatar
        ShadowToast.reset();
        profile.findViewById(R.id.item_height).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupDialogFragment height = (PopupDialogFragment) profile.getSupportFragmentManager().getFragments().get(0);
        drag(height.getView().findViewById(R.id.picker_view), 2);
        height.getView().findViewById(R.id.tv_picker_sure).performClick();
        StubBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Saving the height must not reset the avatar on the server.
        assertEquals(avatar, serverUser().getHeaderPic());
    }

    @Test
    public void toleranceFromThePickerOnThe628DUserTab() throws Exception {
        // The 628D type code makes the user tab with the tolerance row part of the main screen.
        AppUtil.setTypeCode("628D");
        MainDActivity main = screens.start(MainDActivity.class, null);
        main.findViewById(R.id.rb_data).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingItemView tolerance = main.findViewById(R.id.item_tolerance);
        // A non-empty value means the tolerance has loaded from the server before the row is
        // clicked.
        StubBackend.await(() -> !tolerance.getValue().isEmpty());
        tolerance.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupDialogFragment popup = null;
        // The popup is found by type, not position; if several match, the last wins, and if none
        // does the lookup below fails on null.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PopupDialogFragment) popup = (PopupDialogFragment) fragment;
        }
        NumberPickerView picker = popup.getView().findViewById(R.id.picker_view);
        drag(picker, 2);
        popup.getView().findViewById(R.id.tv_picker_sure).performClick();
        StubBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);

        // Dragging two rows is expected to reach the severe level, stored as 3 both on the server
        // and in AppUtil.
        assertEquals(main.getString(R.string.degree_severe), tolerance.getValue());
        assertEquals(3, serverUser().getTolerance());
        assertEquals(3, AppUtil.getMassageTolerance());
    }

    /** A finger drags the picker up by some rows and lets go slowly. */
    private static void drag(NumberPickerView picker, int rows) {
        // One fifth of the height is taken as a row; for a height of 500 a row is 100, the finger
        // starts at 350 and moves to 150 for two rows.
        float row = picker.getHeight() / 5f;
        float start = picker.getHeight() / 2f + row;
        long t = SystemClock.uptimeMillis();
        // Each row holds a time offset in milliseconds, the action and y; the second move repeats
        // the end point 500 ms later, so the finger pauses before lifting instead of flinging.
        float[][] moves = {{0, MotionEvent.ACTION_DOWN, start}, {100, MotionEvent.ACTION_MOVE, start - rows * row},
                {600, MotionEvent.ACTION_MOVE, start - rows * row}, {700, MotionEvent.ACTION_UP, start - rows * row}};
        for (float[] move : moves) {
            // The action is stored as a float in the row and cast back to int; x stays at the
            // centre of the picker.
            MotionEvent event = MotionEvent.obtain(t, t + (long) move[0], (int) move[1], picker.getWidth() / 2f, move[2], 0);
            picker.onTouchEvent(event);
            // Each obtained event is recycled once the picker has handled it.
            event.recycle();
        }
    }
}
