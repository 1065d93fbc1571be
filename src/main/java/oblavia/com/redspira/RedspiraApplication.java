package oblavia.com.redspira;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Fresco must be initialized before any layout with a SimpleDraweeView inflates.
 */
public class RedspiraApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
    }
}
