package oblavia.com.redspira.util;

import android.content.Context;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.GenericObjectResponse;
import oblavia.com.redspira.data.model.Token;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TokenAuthenticator implements Authenticator {

    private DataManager dataManager;
    private SharedPreferencesConnector connector;

    /**
     * OkHttp calls authenticate after a 401 response and retries the request that is returned.
     */
    public TokenAuthenticator(Context context) {
        this.dataManager = new DataManager(context);
        this.connector = SharedPreferencesConnector.getInstance(context);
    }

    @Override
    public Request authenticate(Route route, Response response) {
        // The atomic reference hands the token from the main thread back to this one; a failure
        // hands back null.
        final AtomicReference<String> newToken = new AtomicReference<>("");
            Observable<GenericObjectResponse<Token>> observable;
            String refreshToken = connector.readString(R.string.refresh_token);
            // With a stored refresh token the token is refreshed; otherwise a new one is fetched.
            if(refreshToken != null){
                observable = dataManager.refreshToken();
            } else {
                observable = dataManager.getToken();
            }
            observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericObjectResponse<Token>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            newToken.set(null);
                        }

                        @Override
                        public void onNext(GenericObjectResponse<Token> getTokenResponse) {
                            String token = getTokenResponse.getData().getAccessToken();
                            String refresh = getTokenResponse.getData().getRefreshToken();
                            newToken.set(token);
                            if (refresh != null) {
                                connector.writeString(R.string.refresh_token, refresh);
                            }
                            connector.writeString(R.string.token, token);
                        }
                    });

            // Blocks until onNext stores the token or onError gives up. Both are delivered on the
            // main thread, so authenticate must never run there, or this loop never ends.
            while ("".equals(newToken.get())){
                //wait for new token
            }
            // Without a token OkHttp gives up and returns the 401 to the caller.
            if (newToken.get() == null) {
                return null;
            }
            // header replaces any existing Authorization value on the retried request.
            return response.request().newBuilder()
                    .header("Authorization", "Bearer "+ newToken.get())
                    .build();
    }
}
