// Stand-in for Piasy's BigImageView (com.github.piasy:BigImageViewer): a zoomable image view (on
// SubsamplingScaleImageView) that shows an image from a file or content Uri, or from an http(s) URL fetched with
// OkHttp, loading it off the main thread.
package com.github.piasy.biv.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BigImageView extends SubsamplingScaleImageView {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public BigImageView(Context context) {
        super(context);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showImage(Uri uri) {
        new Thread(() -> {
            try {
                // The whole image is decoded into one Bitmap in memory here, whereas the library
                // caches the image to a file and lets SubsamplingScaleImageView tile it from
                // there.
                Bitmap bitmap = load(uri);
                if (bitmap != null) {
                    post(() -> setImage(ImageSource.bitmap(bitmap)));
                }
            } catch (IOException e) {
                Log.w("BigImageView", "Cannot load " + uri, e);
            }
        }).start();
    }

    private Bitmap load(Uri uri) throws IOException {
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            try (Response response = CLIENT.newCall(new Request.Builder().url(uri.toString()).build()).execute()) {
                return BitmapFactory.decodeStream(response.body().byteStream());
            }
        }
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
