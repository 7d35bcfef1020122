package app.startup;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;

import common.AppContextHolder;

/** View lookups for the hand-written view bindings. */
public final class ContextUtils {
    private ContextUtils() {}

    public static <T extends View> T findChildView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChild(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The app's version name, or "" when the package can't be read. */
    public static String versionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** A value of the manifest's application meta-data, or {@code defaultValue} when absent. */
    public static Object metaData(Context context, String key, Object defaultValue) {
        try {
            Bundle data = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return data != null && data.containsKey(key) ? data.get(key) : defaultValue;
        } catch (PackageManager.NameNotFoundException e) {
            return defaultValue;
        }
    }

    /** Whether this app is the device's default dialer. */
    public static boolean isDefaultDialer() {
        Context context = AppContextHolder.context;
        TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        return telecom != null && context.getPackageName().equals(telecom.getDefaultDialerPackage());
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Places an outgoing call to {@code number} through Telecom, as the dialer does. */
    public static void startCall(Context context, String number) {
        TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        telecom.placeCall(Uri.fromParts("tel", number, null), null);
    }

    /** Adds the header {@code name: value} to a ktor request. */
    public static void header(io.ktor.client.request.HttpRequestBuilder request, String name, String value) {
        io.ktor.client.request.UtilsKt.header(request, name, value);
    }
}
