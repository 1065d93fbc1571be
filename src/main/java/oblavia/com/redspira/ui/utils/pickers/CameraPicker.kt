package oblavia.com.redspira.ui.utils.pickers

import android.app.Activity

import androidx.fragment.app.Fragment

import com.github.dhaval2404.imagepicker.ImagePicker

/**
 * Both overloads apply the same size and resolution limits; change them together.
 */
object CameraPicker {

    fun openCamera(activity: Activity) {
        ImagePicker.with(activity)
            .compress(1024)         //Final image size will be less than 1 MB
            .maxResultSize(
                1080,
                1080
            )  //Final image resolution will be less than 1080 x 1080
            .start()
    }

    fun openCamera(fragment: Fragment) {
        ImagePicker.with(fragment)
            .compress(1024)         //Final image size will be less than 1 MB
            .maxResultSize(
                1080,
                1080
            )  //Final image resolution will be less than 1080 x 1080
            .start()
    }

}
