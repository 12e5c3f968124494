// Stand-in for the app's base framework (com.viterbi.common): the permission helper (explain, ask Android, report the outcome).
package com.viterbi.common.util;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.viterbi.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionHelper {
    public interface PermissionCallback {
        void requestResult(boolean granted);
    }

    public static void requestWithDialog(Fragment fragment, boolean explain, boolean cancelable, String title, String message,
                                         boolean promptOnDenied, String prompt, PermissionCallback callback, String... permissions) {
        requestWithDialog(fragment.requireActivity(), explain, cancelable, title, message, promptOnDenied, prompt, callback, permissions);
    }

    public static void requestWithDialog(FragmentActivity activity, boolean explain, boolean cancelable, String title, String message,
                                         boolean promptOnDenied, String prompt, PermissionCallback callback, String... permissions) {
        if (granted(activity, permissions)) {
            callback.requestResult(true);
            return;
        }
        Runnable ask = () -> Request.start(activity, permissions, ok -> {
            if (!ok && promptOnDenied && !TextUtils.isEmpty(prompt)) ToastUtil.show(prompt);
            callback.requestResult(ok);
        });
        if (!explain) {
            ask.run();
            return;
        }
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton("确定", (d, w) -> ask.run())
                .setNegativeButton("取消", (d, w) -> callback.requestResult(false))
                .show();
    }

    public static boolean granted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!granted(context, permission)) return false;
        }
        return true;
    }

    private static boolean granted(Context context, String permission) {
        boolean runtime = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        if (!Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) return runtime;
        if (runtime || Build.VERSION.SDK_INT < 30) return true;
        try {
            return Environment.isExternalStorageManager();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static class Request extends Fragment {
        private String[] permissions = new String[0];
        private PermissionCallback callback;
        private final ActivityResultLauncher<String[]> runtime =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> next());
        private final ActivityResultLauncher<Intent> settings =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> done());

        static void start(FragmentActivity activity, String[] permissions, PermissionCallback callback) {
            Request request = new Request();
            request.permissions = permissions;
            request.callback = callback;
            activity.getSupportFragmentManager().beginTransaction().add(request, "vtb_permission_request").commitNow();
            List<String> ask = new ArrayList<>();
            for (String p : permissions) {
                if (!Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(p) && !granted(activity, p)) ask.add(p);
            }
            if (ask.isEmpty()) request.next();
            else request.runtime.launch(ask.toArray(new String[0]));
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        private void next() {
            List<String> rest = new ArrayList<>(Arrays.asList(permissions));
            boolean manage = rest.remove(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            if (!manage || !granted(requireContext(), rest.toArray(new String[0]))
                    || granted(requireContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                done();
                return;
            }
            try {
                settings.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName())));
            } catch (ActivityNotFoundException e) {
                settings.launch(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
            }
        }

        private void done() {
            PermissionCallback c = callback;
            callback = null;
            boolean ok = granted(requireContext(), permissions);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (c != null) c.requestResult(ok);
        }
    }
}
