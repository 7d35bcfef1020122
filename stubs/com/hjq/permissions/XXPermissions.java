// Stand-in for XXPermissions (com.hjq.permissions), which is not served. It hands on to
// Android's own permission calls: ContextCompat.checkSelfPermission to check;
// Fragment.requestPermissions, which the activity hands to ActivityCompat.requestPermissions, to ask
// (a headless fragment receives the answer); the system settings screen for WRITE_SETTINGS. The
// callback then gets the real state.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Collects permission names and asks only for the ones not yet granted, through a headless
 * RequestFragment that requests the runtime permissions first, then opens the write-settings
 * screen if that one is still missing, and finally reports the granted and denied lists. Unlike
 * XXPermissions, which makes no request (and throws in debug mode) when the context leads to no
 * activity, this stub reports the current state to the callback at once in that case. It does the
 * same when the fragment manager has already saved its state.
 */
public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions permission(String[]... permissions) {
        for (String[] group : permissions) {
            this.permissions.addAll(Arrays.asList(group));
        }
        return this;
    }

    public static boolean isGranted(Context context, String permission) {
        if (Permission.WRITE_SETTINGS.equals(permission)) {
            return Settings.System.canWrite(context);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions not yet granted and reports the state afterwards; when all are
     * granted already, or there is no activity to ask from, it reports the current state at once.
     */
    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                missing.add(permission);
            }
        }
        FragmentActivity activity = findActivity(context);
        if (missing.isEmpty() || activity == null || activity.getSupportFragmentManager().isStateSaved()) {
            report(context, permissions, callback, activity);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.missing = missing;
        fragment.callback = callback;
        // Committed, not committed now: the request may come from a fragment's own lifecycle call.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "XXPermissions").commit();
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static void report(Context context, List<String> permissions, OnPermissionCallback callback, Activity activity) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (isGranted(context, permission) ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean doNotAskAgain = false;
            for (String permission : denied) {
                doNotAskAgain |= activity != null && !Permission.WRITE_SETTINGS.equals(permission)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
            callback.onDenied(denied, doNotAskAgain);
        }
    }

    /** Headless fragment that asks and receives the answer. */
    public static final class RequestFragment extends Fragment {

        List<String> permissions = Collections.emptyList();
        List<String> missing = Collections.emptyList();
        OnPermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system without its request: nothing to answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            List<String> runtime = new ArrayList<>(missing);
            runtime.remove(Permission.WRITE_SETTINGS);
            if (!runtime.isEmpty()) {
                requestPermissions(runtime.toArray(new String[0]), 1);
            } else {
                askWriteSettings();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            askWriteSettings();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            finish();
        }

        private void askWriteSettings() {
            if (missing.contains(Permission.WRITE_SETTINGS) && !Settings.System.canWrite(requireContext())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                        Uri.parse("package:" + requireContext().getPackageName()));
                startActivityForResult(intent, 2);
            } else {
                finish();
            }
        }

        private void finish() {
            OnPermissionCallback answer = callback;
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (answer != null) {
                report(requireContext(), permissions, answer, requireActivity());
            }
        }
    }
}
