/*
 * Gives typed access to the twenty-three views of the fragment_add_report layout, whose root is a
 * ScrollView. The views include paired TextInputEditText and TextInputLayout fields, three
 * ImageViews, a RadioGroup with two RadioButtons and an AutoCompleteTextView. Either inflate
 * overload creates the tree and calls bind; bind can also be given a tree that already exists.
 * bind looks up each view in alphabetical field order, throws a NullPointerException naming the
 * first one it cannot find, and otherwise passes all of them to the private constructor. The
 * fields are final, so a binding always refers to the views found at bind time.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddReportBinding implements ViewBinding {
  /**
   * Typed as ScrollView, the outer view of the layout. It is distinct from the scrollView2 field,
   * which bind finds by ID within this root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addImage;

  /**
   * Each text field has one field for the edit view and one for its TextInputLayout, so the same
   * form entry can be reached at either level without casting.
   */
  @NonNull
  public final TextInputEditText dateEditext;

  @NonNull
  public final TextInputLayout dateLayout;

  @NonNull
  public final TextInputEditText descriptionEditext;

  @NonNull
  public final TextInputLayout descriptionLayout;

  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final TextView informationField;

  /**
   * The three photo views are declared and looked up in alphabetical order, One, Three, Two, not
   * in numeric order.
   */
  @NonNull
  public final ImageView photoOne;

  @NonNull
  public final ImageView photoThree;

  @NonNull
  public final ImageView photoTwo;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * radioYes and radiosNo are searched from the root, not from radioGroup, so bind does not check
   * that they are children of that group.
   */
  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final RadioButton radiosNo;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final Button sendReport;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextInputEditText timeEditext;

  @NonNull
  public final TextInputLayout timeLayout;

  @NonNull
  public final AppCompatTextView titleHint;

  @NonNull
  public final TextInputLayout txtInptLayoutLocation;

  @NonNull
  public final TextInputEditText txtInptLocation;

  @NonNull
  public final AutoCompleteTextView typeMenu;

  @NonNull
  public final TextInputLayout typeMenuLayout;

  /**
   * The parameters follow the lookup order exactly. Several share a type (three ImageViews, four
   * TextInputEditTexts, five TextInputLayouts), so swapping two of them would still compile but
   * put the wrong view in a field.
   */
  private FragmentAddReportBinding(@NonNull ScrollView rootView, @NonNull Button addImage,
      @NonNull TextInputEditText dateEditext, @NonNull TextInputLayout dateLayout,
      @NonNull TextInputEditText descriptionEditext, @NonNull TextInputLayout descriptionLayout,
      @NonNull LinearLayout imagesLayout, @NonNull TextView informationField,
      @NonNull ImageView photoOne, @NonNull ImageView photoThree, @NonNull ImageView photoTwo,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioYes, @NonNull RadioButton radiosNo,
      @NonNull ScrollView scrollView2, @NonNull Button sendReport, @NonNull TextView textView,
      @NonNull TextInputEditText timeEditext, @NonNull TextInputLayout timeLayout,
      @NonNull AppCompatTextView titleHint,
      @NonNull TextInputLayout txtInptLayoutLocation,
      @NonNull TextInputEditText txtInptLocation, @NonNull AutoCompleteTextView typeMenu,
      @NonNull TextInputLayout typeMenuLayout) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.dateEditext = dateEditext;
    this.dateLayout = dateLayout;
    this.descriptionEditext = descriptionEditext;
    this.descriptionLayout = descriptionLayout;
    this.imagesLayout = imagesLayout;
    this.informationField = informationField;
    this.photoOne = photoOne;
    this.photoThree = photoThree;
    this.photoTwo = photoTwo;
    this.radioGroup = radioGroup;
    this.radioYes = radioYes;
    this.radiosNo = radiosNo;
    this.scrollView2 = scrollView2;
    this.sendReport = sendReport;
    this.textView = textView;
    this.timeEditext = timeEditext;
    this.timeLayout = timeLayout;
    this.titleHint = titleHint;
    this.txtInptLayoutLocation = txtInptLayoutLocation;
    this.txtInptLocation = txtInptLocation;
    this.typeMenu = typeMenu;
    this.typeMenuLayout = typeMenuLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the result keeps default layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, addView attaches the view
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_add_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddReportBinding bind(@NonNull View rootView) {
    // The name of the first required view that is not found goes into the exception.
    String missingId;
    // The labeled block holds twenty-three lookups; any null breaks out to the throw with the
    // current name. For example, if add_image is absent, the first check fails and the message
    // names "addImage", with none of the other views searched.
    missingId: {
      missingId = "addImage";
      // Resource IDs use snake_case while the reported names are the field names, so add_image is
      // reported as addImage and date_editext as dateEditext.
      Button addImage = rootView.findViewById(R.id.add_image);
      if (addImage == null) {
        break missingId;
      }

      missingId = "dateEditext";
      TextInputEditText dateEditext = rootView.findViewById(R.id.date_editext);
      if (dateEditext == null) {
        break missingId;
      }

      missingId = "dateLayout";
      TextInputLayout dateLayout = rootView.findViewById(R.id.date_layout);
      if (dateLayout == null) {
        break missingId;
      }

      missingId = "descriptionEditext";
      TextInputEditText descriptionEditext = rootView.findViewById(R.id.description_editext);
      if (descriptionEditext == null) {
        break missingId;
      }

      missingId = "descriptionLayout";
      TextInputLayout descriptionLayout = rootView.findViewById(R.id.description_layout);
      if (descriptionLayout == null) {
        break missingId;
      }

      missingId = "imagesLayout";
      LinearLayout imagesLayout = rootView.findViewById(R.id.images_layout);
      if (imagesLayout == null) {
        break missingId;
      }

      missingId = "informationField";
      TextView informationField = rootView.findViewById(R.id.information_field);
      if (informationField == null) {
        break missingId;
      }

      missingId = "photoOne";
      ImageView photoOne = rootView.findViewById(R.id.photo_one);
      if (photoOne == null) {
        break missingId;
      }

      missingId = "photoThree";
      ImageView photoThree = rootView.findViewById(R.id.photo_three);
      if (photoThree == null) {
        break missingId;
      }

      // If both photo_three and photo_two are absent, photoThree is checked first and is the only
      // one reported.
      missingId = "photoTwo";
      ImageView photoTwo = rootView.findViewById(R.id.photo_two);
      if (photoTwo == null) {
        break missingId;
      }

      missingId = "radioGroup";
      RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
      if (radioGroup == null) {
        break missingId;
      }

      missingId = "radioYes";
      RadioButton radioYes = rootView.findViewById(R.id.radio_yes);
      if (radioYes == null) {
        break missingId;
      }

      missingId = "radiosNo";
      RadioButton radiosNo = rootView.findViewById(R.id.radios_no);
      if (radiosNo == null) {
        break missingId;
      }

      missingId = "scrollView2";
      // scrollView2 is searched below the root like every other view; its own type and ID are
      // separate from the root ScrollView's.
      ScrollView scrollView2 = rootView.findViewById(R.id.scrollView2);
      if (scrollView2 == null) {
        break missingId;
      }

      missingId = "sendReport";
      Button sendReport = rootView.findViewById(R.id.send_report);
      if (sendReport == null) {
        break missingId;
      }

      missingId = "textView";
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      missingId = "timeEditext";
      TextInputEditText timeEditext = rootView.findViewById(R.id.time_editext);
      if (timeEditext == null) {
        break missingId;
      }

      missingId = "timeLayout";
      TextInputLayout timeLayout = rootView.findViewById(R.id.time_layout);
      if (timeLayout == null) {
        break missingId;
      }

      missingId = "titleHint";
      AppCompatTextView titleHint = rootView.findViewById(R.id.titleHint);
      if (titleHint == null) {
        break missingId;
      }

      missingId = "txtInptLayoutLocation";
      TextInputLayout txtInptLayoutLocation = rootView.findViewById(R.id.txtInptLayoutLocation);
      if (txtInptLayoutLocation == null) {
        break missingId;
      }

      missingId = "txtInptLocation";
      TextInputEditText txtInptLocation = rootView.findViewById(R.id.txtInptLocation);
      if (txtInptLocation == null) {
        break missingId;
      }

      missingId = "typeMenu";
      // typeMenu and typeMenuLayout are the last two checks, so their absence is reported only
      // once every earlier view has been found.
      AutoCompleteTextView typeMenu = rootView.findViewById(R.id.type_menu);
      if (typeMenu == null) {
        break missingId;
      }

      missingId = "typeMenuLayout";
      TextInputLayout typeMenuLayout = rootView.findViewById(R.id.type_menu_layout);
      if (typeMenuLayout == null) {
        break missingId;
      }

      // This is reached only after all twenty-three lookups succeed. The cast requires a
      // ScrollView root and throws ClassCastException otherwise.
      return new FragmentAddReportBinding((ScrollView) rootView, addImage, dateEditext, dateLayout,
          descriptionEditext, descriptionLayout, imagesLayout, informationField, photoOne,
          photoThree, photoTwo, radioGroup, radioYes, radiosNo, scrollView2, sendReport, textView,
          timeEditext, timeLayout, titleHint, txtInptLayoutLocation, txtInptLocation, typeMenu,
          typeMenuLayout);
    }
    // missingId holds the name assigned just before the failed lookup, so it always names the view
    // whose search returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
