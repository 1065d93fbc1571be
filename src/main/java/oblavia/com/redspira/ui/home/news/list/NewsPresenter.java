package oblavia.com.redspira.ui.home.news.list;

import android.content.Context;

import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.util.SharedPreferencesConnector;

/**
 * Presenter for the news list. Its context always comes from the view.
 */
public class NewsPresenter implements NewsContract.Presenter {

    private NewsContract.View view;
    private DataManager dataManager;
    private SharedPreferencesConnector connector;

    NewsPresenter(NewsContract.View view){
        this.view = view;
        // view has to be assigned first, because getAppContext reads it.
        this.dataManager = new DataManager(getAppContext());
        connector = SharedPreferencesConnector.getInstance(getAppContext());
    }

    @Override
    public void getArticles(boolean onRefresh) {
    }

    @Override
    public Context getAppContext() {
        return view.getAppContext();
    }
}
