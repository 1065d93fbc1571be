/*
 * Defines both sides of the news list screen. The View shows articles, a blocking progress dialog
 * and alert dialogs, and it supplies a context. The Presenter loads articles on request, and
 * onRefresh tells a pull-to-refresh reload apart from the first load.
 */
package oblavia.com.redspira.ui.home.news.list;

import android.content.Context;

import oblavia.com.redspira.data.model.Article;

import java.util.ArrayList;
import java.util.List;

public interface NewsContract {

    interface View {

        void showNews(ArrayList<Article> articles);

        void showArticles(List<Article> articles);

        void showProgressDialog();

        void hideProgressDialog();

        void showDialog(String title, String description);

        Context getAppContext();
    }

    interface Presenter {

        void getArticles(boolean onRefresh);

        Context getAppContext();
    }
}
