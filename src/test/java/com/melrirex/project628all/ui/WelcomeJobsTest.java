/*
 * Tests the app's start: the launcher activity, its privacy dialog, where it routes afterwards,
 * and the country list. Each test starts a StubBackend and drops the PreferenceUtil singleton, so
 * both belong to the current test's Application. launch resolves and starts the manifest's
 * launcher activity, while next reads and consumes the activity it started. Stored state such as
 * privacy consent, area code, type code and a signed-up token is set before launch to pick the
 * route. The country test instead opens FirstSettingActivity directly and waits for its list to
 * load from the stub server.
 */
package com.melrirex.project628all.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.network.StubBackend;
import com.melrirex.project628all.ui.account.login.LoginActivity;
import com.melrirex.project628all.ui.first.FirstSettingActivity;
import com.melrirex.project628all.ui.main.MainDActivity;
import com.melrirex.project628all.ui.setting.WebViewActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The start (jobs 1-4): the launcher activity, the privacy dialog, the routing and the country list. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeJobsTest {

    private StubBackend backend;

    @Before
    public void startServer() throws Exception {
        // The constructor also drops the RetrofitManager singleton, so calls go to this test's
        // server.
        backend = new StubBackend();
        // PreferenceUtil keeps the preferences of the first test's Application: make it anew
        Field instance = PreferenceUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() throws Exception {
        // stop clears the server property and drops RetrofitManager again for the next test.
        backend.stop();
    }

    /** Starts what the launcher starts: the manifest's MAIN/LAUNCHER activity. */
    private Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the MAIN/LAUNCHER entry from the manifest, so the test does
        // not name the class itself.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, which is when the dialog
        // shows.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static String next(Activity activity) {
        // Consumes the recorded start, and throws a NullPointerException if nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunAgreeSavesConsentAndOpensCountryScreen() throws Exception {
        Activity welcome = launch();
        // On a first run, the latest dialog is the privacy dialog shown as the activity starts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(welcome.isFinishing());

        dialog.findViewById(R.id.tv_select_sure).performClick();

        assertFalse(dialog.isShowing());
        // Consent is stored under privacy_agreed, the key the later routing tests set by hand.
        assertTrue(PreferenceUtil.newInstance().getBooleanValue("privacy_agreed", false));
        assertEquals(FirstSettingActivity.class.getName(), next(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void firstRunExitEndsTheApp() throws Exception {
        Activity welcome = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_cancel).performClick();

        assertTrue(welcome.isFinishing());
        assertFalse(PreferenceUtil.newInstance().getBooleanValue("privacy_agreed", false));
        // Cancel starts nothing; it only finishes the activity.
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void dialogLinksOpenTermsAndPrivacyPages() throws Exception {
        Activity welcome = launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // The dialog text carries exactly two links: the first opens type 1 and the second opens
        // type 2.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (int type = 1; type <= 2; type++) {
            // onClick is called directly on the span, standing in for a touch on the link.
            links[type - 1].onClick(content);
            Intent intent = shadowOf(welcome).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(type, intent.getIntExtra("type", 0));
        }
    }

    @Test
    public void countryAndNoTokenOpensLogin() throws Exception {
        // With consent already stored, no dialog appears, and an area code with no token routes to
        // login.
        PreferenceUtil.newInstance().setBooleanValueAndApply("privacy_agreed", true);
        AppUtil.setCountryAreaCode("852");
        Activity welcome = launch();
        assertEquals(LoginActivity.class.getName(), next(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void tokenAndType628DOpensMainD() throws Exception {
        PreferenceUtil.newInstance().setBooleanValueAndApply("privacy_agreed", true);
        AppUtil.setCountryAreaCode("0086");
        AppUtil.setTypeCode("628D");
        // signUp stores a token, which together with type code 628D routes to MainDActivity.
        backend.signUp("13800000001", "secret1");
        Activity welcome = launch();
        assertEquals(MainDActivity.class.getName(), next(welcome));
    }

    @Test
    public void countryScreenListsServerCountriesWithoutMainland() throws Exception {
        FirstSettingActivity first = Robolectric.buildActivity(FirstSettingActivity.class).setup().get();
        RecyclerView list = first.findViewById(R.id.recycle_view_country);
        // The rows arrive from the stub server asynchronously; only then can measure and layout
        // create the children.
        StubBackend.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);

        // The stub server's list is expected to give eight rows, with Hong Kong first.
        assertEquals(8, list.getAdapter().getItemCount());
        TextView firstRow = list.getChildAt(0).findViewById(R.id.tv_country);
        assertEquals("中国香港(Hong Kong)", firstRow.getText().toString());

        // Clicking a row stores its area code, 852 for the first row, and opens login.
        list.getChildAt(0).performClick();
        assertEquals("852", AppUtil.getCountryAreaCode());
        assertEquals(LoginActivity.class.getName(), next(first));
    }
}
