/*
 * Assigns the fragment's logoutButton from the inflated view in the constructor and clears it
 * again in unbind.
 */
package oblavia.com.redspira.ui.logout;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oblavia.com.redspira.R;

public class LogoutFragment_ViewBinding implements Unbinder {
    private LogoutFragment target;

    public LogoutFragment_ViewBinding(LogoutFragment target, View source) {
        this.target = target;

        target.logoutButton = Utils.findRequiredViewAsType(source, R.id.logout_button, "field 'logoutButton'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        LogoutFragment target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoutButton = null;
    }
}
