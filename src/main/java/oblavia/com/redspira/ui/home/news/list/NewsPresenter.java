/*
 * Loads articles for a NewsContract.View through DataManager, running the request on an IO thread
 * and delivering the result on the main thread. Each result hides the progress UI and passes its
 * data to showArticles, while an error only hides it. The view must be able to supply a context
 * when the presenter is built.
 */
package oblavia.com.redspira.ui.home.news.list;

import android.content.Context;

import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.Article;
import oblavia.com.redspira.data.model.GenericListResponse;
import oblavia.com.redspira.util.SharedPreferencesConnector;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsPresenter implements NewsContract.Presenter {

    private NewsContract.View view;
    private DataManager dataManager;
    private SharedPreferencesConnector connector;

    NewsPresenter(NewsContract.View view){
        this.view = view;
        // view is assigned before these calls because getAppContext reads it.
        this.dataManager = new DataManager(getAppContext());
        connector = SharedPreferencesConnector.getInstance(getAppContext());
    }

    @Override
    public void getArticles(boolean onRefresh) {
        if (!onRefresh) {
            // Only the first load shows the blocking dialog; a refresh relies on the swipe
            // spinner, and both are cleared through hideProgressDialog.
            view.showProgressDialog();
        }
        dataManager.getArticles().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GenericListResponse<Article>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error is only printed to the log: the user sees no dialog, and the list
                // keeps its current items.
                e.printStackTrace();
                view.hideProgressDialog();
            }

            @Override
            public void onNext(GenericListResponse<Article> response) {
                view.hideProgressDialog();
                view.showArticles(response.getData());
            }
        });
    }

    @Override
    public Context getAppContext() {
        return view.getAppContext();
    }
}
