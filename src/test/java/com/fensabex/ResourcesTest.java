/*
 * Checks under Robolectric that the linked resource table agrees with the generated R class: each
 * ID resolves back to its own type and name, the string, color and port values and the R.drawable
 * and R.mipmap images load, and the manifest's application entry names the expected label, icons
 * and theme. Every test reads the application context and Resources held in the fields.
 */
package com.fensabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs against the app package that aapt2 linked, as Robolectric's host installs it. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  @Test
  public void everyIdOfRResolvesToItsOwnName() throws Exception {
    // Each nested class of R is one resource type, so R.string.app_name must resolve to
    // "com.fensabex:string/app_name".
    for (Class<?> type : R.class.getDeclaredClasses()) {
      // The fields are static, so getInt(null) reads them without an instance.
      for (Field field : type.getFields()) {
        assertEquals(
            "com.fensabex:" + type.getSimpleName() + "/" + field.getName(),
            resources.getResourceName(field.getInt(null)));
      }
    }
  }

  @Test
  public void valuesAreTheAppsOwn() {
    assertEquals("Fensabex", resources.getString(R.string.app_name));
    // 0xFFFFFFFF is opaque white as an ARGB int.
    assertEquals(0xFFFFFFFF, resources.getColor(R.color.white, null));
    assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(8081, resources.getInteger(R.integer.react_native_inspector_proxy_port));
  }

  @Test
  public void everyImageLoads() throws Exception {
    for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class}) {
      for (Field field : type.getFields()) {
        // The field name is the failure message, so a broken image is named.
        assertNotNull(field.getName(), resources.getDrawable(field.getInt(null), null));
      }
    }
  }

  @Test
  public void applicationTakesLabelIconsAndThemeFromTheManifest() {
    ApplicationInfo info = context.getApplicationInfo();
    assertEquals("com.fensabex", context.getPackageName());
    // labelRes holds only the ID, while getApplicationLabel resolves it to the text.
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals("Fensabex", context.getPackageManager().getApplicationLabel(info).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
    assertEquals(R.style.AppTheme, info.theme);
  }
}
