/*
 * Checks under Robolectric that the built app's resources and manifest fit together. Generated
 * resource ids must resolve back to their type and entry names. The manifest's label, icon,
 * banner, theme and play-services metadata must match the expected resources. The AdsAttrs
 * styleable must read attributes from a synthetic attribute set.
 */
package com.Ho9.IceCreamStack;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.*;
import android.content.res.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    /**
     * Robolectric supplies the application context; JUnit builds a new instance for each test, so
     * these fields are re-read every time.
     */
    Context c = RuntimeEnvironment.getApplication();
    Resources r = c.getResources();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        for (Class<?> k : R.class.getClasses())
            if (k != R.styleable.class) for (var f : k.getFields()) {
                int id = f.getInt(null);
                assertEquals(k.getSimpleName(), r.getResourceTypeName(id));
                // Entry names may contain dots that become underscores in field names, so style
                // "Theme.Foo" matches field Theme_Foo.
                assertEquals(f.getName(), r.getResourceEntryName(id).replace('.', '_'));
            }
    }

    @Test
    public void manifestHandsOnResources() throws Exception {
        PackageManager pm = c.getPackageManager();
        ApplicationInfo a = pm.getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals("Program", a.loadLabel(pm));
        assertEquals(R.drawable.app_icon, a.icon);
        assertEquals(R.drawable.app_banner, a.banner);
        assertEquals(R.style.UnityThemeSelector, a.theme);
        // The metadata integer must equal the value of the integer resource.
        assertEquals(r.getInteger(R.integer.google_play_services_version),
                a.metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void adsAttrsReadFromLayout() {
        TypedArray t = c.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adUnitId, "u").addAttribute(R.attr.adSize, "s").build(), R.styleable.AdsAttrs);
        assertEquals("u", t.getString(R.styleable.AdsAttrs_adUnitId));
        assertEquals("s", t.getString(R.styleable.AdsAttrs_adSize));
        // adSizes was never added to the attribute set, so it reads back as null.
        assertNull(t.getString(R.styleable.AdsAttrs_adSizes));
    }
}
