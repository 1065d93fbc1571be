/*
 * A bottom sheet that shows the option_image layout, in which a delete button passes the stored
 * index to the listener and then closes the sheet. The caller must set listener and index before
 * the user can tap the button. Index defaults to 0, and a null listener would throw a
 * NullPointerException when the button is tapped.
 */
package oblavia.com.redspira.ui.reports.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oblavia.com.redspira.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetDialog extends BottomSheetDialogFragment {
    public OnButtonListener listener = null;
    public int index = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.option_image, container, false);
        v.findViewById(R.id.deleteButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the listener before dismiss, so it gets the index while the sheet is still
                // attached.
                listener.deleteFile(index);
                dismiss();
            }
        });
        return v;
    }

    public interface OnButtonListener {
        void deleteFile(int index);
    }
}
