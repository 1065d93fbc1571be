/*
 * Full-screen image viewer. It is opened by an intent that carries a "URL" string extra and may
 * carry "CAMERA" or "GALLERY" boolean extras. onCreate shows the image in one of the layout's two
 * image views and hides the other. The toolbar's up arrow finishes the screen.
 */
package oblavia.com.redspira.ui.utils;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.davemorrissey.labs.subscaleview.ImageSource;

import oblavia.com.redspira.databinding.ActivityImageViewerBinding;

/**
 * Shows the image under "URL": a photo just taken or picked ("CAMERA" or "GALLERY") is a local
 * file, anything else is fetched from its address.
 */
public class ImageViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityImageViewerBinding binding = ActivityImageViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.imageViewerToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is blank, so the toolbar shows only the up arrow.
            getSupportActionBar().setTitle("");
        }
        String url = getIntent().getStringExtra("URL");
        // If either flag is set, the string goes to the subsampling view as a URI image source. If
        // neither is set, the other view gets the parsed Uri.
        if (getIntent().getBooleanExtra("CAMERA", false) || getIntent().getBooleanExtra("GALLERY", false)) {
            binding.mBigImage.setVisibility(View.GONE);
            binding.cameraImage.setImage(ImageSource.uri(url));
        } else {
            binding.cameraImage.setVisibility(View.GONE);
            binding.mBigImage.showImage(Uri.parse(url));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
