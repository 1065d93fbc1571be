/*
 * Registers a new user in two requests, then lets the view log in. signup first gets a Firebase
 * instance-id token, falling back to the synchronous getter if that lookup fails. It passes the
 * token to signUp, which posts the form through DataManager; on success the returned profile is
 * stored through SharedPreferencesConnector. getToken then logs in with the same email and
 * password to fetch an access token, saves it with several flags and calls view.login(). Both
 * requests run on the io scheduler and report back on the main thread.
 */
package oblavia.com.redspira.ui.login_signup.signup;

import android.content.Context;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.GenericObjectResponse;
import oblavia.com.redspira.data.model.Token;
import oblavia.com.redspira.data.model.User;
import oblavia.com.redspira.util.NetworkUtil;
import oblavia.com.redspira.util.SharedPreferencesConnector;
import oblavia.com.redspira.util.ViewCommonFunctions;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignupPresenter implements SignupContract.Presenter {
    private DataManager dataManager;
    private SignupContract.View view;
    /**
     * Obtained once in the constructor; every write is skipped when it is null.
     */
    private SharedPreferencesConnector connector;

    public SignupPresenter(SignupContract.View view) {
        this.view = view;
        // Both lines read the context from view, so view must already be assigned.
        this.dataManager = new DataManager(getAppContext());
        connector = SharedPreferencesConnector.getInstance(getAppContext());
    }

    @Override
    public void signup(String name, String lastName, String email, String password) {
        // The request runs only inside these callbacks, so nothing is sent until the token lookup
        // has finished, whichever way it ends.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            String newToken = instanceIdResult.getToken();
            signUp(name, lastName, email, password, newToken);
        }).addOnFailureListener(e -> {
            // On failure, the synchronous getter supplies whatever token is available, so sign-up
            // still goes ahead.
            String normalToken = FirebaseInstanceId.getInstance().getToken();
            signUp(name, lastName, email, password, normalToken);
        });
    }

    private void signUp(String name, String lastName, String email, String password, String token) {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            view.showProgressDialog("Registrando usuario...");
            // Only email, password, token, name and last name come from the user; the remaining
            // arguments are fixed values sent on every sign-up.
            dataManager.signUp(email, password, token, null, "", name, lastName, "1", "", "", "2","").
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Subscriber<Response<User>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The stream emits Response, so HTTP error statuses arrive in onNext;
                            // onError sees failures such as no connection.
                            view.hideProgressDialog();
                            ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                        }

                        @Override
                        public void onNext(Response<User> userResponse) {
                            view.hideProgressDialog();
                            if (userResponse.isSuccessful()) {
                                if (connector != null) {
                                    // Saves the id, email, username, image, name and last name
                                    // from the sign-up reply under their string-resource keys.
                                    connector.writeString(R.string.user_id, String.valueOf(userResponse.body().getId()));
                                    connector.writeString(R.string.user_email, userResponse.body().getEmail());
                                    connector.writeString(R.string.user_name, userResponse.body().getUsername());
                                    connector.writeString(R.string.user_image, userResponse.body().getImage());
                                    connector.writeString(R.string.user_real_name, userResponse.body().getName());
                                    connector.writeString(R.string.user_real_ap, userResponse.body().getLastName());
                                }

                                //En Signup yo no obtengo token así que desde este momento hago login y obtengo el token y ya lo escribo ahí
                                getToken(email, password);
                            } else if (userResponse.code() >= 400 && userResponse.code() < 500) {

                                // A 4xx body is read as JSON and its message field is shown. For
                                // example, a 422 with a message shows that text, while a 500, or a
                                // body without a message field, gets the generic dialog.
                                try {
                                    if (userResponse.errorBody() != null) {
                                        // string() reads the body once. An unreadable body or
                                        // invalid JSON throws and is caught below.
                                        JSONObject jsonObject = new JSONObject(userResponse.errorBody().string());
                                        ViewCommonFunctions.showAlertDialogInformative(getAppContext(), getAppContext().getString(R.string.error), jsonObject.getString("message"));
                                    } else
                                        ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                    ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                                }

                            } else ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                        }
                    });
        } else {
            // Without a connection nothing is sent and no progress dialog appears.
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }
    }

    @Override
    public Context getAppContext() {
        return view.getAppContext();
    }

    /**
     * Shows its own progress dialog and runs the login request. onNext writes the session values
     * and onError turns HTTP codes into messages.
     */
    private void getToken(String email, String password) {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            view.showProgressDialog(getAppContext().getString(R.string.login_progress));
            dataManager.login(email, password).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Subscriber<GenericObjectResponse<Token>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideProgressDialog();
                            e.printStackTrace();

                            if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                switch (httpException.code()) {
                                    case 401:
                                        view.showDialog(getAppContext().getString(R.string.error), "El usuario ingresado no existe. Verifique el correo que registró.");
                                        break;
                                    case 400:
                                        view.showDialog(getAppContext().getString(R.string.error), "La contraseña ingresada es incorrecta. Intente de nuevo.");
                                        break;
                                    default:
                                        ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                                        break;
                                }
                            } else ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                        }

                        @Override
                        public void onNext(GenericObjectResponse<Token> response) {
                            // Overwrites the user_email, user_name and user_id values that signUp
                            // stored, using the login reply, with user_name now set to the full
                            // name. It also sets walkthrough_seen and credential to true and
                            // preset to false.
                            if (connector != null) {
                                connector.writeBoolean(R.string.walkthrough_seen, true);
                                connector.writeString(R.string.user_email, email);
                                connector.writeString(R.string.token, response.getData().getAccessToken());
                                connector.writeString(R.string.user_name, response.getData().getUser().getFullName());
                                connector.writeString(R.string.user_real_full_name, response.getData().getUser().getFullName());
                                connector.writeString(R.string.user_id, String.valueOf(response.getData().getUser().getId()));
                                connector.writeBoolean(R.string.credential, true);
                                connector.writeBoolean(R.string.preset, false);
                            }
                            // login() starts MainActivity with the task cleared, ending the
                            // sign-up flow.
                            view.login();
                        }
                    });
        } else {
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }
    }
}
