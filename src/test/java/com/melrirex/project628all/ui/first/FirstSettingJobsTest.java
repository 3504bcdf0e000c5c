/*
 * Checks the first-run country screen against two stub servers: the stub backend and a second
 * StubServer. The second server's URL is set in the project628.server.other system property before
 * the backend is built. The test waits for the country list, lays it out so its rows exist, and
 * taps the Hong Kong row. It then checks the saved preferences, the login intent and the closing
 * of the screen, and that a code request sent afterwards reaches the second server rather than the
 * backend.
 */
package com.melrirex.project628all.ui.first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.Country;
import com.melrirex.project628all.network.StubBackend;
import com.melrirex.project628all.ui.account.login.LoginActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.PreferenceUtil;
import com.melrirex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the country chosen on the first screen is saved, points the app at its server and opens login. */
@RunWith(RobolectricTestRunner.class)
public class FirstSettingJobsTest {

    private StubBackend backend;
    private StubServer other;

    @Before
    public void start() throws Exception {
        other = new StubServer(0).start();
        System.setProperty("project628.server.other", other.getUrl());
        backend = new StubBackend();
    }

    @After
    public void stop() throws Exception {
        backend.stop();
        other.stop();
        // The property is cleared so that it does not stay set after this test.
        System.clearProperty("project628.server.other");
    }

    @Test
    public void choosingHongKongSavesItsSettingsAndOpensLogin() throws Exception {
        FirstSettingActivity activity = Robolectric.buildActivity(FirstSettingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle_view_country);
        StubBackend.await(() -> list.getAdapter().getItemCount() > 0);
        // Measuring and laying out the list at 1080 by 1920 makes it create its row views; only
        // rows that fit that height become children, so the Hong Kong row must be among them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View hongKong = null;
        // The loop keeps the last row whose name starts with Hong Kong's name. If no row matches,
        // hongKong stays null and the click below throws a NullPointerException.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (((TextView) item.findViewById(R.id.tv_country)).getText().toString().startsWith("中国香港")) {
                hongKong = item;
            }
        }
        hongKong.findViewById(R.id.constraint_layout_country).performClick();

        PreferenceUtil preferences = PreferenceUtil.newInstance();
        // Choosing Hong Kong is expected to save area code 852, area type 2, the HK SMS and mail
        // template codes and language mode 1.
        assertEquals("852", AppUtil.getCountryAreaCode());
        assertEquals(2, preferences.getIntValue("country_areaType", 0));
        assertEquals("SMS_HK", preferences.getStringValue("country_template_code_sms", ""));
        assertEquals("MAIL_HK", preferences.getStringValue("country_template_code_mail", ""));
        assertEquals(1, AppUtil.getLanguageMode());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login intent carries the chosen Country as a parcelable extra, and the first screen
        // finishes itself.
        assertEquals("852", ((Country) next.getParcelableExtra("country")).getAreaCode());
        assertTrue(activity.isFinishing());

        // The app now talks to the server of the other areas.
        backend.call(backend.api().getCode("13800000009", 2, 1, "852", "SMS_HK"));
        assertNotNull(other.getCode("13800000009", 2));
        assertNull(backend.server.getCode("13800000009", 2));
    }
}
