package com.melrirex.project628all.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

/**
 * Every layout a binding class binds inflates through that class's own inflate, which also finds
 * each bound view by id and class. The six layouts without a binding (widget_titlebar,
 * widget_setting_item, widget_muscle_*) are inflated by their views inside activity_base,
 * activity_about_us and fragment_page_two/three.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflates() throws Exception {
        String[] sources = new File("src/main/java/com/melrirex/project628all/databinding").list();
        Arrays.sort(sources);
        assertEquals(141, sources.length);
        LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
        for (String source : sources) {
            String name = BindingLayoutsTest.class.getPackage().getName() + "." + source.replace(".java", "");
            try {
                Object binding = Class.forName(name)
                        .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, null, false);
                assertNotNull(name, binding);
            } catch (InvocationTargetException e) {
                throw new AssertionError(name + " does not inflate", e.getCause());
            } catch (ReflectiveOperationException e) {
                fail(name + ": " + e);
            }
        }
    }
}
