// Stand-in for denzcoskun's ImageSlider (com.github.denzcoskun:ImageSlideshow): a ViewPager showing one slide at a
// time (its image, fetched with OkHttp off the main thread, and its title), swiped to the next.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.denzcoskun.imageslider.models.SlideModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageSlider extends ViewPager {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private List<SlideModel> imageList = new ArrayList<>();

    public ImageSlider(Context context) {
        super(context);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageList(List<SlideModel> list) {
        List<SlideModel> slides = new ArrayList<>(list);
        imageList = slides;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return slides.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                SlideModel slide = slides.get(position);
                FrameLayout page = new FrameLayout(container.getContext());
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.valueOf(slide.getScaleType().name()));
                page.addView(image, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (slide.getTitle() != null) {
                    TextView title = new TextView(container.getContext());
                    title.setText(slide.getTitle());
                    title.setTextColor(Color.WHITE);
                    title.setBackgroundColor(0x80000000);
                    title.setPadding(16, 8, 16, 8);
                    page.addView(title, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                }
                load(slide.getImageUrl(), image);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    /** The slides shown, in order. */
    public List<SlideModel> getImageList() {
        return imageList;
    }

    /**
     * Each slide's image is fetched on a new plain thread with no cache. A failed or undecodable
     * download only logs and leaves the view empty. The library instead loads through Picasso,
     * with its placeholder and error images.
     */
    private static void load(String url, ImageView image) {
        new Thread(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                if (bitmap != null) {
                    image.post(() -> image.setImageBitmap(bitmap));
                }
            } catch (IOException | IllegalArgumentException e) {
                Log.w("ImageSlider", "Cannot load " + url, e);
            }
        }).start();
    }
}
