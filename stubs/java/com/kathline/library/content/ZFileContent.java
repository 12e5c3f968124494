// Stand-in for ZFile's ZFileContent helpers (library not served).
package com.kathline.library.content;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class ZFileContent {
    /** Removes a fragment (such as a dialog left open) already added under this tag. */
    public static void checkFragmentByTag(Context context, String tag) {
        if (!(context instanceof FragmentActivity)) return;
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
