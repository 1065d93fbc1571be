package oblavia.com.redspira.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.LoginRegisterListener;
import oblavia.com.redspira.ui.utils.ImageViewerActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Class that contain custom UX/UI common functions for views <br>
 * Only static methods <br>
 * It cannot be inherited
 */
public class ViewCommonFunctions {

    // To create the AlertDialog for the login or register decision
    public static void showLoginRegisterDialog(final Context context, final LoginRegisterListener listener) {
        // Builder for the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflating the view for the dialog
        View dialogView = LayoutInflater.from(context).inflate(R.layout.login_register_dialog, null);
        builder.setView(dialogView);

        // Getting references of the views
        MaterialButton loginButton = dialogView.findViewById(R.id.login_button);
        MaterialButton registerButton = dialogView.findViewById(R.id.login_register_button);

        // Getting an instance of the simple alert dialog
        AlertDialog loginRegisterDialog = builder.create();

        // Setting the onClick listeners
        loginButton.setOnClickListener(v -> {
            /*
             * Calling the dialog for the login
             * To the method we provide the callback listener and the current dialog displayed, for later dismiss it
             */
            ViewCommonFunctions.showLoginDialog(context, listener, loginRegisterDialog);
        });
        // Like the login button, this opens a second dialog on top and leaves the chooser open.
        // Both dialogs go to the listener, which decides when to close them.
        registerButton.setOnClickListener(v -> {
            /*
             * Calling the dialog for the register
             * To the method we provide the callback listener and the current dialog displayed, for later dismiss it
             */
            ViewCommonFunctions.showSignUpDialog(context, listener, loginRegisterDialog);
        });

        // Finalli, show the dialog
        loginRegisterDialog.show();
    }

    // To show the login dialog
    private static void showLoginDialog(final Context context, final LoginRegisterListener listener, final AlertDialog loginRegisterDialog) {
        // Builder for the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Infalting the view for the dialog
        View dialogView = LayoutInflater.from(context).inflate(R.layout.login_dialog_layout, null);
        // The dialog is created before the click listeners are set so they can pass this instance
        // on for dismissal. Showing it is left until all views are wired.
        builder.setView(dialogView);

        // Getting an instance of the simple alert dialog
        AlertDialog loginDialog = builder.create();

        // Getting references of the views
        TextInputLayout emailLayout = dialogView.findViewById(R.id.emailLayout);
        TextInputEditText email = dialogView.findViewById(R.id.email);

        TextInputLayout passwordLayout = dialogView.findViewById(R.id.passwordLayout);
        TextInputEditText password = dialogView.findViewById(R.id.password);

        MaterialButton loginButton = dialogView.findViewById(R.id.loginButton);
        MaterialButton passwordButton = dialogView.findViewById(R.id.passwordButton);

        // Setting onClickListener for recover password
        passwordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the textInputLayout for later validations
                emailLayout.setError(null);
                emailLayout.clearFocus();

                // Validation clears its state on each click, so a recovery request uses only the
                // email currently entered.
                boolean submit = true;

                // Recovering the entered data on textInputEditText
                String emailString = email.getText().toString().trim();

                // Validating the email
                if (emailString.isEmpty()) {
                    submit = false;
                    emailLayout.setError(context.getString(R.string.required_field));
                    emailLayout.requestFocus();
                } else if (!EmailUtil.isValidEmail(emailString)) {
                    submit = false;
                    emailLayout.setError(context.getString(R.string.invalid_email));
                    emailLayout.requestFocus();
                }
                // Submit condition
                if (submit) {
                    // Calling the passwordRecover method on the implementation of LoginRegisterListener
                    /**
                     * To this method we provide the entered email, the current instance of login/register dialog (for later dismiss)
                     * and the current dialog (for later dismiss), in order of way appears
                     */
                    listener.onPasswordRecover(emailString, loginRegisterDialog, loginDialog);
                }
            }
        });

        // Setting the listener to the button
        loginButton.setOnClickListener(v -> {
            // Resetting the textInputLayout for later validations
            emailLayout.setError(null);
            emailLayout.clearFocus();
            passwordLayout.setError(null);
            passwordLayout.clearFocus();

            boolean submit = true;

            // Recovering the entered data on textInputEditText
            String emailString = email.getText().toString().trim();
            // The password is not trimmed, so leading or trailing spaces are sent as typed. A
            // password made only of spaces passes the empty check.
            String passwordString = password.getText().toString();

            // Validating the email
            if (emailString.isEmpty()) {
                submit = false;
                emailLayout.setError(context.getString(R.string.required_field));
                emailLayout.requestFocus();
            } else if (!EmailUtil.isValidEmail(emailString)) {
                submit = false;
                emailLayout.setError(context.getString(R.string.invalid_email));
                emailLayout.requestFocus();
            }

            // Validating the password
            if (submit && passwordString.isEmpty()) {
                submit = false;
                passwordLayout.setError(context.getString(R.string.required_field));
                passwordLayout.requestFocus();
            }

            // Submit validation
            if (submit) {
                // Calling the logIn method on the implementation of LoginRegisterListener
                /**
                 * To this method we provide the entered email, password, the current instance of login/register dialog (for later dismiss)
                 * and the current dialog (for later dismiss), in order of way appears
                 */
                listener.onLogin(emailString, passwordString, loginRegisterDialog, loginDialog);
            }
        });

        // Finally, show the dialog
        loginDialog.show();
    }

    // To show the register dialog
    private static void showSignUpDialog(final Context context, final LoginRegisterListener listener, final AlertDialog loginRegisterDialog) {
        // Builder for the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Infalting the view for the dialog
        View dialogView = LayoutInflater.from(context).inflate(R.layout.sign_up_dialog_layout, null);
        builder.setView(dialogView);

        // Getting an instance of the simple alert dialog
        AlertDialog signUpDialog = builder.create();

        // Getting references of the views
        TextInputLayout nameLayout = dialogView.findViewById(R.id.nameLayout);
        TextInputEditText name = dialogView.findViewById(R.id.name);

        TextInputLayout lastNameLayout = dialogView.findViewById(R.id.lastNameLayout);
        TextInputEditText lastName = dialogView.findViewById(R.id.lastName);

        TextInputLayout emailLayout = dialogView.findViewById(R.id.emailLayout);
        TextInputEditText email = dialogView.findViewById(R.id.email);

        TextInputLayout passwordLayout = dialogView.findViewById(R.id.passwordLayout);
        TextInputEditText password = dialogView.findViewById(R.id.password);

        TextInputLayout confirmPasswordLayout = dialogView.findViewById(R.id.confirmPasswordLayout);
        TextInputEditText confirmPassword = dialogView.findViewById(R.id.confirmPassword);

        MaterialButton loginButton = dialogView.findViewById(R.id.loginButton);

        // Setting the listener to the button
        loginButton.setOnClickListener(v -> {
            // Resetting the textInputLayout for later validations
            nameLayout.setError(null);
            nameLayout.clearFocus();
            lastNameLayout.setError(null);
            lastNameLayout.clearFocus();
            emailLayout.setError(null);
            emailLayout.clearFocus();
            passwordLayout.setError(null);
            passwordLayout.clearFocus();
            confirmPasswordLayout.setError(null);
            confirmPasswordLayout.clearFocus();

            boolean submit = true;

            // Recovering the entered data on textInputEditText
            String nameString = name.getText().toString().trim();
            String lastNameString = lastName.getText().toString().trim();
            String emailString = email.getText().toString().trim();
            String passwordString = password.getText().toString();
            String confirmPasswordString = confirmPassword.getText().toString();

            // Validating the fields
            if (nameString.isEmpty()) {
                submit = false;
                nameLayout.setError(context.getString(R.string.required_field));
                nameLayout.requestFocus();
            }

            // Validating the fields
            if (submit && lastNameString.isEmpty()) {
                submit = false;
                lastNameLayout.setError(context.getString(R.string.required_field));
                lastNameLayout.requestFocus();
            }

            // Validating the fields
            if (submit) {
                // Email is checked only when name and last name passed, so each click shows at
                // most one of the required or invalid errors, the first in form order. The
                // password mismatch below is the only check that can add a second error.
                if (emailString.isEmpty()) {
                    submit = false;
                    emailLayout.setError(context.getString(R.string.required_field));
                    emailLayout.requestFocus();
                } else if (!EmailUtil.isValidEmail(emailString)) {
                    submit = false;
                    emailLayout.setError(context.getString(R.string.invalid_email));
                    emailLayout.requestFocus();
                }
            }

            // Validating the fields
            if (submit && passwordString.isEmpty()) {
                submit = false;
                passwordLayout.setError(context.getString(R.string.obligatory_field));
                passwordLayout.requestFocus();
            }

            // This check is not gated on submit, so it runs even when an earlier field already
            // failed. A mismatch then marks both password fields and moves focus to the
            // confirmation field, overriding any focus set above. Both strings are compared
            // untrimmed, exactly as typed.
            if (!passwordString.equals(confirmPasswordString)) {
                submit = false;
                passwordLayout.setError(context.getString(R.string.password_do_not_match));
                confirmPasswordLayout.setError(context.getString(R.string.password_do_not_match));
                confirmPasswordLayout.requestFocus();
            }

            // Submit condition
            if (submit) {
                // Calling the register method on the implementation of LoginRegisterListener
                /**
                 * To this method we provide the entered name, lastname, email, password, the current instance of login/register dialog (for later dismiss)
                 * and the current dialog (for later dismiss), in order of way appears
                 */
                listener.onRegister(nameString, lastNameString, emailString, passwordString, loginRegisterDialog, signUpDialog);
            }
        });

        // Finall show the dialog
        signUpDialog.show();
    }

    /**
     * One-button dialog whose accept button only dismisses it. The caller gets nothing back and
     * receives no callback.
     */
    public static void showAlertDialogInformative(final Context context, final String title, final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.accept, (dialog, which) -> {
                    dialog.dismiss();
                });

        builder.create().show();
    }

    /**
     * Same as above, but title and message are string resource ids.
     */
    public static void showAlertDialogInformative(final Context context, final int title, final int message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.accept, (dialog, which) -> {
                    dialog.dismiss();
                });

        builder.create().show();
    }

    /**
     * Two-button dialog. The caller supplies both labels and both listeners, and the dialog is
     * shown right away.
     */
    public static void showAlertDialogDecision(final Context context, final String title, final String message,
                                               final String textPositive, final String textNegative,
                                               final DialogInterface.OnClickListener positiveController,
                                               final DialogInterface.OnClickListener negativeController) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(textPositive, positiveController)
                .setNegativeButton(textNegative, negativeController);

        builder.create().show();
    }

    /**
     * Same as the String version, but title, message and button labels are string resource ids.
     */
    public static void showAlertDialogDecision(final Context context, final int title, final int message,
                                               final int textPositive, final int textNegative,
                                               final DialogInterface.OnClickListener positiveController,
                                               final DialogInterface.OnClickListener negativeController) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(textPositive, positiveController)
                .setNegativeButton(textNegative, negativeController);

        builder.create().show();
    }

    /**
     * The String overloads show the text as given. The int overloads below take a string resource
     * id.
     */
    public static void showLongToast(final Context context, final String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
    }

    public static void showShortToast(final Context context, final String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showLongToast(final Context context, final int message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
    }

    public static void showShortToast(final Context context, final int message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * The snackbar attaches to a parent found from this view, so the view must be inside a
     * laid-out hierarchy.
     */
    public static void showLongSnackbar(final View view, final String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    public static void showLongSnackbar(final View view, final int message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    public static void showShortSnackbar(final View view, final String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    public static void showShortSnackbar(final View view, final int message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    /**
     * Returns a new listener that only dismisses the dialog it is attached to and ignores which
     * button was pressed. It can be passed as the negative listener of the decision dialogs.
     */
    public static DialogInterface.OnClickListener getBasicCancel() {
        return (dialog, which) -> dialog.dismiss();
    }

    /**
     * Fixed error title with the no-internet message. It needs a context that can show a dialog.
     */
    public static void showNoInternetDialog(final Context context) {
        ViewCommonFunctions.showAlertDialogInformative(
                context,
                R.string.error,
                R.string.no_internet
        );
    }

    /**
     * Fixed error title with the unknown-error message.
     */
    public static void showUnknownErrorDialog(final Context context) {
        ViewCommonFunctions.showAlertDialogInformative(
                context,
                R.string.error,
                R.string.unknown_error
        );
    }

    public static void openGoogleMapsWithLocation(final String latitude, final String longitude,
                                                 final Context context, final PackageManager packageManager) {
        // The coordinates are concatenated as given, without validation, into both the geo path
        // and the q query. For example, latitude "19.43" and longitude "-99.13" give
        // "geo:19.43,-99.13?q=19.43,-99.13".
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
        Intent mapsIntent = new Intent(Intent.ACTION_VIEW, uri);
        // Restricting the intent to this package means no other map app can handle it.
        // resolveActivity returns null when that app is not installed, and that leads to the error
        // dialog instead of an ActivityNotFoundException from startActivity.
        mapsIntent.setPackage("com.google.android.apps.maps");
        if (mapsIntent.resolveActivity(packageManager) != null) {
            context.startActivity(mapsIntent);
        } else {
            ViewCommonFunctions.showAlertDialogInformative(
                    context,
                    context.getString(R.string.error),
                    "Por favor instale la applicación de Google Maps para visualizar la ubicación del reporte."
            );
        }
    }

    /**
     * A null view is ignored. The keyboard is hidden for the window the view is attached to, with
     * no extra flags.
     */
    public static void hideKeyboard(final Context context, final View view) {
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * An Activity is required here, and the toolbar takes the primary color. The string is parsed
     * as is, with no check that it is a web address.
     */
    public static void openURL(final Activity context, final String URL) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(context, Uri.parse(URL));
    }

    /**
     * Starts the activity on the current task with no flags. A non-Activity context can only do
     * this with NEW_TASK, which is not set here.
     */
    public static void startActivity(final Context context, Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        context.startActivity(intent);
    }

    public static void startActivityClearTasks(final Context context, Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        // CLEAR_TASK only takes effect together with NEW_TASK. The target becomes the only
        // activity in its task, so back does not return to the screens that were open before.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void openImageViewer(final String URL, final Context context) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        // The extra keys here must match the ones ImageViewerActivity reads. "URL" is always set.
        intent.putExtra("URL", URL);
        context.startActivity(intent);
    }

    public static void openImageViewerFromCamera(final String URL, final Context context) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("URL", URL);
        // Only the CAMERA flag is added, and only as true. A viewer opened by openImageViewer
        // carries neither this flag nor GALLERY.
        intent.putExtra("CAMERA", true);
        context.startActivity(intent);
    }

    public static void openImageViewerFromGallery(final String URL, final Context context) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("URL", URL);
        // Only the GALLERY flag is added, and only as true, so it is never combined with CAMERA by
        // these helpers.
        intent.putExtra("GALLERY", true);
        context.startActivity(intent);
    }

    /**
     * The private constructor keeps the class from being instantiated or subclassed, so it is used
     * only through its static methods.
     */
    private ViewCommonFunctions() {

    }
}
