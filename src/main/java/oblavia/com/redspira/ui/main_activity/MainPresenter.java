/*
 * Handles sign-in, sign-up, password recovery and the app language for the main screen. Each
 * network call runs on an IO thread, delivers its result on the main thread, and reports progress
 * and errors through the view and ViewCommonFunctions dialogs. A successful login caches the token
 * and profile in shared preferences through the connector. It then fetches the Firebase instance
 * id and sends it to the server, and only after that does the view get onLogin. Sign-up gets the
 * Firebase token first, registers with it, stores the basic profile and then runs the login chain.
 * setLanguage reduces the stored code to "es" or "en" and applies it to a context's resources
 * through setLocale.
 */
package oblavia.com.redspira.ui.main_activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AlertDialog;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.model.AirQualityIndexModel;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.GenericObjectResponse;
import oblavia.com.redspira.data.model.LanguageModel;
import oblavia.com.redspira.data.model.Token;
import oblavia.com.redspira.data.model.User;
import oblavia.com.redspira.util.NetworkUtil;
import oblavia.com.redspira.util.SharedPreferencesConnector;
import oblavia.com.redspira.util.ViewCommonFunctions;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every context lookup goes through the view, so the view has to be able to supply a context from
 * the constructor onward.
 */
public class MainPresenter implements MainContract.Presenter {

    private MainContract.View view;
    private DataManager dataManager;
    private SharedPreferencesConnector connector;

    /**
     * The view must be assigned before the next two lines, because getAppContext reads it and
     * would otherwise throw a NullPointerException.
     */
    public MainPresenter(MainContract.View view) {
        this.view = view;
        dataManager = new DataManager(getAppContext());
        connector = SharedPreferencesConnector.getInstance(getAppContext());
    }

    /**
     * When offline, nothing is sent and no progress is shown. Otherwise the progress shown here
     * stays up until onError below or until sendDeviceId finishes, so a successful token alone
     * does not hide it.
     */
    @Override
    public void login(String email, String password, final boolean fromSignUp, final AlertDialog loginRegisterDialog, final AlertDialog loginDialog) {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            view.showProgress("Iniciando sesión...");
            dataManager.login(email, password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericObjectResponse<Token>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideProgress();
                            e.printStackTrace();
                            // HTTP 401 shows the unknown-user message and 400 shows the
                            // wrong-password message. Any other HTTP code, and any non-HTTP
                            // failure such as a dropped connection, falls to the generic error
                            // dialog.
                            if (e instanceof HttpException) {
                                switch (((HttpException) e).code()) {
                                    case 401:
                                        ViewCommonFunctions.showAlertDialogInformative(getAppContext(), getAppContext().getString(R.string.error), "El usuario ingresado no existe. Verifique el correo que registró.");
                                        break;
                                    case 400:
                                        ViewCommonFunctions.showAlertDialogInformative(getAppContext(), getAppContext().getString(R.string.error), "La contraseña ingresada es incorrecta. Intente de nuevo.");
                                        break;
                                    default:
                                        ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                                        break;
                                }
                            } else {
                                ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                            }
                        }

                        @Override
                        public void onNext(GenericObjectResponse<Token> tokenGenericObjectResponse) {
                            // The full profile sync runs only when no preferences have been saved
                            // yet and this call did not come from sign-up. In every other case
                            // only the session fields in the else branch are written, and any
                            // language, index, country and municipality already stored are left as
                            // they were.
                            if (connector != null) {
                                if (!connector.readBoolean(R.string.preferences_saved) && !fromSignUp) {
                                    // clearJSON runs before any of the writes below, so it cannot
                                    // remove the values this branch is about to store.
                                    connector.clearJSON();
                                    connector.writeBoolean(R.string.walkthrough_seen, true);
                                    connector.writeString(R.string.user_email, email);
                                    connector.writeString(R.string.token, tokenGenericObjectResponse.getData().getAccessToken());
                                    connector.writeString(R.string.user_name, tokenGenericObjectResponse.getData().getUser().getFullName());
                                    connector.writeString(R.string.user_real_full_name, tokenGenericObjectResponse.getData().getUser().getFullName());
                                    connector.writeString(R.string.user_id, String.valueOf(tokenGenericObjectResponse.getData().getUser().getId()));
                                    connector.writeBoolean(R.string.credential, true);
                                    connector.writeBoolean(R.string.preset, false);
                                    // Preferences count as unsaved only when all four of index,
                                    // language, country and municipality are null. If even one is
                                    // present, all four are passed to writeJSON, including any
                                    // that are null.
                                    if (tokenGenericObjectResponse.getData().getUser().getAirQualityIndexModel() == null && tokenGenericObjectResponse.getData().getUser().getLanguage() == null && tokenGenericObjectResponse.getData().getUser().getCountry() == null && tokenGenericObjectResponse.getData().getUser().getMunicipality() == null) {
                                        connector.writeBoolean(R.string.preferences_saved, false);
                                    } else {
                                        connector.writeBoolean(R.string.preferences_saved, true);
                                        connector.writeJSON(R.string.user_language, tokenGenericObjectResponse.getData().getUser().getLanguage());
                                        // The language is read back from the JSON just stored. No
                                        // language, or any variable name other than "es"
                                        // (case-insensitive), falls back to "en".
                                        LanguageModel language = connector.readJSON(LanguageModel.class, R.string.user_language);
                                        if (language != null && language.getVariableName().equalsIgnoreCase("es")) {
                                            connector.writeString(R.string.language, "es");
                                            connector.writeString(R.string.picked_language, "es");
                                        } else {
                                            connector.writeString(R.string.language, "en");
                                            connector.writeString(R.string.picked_language, "en");
                                        }
                                        connector.writeJSON(R.string.user_airIndex, tokenGenericObjectResponse.getData().getUser().getAirQualityIndexModel());
                                        // No index model keeps the default method, "ICARS".
                                        AirQualityIndexModel airIndex = tokenGenericObjectResponse.getData().getUser().getAirQualityIndexModel();
                                        connector.writeString(R.string.picked_calc_method, airIndex != null ? airIndex.getVariableName() : "ICARS");
                                        connector.writeJSON(R.string.user_country, tokenGenericObjectResponse.getData().getUser().getCountry());
                                        connector.writeJSON(R.string.user_municipality, tokenGenericObjectResponse.getData().getUser().getMunicipality());
                                    }
                                } else {
                                    // Same session fields as the sync branch, but without
                                    // clearJSON, so earlier stored JSON survives a sign-up login
                                    // or a repeat login.
                                    connector.writeBoolean(R.string.walkthrough_seen, true);
                                    connector.writeString(R.string.user_email, email);
                                    connector.writeString(R.string.token, tokenGenericObjectResponse.getData().getAccessToken());
                                    connector.writeString(R.string.user_name, tokenGenericObjectResponse.getData().getUser().getFullName());
                                    connector.writeString(R.string.user_real_full_name, tokenGenericObjectResponse.getData().getUser().getFullName());
                                    connector.writeString(R.string.user_id, String.valueOf(tokenGenericObjectResponse.getData().getUser().getId()));
                                    connector.writeBoolean(R.string.credential, true);
                                    connector.writeBoolean(R.string.preset, false);
                                }
                            }
                            // Runs after either branch. The login only counts as finished for the
                            // view once the device id has been sent.
                            getDeviceId(loginRegisterDialog, loginDialog);
                        }
                    });
        } else {
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }
    }

    /**
     * The asynchronous instance id is tried first. On failure, the direct getToken call is used
     * instead, so sendDeviceId is reached on both outcomes.
     */
    private void getDeviceId(final AlertDialog loginRegisterDialog, final AlertDialog loginDialog) {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(instanceIdResult -> sendDeviceId(instanceIdResult.getToken(), loginRegisterDialog, loginDialog))
                .addOnFailureListener(e -> sendDeviceId(FirebaseInstanceId.getInstance().getToken(), loginRegisterDialog, loginDialog));
    }

    private void sendDeviceId(String deviceId, final AlertDialog loginRegisterDialog, final AlertDialog loginDialog) {
        // Offline here means the login already succeeded and its progress is still showing, so it
        // is hidden before the dialog appears, unlike the offline path in login.
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            dataManager.sendDeviceId(deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<User>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // At this point the credentials are already stored in preferences, but onLogin
                    // is never called and both dialogs stay open.
                    view.hideProgress();
                    e.printStackTrace();
                    ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                }

                @Override
                public void onNext(User user) {
                    view.hideProgress();
                    // The dialogs are dismissed and onLogin fires only after the device id is
                    // accepted. Any failure leaves both dialogs open. The login screen has none.
                    if (loginDialog != null) loginDialog.dismiss();
                    if (loginRegisterDialog != null) loginRegisterDialog.dismiss();
                    view.onLogin();
                }
            });
        } else {
            view.hideProgress();
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }
    }

    /**
     * Registration waits for the Firebase token, so no progress appears until the instance id task
     * completes, whether it succeeds or fails.
     */
    @Override
    public void signUp(String firstName, String lastName, String email, String password, final AlertDialog loginRegisterDialog, final AlertDialog registerDialog) {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(instanceIdResult -> signUp(firstName, lastName, email, password, instanceIdResult.getToken(), loginRegisterDialog, registerDialog))
                .addOnFailureListener(e -> signUp(firstName, lastName, email, password, FirebaseInstanceId.getInstance().getToken(), loginRegisterDialog, registerDialog));

    }

    /**
     * Transport failures reach onError. A response that arrives but is not 2xx, per
     * Response.isSuccessful, also gets the generic dialog, and only a 2xx shows the confirmation
     * toast.
     */
    @Override
    public void recoverPassword(String email, AlertDialog loginRegisterDialog, AlertDialog loginDialog) {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            view.showProgress("Mandando correo…");
            dataManager.sendPasswordEmail(email).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response<User>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            view.hideProgress();
                            ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                        }

                        @Override
                        public void onNext(Response<User> userResponse) {
                            view.hideProgress();
                            if (userResponse.isSuccessful()) {
                                ViewCommonFunctions.showLongToast(getAppContext(), R.string.email_password_sent);
                            } else {
                                ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                            }
                        }
                    });
        } else {
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }

    }

    /**
     * The code is persisted under the language key before being applied. Locale.forLanguageTag
     * turns "es" into a Spanish locale with no region. The configuration is then pushed into the
     * given context's resources on both SDK paths, and the same Configuration object is returned.
     */
    @Override
    public Configuration setLocale(String lang, Context context) {
        connector.writeString(R.string.language, lang);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        config.setLocale(Locale.forLanguageTag(lang));
        // VERSION_CODES.N is API 24, so this branch covers API 25 and later. Both branches end in
        // updateConfiguration on the same resources.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            context.createConfigurationContext(config);
            resources.getDisplayMetrics().setTo(metrics);
            resources.updateConfiguration(config, metrics);
        } else {
            resources.updateConfiguration(config, metrics);
        }
        return config;
    }

    /**
     * With no stored code the app defaults to "es". A stored "es" is kept, and any other code, for
     * example "fr" or "en", becomes "en". Both language and picked_language are written before the
     * locale is applied, and setLocale writes the language key once more.
     */
    @Override
    public void setLanguage(Context context) {
        // This null check is required, because a switch on a null String throws a
        // NullPointerException.
        if (connector.readString(R.string.language) == null) {
            connector.writeString(R.string.language, "es");
            connector.writeString(R.string.picked_language, "es");
            changeGlobalLanguage("es", context);
        } else {
            switch (connector.readString(R.string.language)) {
                case "es":
                    connector.writeString(R.string.language, "es");
                    connector.writeString(R.string.picked_language, "es");
                    changeGlobalLanguage("es", context);
                    break;
                default:
                    connector.writeString(R.string.language, "en");
                    connector.writeString(R.string.picked_language, "en");
                    changeGlobalLanguage("en", context);
                    break;
            }
        }
    }

    /**
     * If the context or its resources are null, it returns null and applies no locale, while the
     * code setLanguage just stored stays in preferences.
     */
    Configuration changeGlobalLanguage(String lang, Context context) {
        if (context != null && context.getResources() != null) {
            return setLocale(lang, context);
        }
        return null;
    }

    /**
     * Besides names, email, password and the device token, every other field is sent as the fixed
     * values given here. On a 2xx the returned profile is stored, and then login runs with
     * fromSignUp true, so it writes only the session fields. registerDialog goes into login's
     * loginDialog slot, so it is dismissed once the device id is accepted.
     */
    private void signUp(String firstName, String lastName, String email, String password, String token, final AlertDialog loginRegisterDialog, final AlertDialog registerDialog) {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            view.showProgress("Registrando usuario...");
            dataManager.signUp(email, password, token, null, "", firstName, lastName,
                    "1", "", "", "2", "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response<User>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideProgress();
                            ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                        }

                        @Override
                        public void onNext(Response<User> userResponse) {
                            view.hideProgress();
                            if (userResponse.isSuccessful()) {
                                if (connector != null) {
                                    // body() is used without a null check and is assumed present
                                    // on any 2xx.
                                    connector.writeString(R.string.user_id, String.valueOf(userResponse.body().getId()));
                                    connector.writeString(R.string.user_email, userResponse.body().getEmail());
                                    connector.writeString(R.string.user_name, userResponse.body().getUsername());
                                    connector.writeString(R.string.user_image, userResponse.body().getImage());
                                    connector.writeString(R.string.user_real_name, userResponse.body().getName());
                                    connector.writeString(R.string.user_real_ap, userResponse.body().getLastName());
                                }
                                login(email, password, true, loginRegisterDialog, registerDialog);
                            } else if (userResponse.code() >= 400 && userResponse.code() < 500) {
                                try {
                                    if (userResponse.errorBody() != null) {
                                        // errorBody().string() consumes the stream, so the body
                                        // can be read only once and is parsed directly here.
                                        JSONObject jsonObject = new JSONObject(userResponse.errorBody().string());
                                        ViewCommonFunctions.showAlertDialogInformative(getAppContext(), getAppContext().getString(R.string.error), jsonObject.getString("message"));
                                    } else {
                                        ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                                    }
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                    ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                                }
                            } else {
                                // Covers 5xx and any other code that is neither 2xx nor 4xx.
                                ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                            }
                        }
                    });
        } else {
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }
    }

    /**
     * Every dialog, toast, preference lookup and the DataManager in this presenter get their
     * context through this one delegation to the view.
     */
    @Override
    public Context getAppContext() {
        return view.getAppContext();
    }
}
