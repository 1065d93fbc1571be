/*
 * Gives typed access to the initial_flag_alert layout, a LinearLayoutCompat root with a button, a
 * checkbox and a text view. inflate creates the view tree and delegates to bind, which resolves
 * the three children by id and constructs the binding only when all of them are present.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

public final class InitialFlagAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton flagsButton;

  @NonNull
  public final AppCompatCheckBox flagsCheck;

  @NonNull
  public final AppCompatTextView flagsText;

  private InitialFlagAlertBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton flagsButton, @NonNull AppCompatCheckBox flagsCheck,
      @NonNull AppCompatTextView flagsText) {
    this.rootView = rootView;
    this.flagsButton = flagsButton;
    this.flagsCheck = flagsCheck;
    this.flagsText = flagsText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InitialFlagAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitialFlagAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; parent, if non-null, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.initial_flag_alert, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitialFlagAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one can be reported.
    String missingId;
    // The checks run button, checkbox, text; with flagsCheck and flagsText both absent, the break
    // happens at flagsCheck and that name ends the message.
    missingId: {
      missingId = "flagsButton";
      AppCompatButton flagsButton = rootView.findViewById(R.id.flagsButton);
      if (flagsButton == null) {
        break missingId;
      }

      missingId = "flagsCheck";
      AppCompatCheckBox flagsCheck = rootView.findViewById(R.id.flagsCheck);
      if (flagsCheck == null) {
        break missingId;
      }

      missingId = "flagsText";
      AppCompatTextView flagsText = rootView.findViewById(R.id.flagsText);
      if (flagsText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new InitialFlagAlertBinding((LinearLayoutCompat) rootView, flagsButton, flagsCheck,
          flagsText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
