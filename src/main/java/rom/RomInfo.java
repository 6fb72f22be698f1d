// The MIUI version check (as QMUIDeviceHelper's private sMiuiVersionName): version is the lower-case "ro.miui.ui.version.name" property, "" off MIUI.
package rom;

import java.lang.reflect.Method;
import java.util.Locale;

public final class RomInfo {
    /**
     * Null until ensureLoaded runs, which always leaves it non-null.
     */
    public static String version;

    private RomInfo() {
    }

    public static void ensureLoaded() {
        if (version != null) {
            return;
        }
        String value = "";
        try {
            // Reached by reflection, since SystemProperties is not in the public SDK.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            Object result = get.invoke(null, "ro.miui.ui.version.name", "");
            if (result != null) {
                // Locale.ROOT keeps lower-casing independent of the device's language.
                value = result.toString().toLowerCase(Locale.ROOT);
            }
        } catch (Exception ignored) {
        }
        version = value;
    }
}
