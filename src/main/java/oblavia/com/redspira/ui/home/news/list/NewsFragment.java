/*
 * Shows the news list and acts as the View for NewsPresenter. onCreateView binds the views and
 * creates the presenter, onViewCreated asks for the first load with a progress dialog, and a swipe
 * asks for a reload without one. Loaded articles are split into three lists that feed a
 * NewsAdapter, and tapping an article opens NewsDetailActivity with that article as an extra.
 */
package oblavia.com.redspira.ui.home.news.list;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.model.Article;
import oblavia.com.redspira.ui.home.news.detail.NewsDetailActivity;
import oblavia.com.redspira.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends Fragment implements NewsContract.View, SwipeRefreshLayout.OnRefreshListener {

    private NewsContract.Presenter presenter;
    private ProgressDialog progressDialog;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // Binding has to come before the next line, which uses refresh_layout.
        ButterKnife.bind(this, view);
        refresh_layout.setOnRefreshListener(this);
        // The presenter is created after binding because its constructor asks this fragment for a
        // context; a new one is made each time the view is recreated.
        presenter = new NewsPresenter(this);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // false makes the presenter show the progress dialog, since this load does not come from a
        // swipe.
        presenter.getArticles(false);
    }

    @Override
    public void showNews(ArrayList<Article> articles) {
        if (articles != null && !articles.isEmpty()) {
            ListUtil.separarEnPartes(articles);

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        }
    }

    @Override
    public void showArticles(List<Article> articles) {
        // A null or empty result leaves the list showing what it showed before.
        if (articles != null && !articles.isEmpty()) {
            List<List<Article>> articlesList = ListUtil.separarEnPartes(articles);

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));

            // The split must yield at least three lists, or get(2) throws; the first list sets the
            // number of rows.
            NewsAdapter adapter = new NewsAdapter(articlesList.get(0), articlesList.get(1), articlesList.get(2), getAppContext());
            adapter.setCallBack(new NewsAdapter.CallBack() {
                @Override
                public void onClickListener(Article article) {
                    // The article goes into the Intent as an extra, so Article must be Parcelable
                    // or Serializable for putExtra to accept it.
                    Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                    intent.putExtra("article", article);
                    startActivity(intent);
                }
            });
            // Each load sets a new adapter in place of the old one, so a reload redraws the whole
            // list.
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(getResources().getString(R.string.progress_dialog_title));
        progressDialog.setMessage("Recuperando noticias…");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog cannot be cancelled by the user, so it stays on screen until
        // hideProgressDialog dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        // The null check allows hiding before any dialog was shown. A reload's spinner stops
        // here too, whatever the reload gave.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        refresh_layout.setRefreshing(false);
    }

    @Override
    public void showDialog(String title, String description) {
        // The dialog is built on the fragment's context, so the fragment must still be attached
        // when this runs.
        AlertDialog.Builder send_dialog = new AlertDialog.Builder(getAppContext());
        send_dialog.setTitle(title);
        send_dialog.setMessage(description)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, id) -> dialog.dismiss());
        AlertDialog alert = send_dialog.create();
        alert.show();
    }

    @Override
    public Context getAppContext() {
        return getContext();
    }

    @Override
    public void onRefresh() {
        // true skips the progress dialog; the swipe spinner shows progress instead, and
        // hideProgressDialog stops it.
        presenter.getArticles(true);
    }
}
