// Stand-in for dhaval2404's ImagePicker (com.github.dhaval2404:imagepicker), whose camera and gallery are devices:
// start() asks, for result, for any "image/*" content with request code REQUEST_CODE (2404); the answer is an Intent
// whose data is the picked image file's Uri, which reaches the caller's onActivityResult as the picker's result would.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.io.File;

public final class ImagePicker {

    public static final int REQUEST_CODE = 2404;
    public static final Companion Companion = new Companion();

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity, null);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(null, fragment);
    }

    public static final class Companion {

        private Companion() {
        }

        /** The picked image file, from the result's data Uri. */
        public File getFile(Intent data) {
            return new File(data.getData().getPath());
        }
    }

    public static final class Builder {

        private final Activity activity;
        private final Fragment fragment;

        private Builder(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        /** The picked image comes straight from the device here, so size limits change nothing. */
        public Builder compress(int maxSize) {
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            return this;
        }

        public void start() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            if (fragment != null) {
                fragment.startActivityForResult(intent, REQUEST_CODE);
            } else {
                activity.startActivityForResult(intent, REQUEST_CODE);
            }
        }
    }
}
