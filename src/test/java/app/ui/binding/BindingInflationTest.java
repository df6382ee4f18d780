/*
 * Finds every binding class by listing the source folder app/ui/binding, loads each one, and
 * inflates or binds it through reflection with a themed inflater. Failures are collected rather
 * than stopping at the first. bind first tries inflate with a parent, then inflate with only an
 * inflater. If neither exists, it derives the layout name from the class name and calls bind on
 * the inflated root. An InvocationTargetException from any of these counts as that binding's
 * failure; any other exception, such as a missing layout field, ends the test at once.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.taltator.flyinggps.vts.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every view binding of the app against the layout it binds: a layout that lacks a view the binding
 * requires, or holds one of another type, fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflationTest {

    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        // Wrapping the application in AppTheme lets theme attributes used by the layouts resolve
        // during inflation.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The path is relative, so it resolves only when the tests run from the module folder;
        // otherwise list returns null, which the next assertion reports.
        String[] files = new File("src/main/java/app/ui/binding").list();
        assertNotNull(files);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String file : files) {
            // Each file name is taken as a class name, so a file in that folder without a matching
            // top-level class ends the test with ClassNotFoundException.
            String name = file.replace(".java", "");
            Class<?> type = Class.forName("app.ui.binding." + name);
            try {
                // A new parent is used each time, and only for layout parameters, since
                // attachToParent is false.
                ViewBinding binding = bind(type, inflater, new FrameLayout(context));
                assertNotNull(binding.getRoot());
                bound++;
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            }
        }
        assertEquals("bindings that do not bind their layout", new ArrayList<String>(), failures);
        // Without this check, an empty folder would pass with nothing bound.
        assertTrue(bound > 0);
    }

    /** Inflates the binding's own layout, or, for a binding of an included layout, binds that layout. */
    private static ViewBinding bind(Class<?> type, LayoutInflater inflater, ViewGroup parent) throws Exception {
        try {
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (ViewBinding) inflate.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException e) {
            // no inflate with a parent: try the one without
        }
        try {
            return (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (NoSuchMethodException e) {
            // The trailing Binding and any digits are removed, an underscore is put before each
            // capital except the first, and the result is lower-cased. For example, FooBarBinding2
            // becomes FooBar, then Foo_Bar, then foo_bar.
            String layout = type.getSimpleName().replaceAll("Binding\\d*$", "")
                    .replaceAll("(?<!^)(?=[A-Z])", "_").toLowerCase();
            // The id is read from the generated R.layout field of that name; if there is no such
            // field, NoSuchFieldException leaves bind and ends the test.
            int id = R.layout.class.getField(layout).getInt(null);
            View root = inflater.inflate(id, parent, false);
            return (ViewBinding) type.getMethod("bind", View.class).invoke(null, root);
        }
    }
}
