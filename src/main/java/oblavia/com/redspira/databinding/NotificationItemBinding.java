/*
 * Binds one row of the notification list: a card plus three text views, one each for the AQI, the
 * recommendation and the zone. inflate builds the tree from notification_item and passes it to
 * bind. bind looks up the four views by id, stops at the first one it cannot find and throws with
 * that view's name; otherwise it returns a binding whose fields are all set.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

/**
 * 通知列表项绑定。
 */
public final class NotificationItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root, so it is a descendant of rootView and not the root itself, which
   * is a ConstraintLayout.
   */
  public final CardView cardView;

  /**
   * The three text fields carry the notification's AQI, recommendation and zone text.
   */
  public final TextView notificationAqi;

  public final TextView notificationRecomendation;

  public final TextView notificationZone;

  private NotificationItemBinding(ConstraintLayout rootView, CardView cardView,
      TextView notificationAqi, TextView notificationRecomendation,
      TextView notificationZone) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.notificationAqi = notificationAqi;
    this.notificationRecomendation = notificationRecomendation;
    this.notificationZone = notificationZone;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NotificationItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only supplies layout params for the new row. With true, the
   * row is added to parent after inflating, and a null parent then throws NullPointerException.
   */
  public static NotificationItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationItemBinding bind(View rootView) {
    String missingId;
    // The checks run in the order cardView, notificationAqi, notificationRecomendation,
    // notificationZone. A row missing both the AQI and the zone view reports only notificationAqi.
    missingId: {
      missingId = "cardView";
      CardView cardView = (CardView) rootView.findViewById(R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      missingId = "notificationAqi";
      TextView notificationAqi = (TextView) rootView.findViewById(R.id.notification_aqi);
      if (notificationAqi == null) {
        break missingId;
      }

      missingId = "notificationRecomendation";
      TextView notificationRecomendation = (TextView) rootView.findViewById(R.id.notification_recomendation);
      if (notificationRecomendation == null) {
        break missingId;
      }

      missingId = "notificationZone";
      TextView notificationZone = (TextView) rootView.findViewById(R.id.notification_zone);
      if (notificationZone == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a root of another class gives
      // ClassCastException rather than the missing-id message.
      return new NotificationItemBinding((ConstraintLayout) rootView, cardView, notificationAqi,
          notificationRecomendation, notificationZone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
