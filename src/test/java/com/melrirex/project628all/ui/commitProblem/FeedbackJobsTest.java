/*
 * Drives the feedback screen under Robolectric against a stub backend. Each test signs a user up
 * and opens the feedback screen by clicking the feedback item on the about screen. The main test
 * walks the whole flow: a type chosen in a chooser screen, pictures picked in the gallery screen,
 * text typed and commit tapped. Results of the screens started for a result are handed back by
 * hand with receiveResult. The other tests check the hotline shown for another saved area code and
 * that a short text is refused.
 */
package com.melrirex.project628all.ui.commitProblem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.Country;
import com.melrirex.project628all.bean.User;
import com.melrirex.project628all.network.StubBackend;
import com.melrirex.project628all.ui.Screens;
import com.melrirex.project628all.ui.setting.about.AboutUsActivity;
import com.melrirex.project628all.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Job 68: feedback from About us, its type from the chooser, up to four pictures from the
 * gallery, sent with commitProblem; the hotline of the saved area code.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {

    /**
     * A new stub backend for each test, created in signIn and stopped in stop.
     */
    private StubBackend backend;
    private final Screens screens = new Screens();

    /**
     * Runs before each test: stores the new user's id, area code "0086" and type code through
     * AppUtil, then grants storage read and write permissions so the app's permission checks pass
     * when the gallery is opened.
     */
    @Before
    public void signIn() throws Exception {
        backend = new StubBackend();
        User user = backend.signUp("13800000068", "secret68");
        AppUtil.setUserId(user.getUser().getId());
        AppUtil.setCountryAreaCode("0086");
        AppUtil.setTypeCode("628X");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() throws Exception {
        // Screens started through the shared Screens helper are ended first, then the backend is
        // stopped.
        screens.endAll();
        backend.stop();
    }

    /**
     * Under Robolectric the click only records the intent the about screen started, so the
     * feedback screen is started here from that recorded intent.
     */
    private CommitQuestionActivity feedback() {
        AboutUsActivity about = screens.start(AboutUsActivity.class, null);
        about.findViewById(R.id.item_feedback).performClick();
        return screens.start(CommitQuestionActivity.class, shadowOf(about).getNextStartedActivity());
    }

    /** Five photos taken with the phone, in its picture store. */
    private static void photosOnThePhone() throws Exception {
        // Each pass inserts an image row in the picture store, reads back the DATA path the store
        // assigned to it, and writes a real 4 by 4 PNG there, so every row has a file behind it;
        // five photos are one more than can be picked.
        ContentResolver store = RuntimeEnvironment.getApplication().getContentResolver();
        for (int i = 0; i < 5; i++) {
            ContentValues photo = new ContentValues();
            photo.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + i + ".png");
            photo.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            photo.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
            Uri uri = store.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
            try (Cursor row = store.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                row.moveToFirst();
                File file = new File(row.getString(0));
                // The directory of the assigned path may not exist yet; without mkdirs the
                // FileOutputStream would throw FileNotFoundException.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        }
    }

    @Test
    public void suggestionWithFourPicturesIsSent() throws Exception {
        photosOnThePhone();
        CommitQuestionActivity feedback = feedback();
        // With area code "0086" saved in signIn, the hotline text is expected to contain
        // "400-0000000".
        assertTrue(((TextView) feedback.findViewById(R.id.tv_service_hotline)).getText().toString().contains("400-0000000"));

        // The chooser is started for a result: the test starts it from the recorded intent, picks
        // suggestion, confirms with tv_right, then passes the chooser's result code and intent
        // back to the feedback screen.
        feedback.findViewById(R.id.activity_commit_question_tv_choose).performClick();
        Intent choose = shadowOf(feedback).getNextStartedActivityForResult().intent;
        ChooseCommitActivity chooser = screens.start(ChooseCommitActivity.class, choose);
        chooser.findViewById(R.id.choose_suggestion).performClick();
        chooser.findViewById(R.id.tv_right).performClick();
        shadowOf(feedback).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals(feedback.getString(R.string.suggest),
                ((TextView) feedback.findViewById(R.id.activity_commit_question_tv_choose)).getText().toString());

        // Clicking the first cell of the photo grid starts the picture selector for a result.
        GridView grid = feedback.findViewById(R.id.photo);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        PictureSelectorActivity gallery = screens.start(PictureSelectorActivity.class, pick);
        // The gallery's views are reached by position: the content root's first child is the photo
        // grid, and its second child holds the confirm button as its own first child.
        ViewGroup root = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        GridView photos = (GridView) root.getChildAt(0);
        // All five photos are clicked, yet the counter reads "4/4", so the fifth click adds
        // nothing.
        for (int i = 0; i < 5; i++) {
            photos.performItemClick(null, i, i);
        }
        ((ViewGroup) root.getChildAt(1)).getChildAt(0).performClick();
        shadowOf(feedback).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        assertEquals("4/4", ((TextView) feedback.findViewById(R.id.max_pic)).getText().toString());

        ((EditText) feedback.findViewById(R.id.activity_commit_qudetion_edt)).setText("The chair squeaks when it reclines.");
        feedback.findViewById(R.id.tv_commit).performClick();
        // Screens.run is handed the screen's isFinishing as its condition, and the commit tap is
        // expected to end the screen.
        Screens.run(feedback::isFinishing);

        assertTrue(feedback.isFinishing());
        assertEquals(feedback.getString(R.string.commit_question_succeed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hotlineOfAnAreaTheServerListsIsShown() throws Exception {
        // Saves the area code of the country row whose English name is Malaysia, as the server
        // lists it, before the screen opens.
        for (Country country : backend.call(backend.api().getCountry()).value.getData()) {
            if ("Malaysia".equals(country.getEnglish_name())) AppUtil.setCountryAreaCode(country.getAreaCode());
        }
        CommitQuestionActivity feedback = feedback();
        assertTrue(((TextView) feedback.findViewById(R.id.tv_service_hotline)).getText().toString().contains("603-00000000"));
    }

    @Test
    public void tooShortATextIsNotSent() throws Exception {
        CommitQuestionActivity feedback = feedback();
        ((EditText) feedback.findViewById(R.id.activity_commit_qudetion_edt)).setText("squeaks");
        feedback.findViewById(R.id.tv_commit).performClick();
        Screens.run(() -> false);

        // "squeaks" is too short to send: the notice toast is the latest toast and the screen is
        // not finishing.
        assertEquals(feedback.getString(R.string.commit_question_notice), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }
}
