/*
 * Shows the signed-in user's favorite places as a list and lets them add, open, reorder and delete
 * places. onCreateView builds the presenter, and onViewCreated reads a credential flag from shared
 * preferences: if it is set, the add button, pull-to-refresh, drag and swipe handling are turned
 * on and the first load is requested; otherwise a login/register dialog is shown. The presenter
 * answers through the contract methods: showFavoritePlaces, showEmptyState, the progress dialog
 * calls and restoreFavoritePlace. Swiped places wait in pendingDeletes behind an undo snackbar,
 * and the presenter is asked to delete them only when a snackbar closes. Add, item and reminders
 * clicks go to the host's OnAddFavoritePlaceListener, which must be set before the view is
 * created.
 */
package oblavia.com.redspira.ui.favorite_places;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.LoginRegisterListener;
import oblavia.com.redspira.data.model.Area;
import oblavia.com.redspira.data.model.FavoritePlace;
import oblavia.com.redspira.data.model.ReminderTemp;
import oblavia.com.redspira.ui.favorite_places.alert_welcome.WelcomeFlagDialog;
import oblavia.com.redspira.util.SharedPreferencesConnector;
import oblavia.com.redspira.util.ViewCommonFunctions;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class FavoritePlacesFragment extends Fragment implements FavoritePlaceContract.View, FavoritePlaceAdapter.OnFavoriteClickListener {

    /**
     * Set by the host through setListener; the add, item and reminders handlers call it with no
     * null check, so it must be set before any of those clicks.
     */
    private OnAddFavoritePlaceListener listener;
    /**
     * Handed to the login/register dialog when no credential is stored; nothing else in this class
     * calls it.
     */
    private LoginRegisterListener loginRegisterListener;
    /**
     * Replaced by each showFavoritePlaces call. Swipe, drag and restoreFavoritePlace all use it,
     * so they only work once a list has been shown.
     */
    private FavoritePlaceAdapter favoritePlaceAdapter;

    @BindView(R.id.recyclerReports)
    protected RecyclerView recyclerView;
    @BindView(R.id.fabAddNewReport)
    FloatingActionButton fabAddNewZone;
    @BindView(R.id.swipeRefreshLayoutReports)
    SwipeRefreshLayout swipeRefreshLayoutFavPlaces;
    @BindView(R.id.coordLayoutReports)
    CoordinatorLayout coordLayoutFavPlaces;
    @BindView(R.id.favoritePlacesEmpty)
    AppCompatTextView emptyState;
    @BindView(R.id.nestedScrollViewFavorites)
    protected NestedScrollView nestedScrollView;

    /**
     * Holds the same list object that is given to the adapter, so onSwiped's get(position) and
     * onMove's reOrderFavorites read the list the adapter works on.
     */
    private List<FavoritePlace> favoritePlaces = new ArrayList<>();
    /**
     * Kept for undo of the last swipe; every swiped place waits in pendingDeletes until a snackbar
     * closes other than by a newer swipe.
     */
    private FavoritePlace deletedFavoritePlace;
    /**
     * Adapter position of the most recent swipe, used by both the snackbar undo and
     * restoreFavoritePlace together with deletedFavoritePlace.
     */
    private int deletedPosition;
    private List<FavoritePlace> pendingDeletes = new ArrayList<>();
    /**
     * Created in onCreateView, so any refresh, swipe or drag listener can reach it only after the
     * view exists.
     */
    private FavoritePlacePresenter presenter;
    private View mainView;
    private ProgressDialog progressDialog;
    /**
     * One Paint is reused for every swipe frame, and its color is set again on each draw.
     */
    private Paint paint = new Paint();

    /**
     * Must be called before the fragment's view is created, because the click handlers call this
     * listener directly.
     */
    public void setListener(OnAddFavoritePlaceListener listener) {
        this.listener = listener;
    }

    public void setLoginRegisterListener(LoginRegisterListener listener) {
        this.loginRegisterListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_favorite_places, container, false);
        ButterKnife.bind(this, mainView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off because the list sits inside a NestedScrollView, which does the
        // scrolling and reports the offsets used by the listener in onViewCreated.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // The presenter is built here rather than in onViewCreated, because onViewCreated and the
        // refresh lambda call it straight away.
        presenter = new FavoritePlacePresenter(this);

        return mainView;
    }

    /**
     * A pull-to-refresh passes true to the presenter, while the first load in onViewCreated passes
     * false.
     */
    private void enableRefresh() {
        swipeRefreshLayoutFavPlaces.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        swipeRefreshLayoutFavPlaces.setOnRefreshListener(() -> presenter.getFavoritePlaces(true));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getInstance can return null here. Both a null connector and a missing credential fall
        // through to the same login prompt with refresh turned off.
        SharedPreferencesConnector sharedPrefsConn = SharedPreferencesConnector.getInstance(getAppContext());

        if (sharedPrefsConn != null) {
            if (sharedPrefsConn.readBoolean(R.string.credential)) {
                fabAddNewZone.show();
                swipeRefreshLayoutFavPlaces.setEnabled(true);
                enableSwipe();
                enableRefresh();

                // The first load runs only on the signed-in path. Its result arrives later through
                // showFavoritePlaces or showEmptyState.
                presenter.getFavoritePlaces(false);

                nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

                    // Scrolling down hides the add button and turns refresh off, also stopping a
                    // spinner that is running; scrolling up shows and turns them on again.
                    if (scrollY > oldScrollY && fabAddNewZone.getVisibility() == View.VISIBLE) {
                        fabAddNewZone.hide();
                        swipeRefreshLayoutFavPlaces.setEnabled(false);
                        swipeRefreshLayoutFavPlaces.setRefreshing(false);
                    } else if (scrollY < oldScrollY && fabAddNewZone.getVisibility() != View.VISIBLE) {
                        fabAddNewZone.show();
                        swipeRefreshLayoutFavPlaces.setEnabled(true);
                    }
                });

                // The welcome dialog appears whenever the welcome flag is unset, and nothing in
                // this class sets that flag.
                if (!sharedPrefsConn.readBoolean(R.string.flags_welcome_check)) {
                    WelcomeFlagDialog welcomeFlagDialog = new WelcomeFlagDialog();
                    welcomeFlagDialog.show(getChildFragmentManager(), "WelcomeFlagDialog");
                }

            } else {
                swipeRefreshLayoutFavPlaces.setEnabled(false);
                ViewCommonFunctions.showLoginRegisterDialog(getAppContext(), loginRegisterListener);
            }

        } else {
            swipeRefreshLayoutFavPlaces.setEnabled(false);
            ViewCommonFunctions.showLoginRegisterDialog(getAppContext(), loginRegisterListener);
        }

    }

    /**
     * Hides the empty state, keeps the list for swipe and drag, and builds a new adapter on every
     * load. Later loads use swapAdapter with false, so the views already on screen are not
     * recycled at once, while the first load sets the adapter directly.
     */
    @Override
    public void showFavoritePlaces(List<FavoritePlace> favoritePlaces) {

        hideEmptyState();

        this.favoritePlaces = favoritePlaces;
        favoritePlaceAdapter = new FavoritePlaceAdapter(getAppContext(), favoritePlaces, this);

        if (recyclerView.getAdapter() != null) {
            recyclerView.swapAdapter(favoritePlaceAdapter, false);
        } else {
            recyclerView.setAdapter(favoritePlaceAdapter);
        }
    }

    /**
     * Stays in effect until the next showFavoritePlaces call makes the list visible again.
     */
    @Override
    public void showEmptyState() {
        emptyState.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    private void hideEmptyState() {
        emptyState.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * A dialog that is already showing is dismissed first, so each load shows only one spinner.
     * The new dialog cannot be cancelled by the user and closes only through hideProgressDialog.
     */
    @Override
    public void showProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            hideProgressDialog();
        }

        progressDialog = new ProgressDialog(getAppContext());
        progressDialog.setTitle(getAppContext().getResources().getString(R.string.wait_loading));
        progressDialog.setMessage(getString(R.string.getting_data));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Also stops the pull-to-refresh spinner, so one call ends a load whether it was started by
     * the dialog or by a pull.
     */
    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        swipeRefreshLayoutFavPlaces.setRefreshing(false);
    }

    /**
     * Uses the same two fields as the snackbar undo, so it can only bring back the most recently
     * swiped place.
     */
    @Override
    public void restoreFavoritePlace() {
        favoritePlaceAdapter.restoreItem(deletedFavoritePlace, deletedPosition);
    }

    @Override
    public Context getAppContext() {
        return getContext();
    }

    private void enableSwipe() {
        // Up and down drag flags route drags to onMove, and LEFT is the only swipe direction, so
        // onSwiped receives only left swipes.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.DOWN | ItemTouchHelper.UP, ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                int itemCount = favoritePlaces.size();

                // The adapter moves the row first, and then the whole list is sent to the
                // presenter so it can store the new order.
                favoritePlaceAdapter.onViewMoved(fromPosition, toPosition);

                presenter.reOrderFavorites(favoritePlaces);

                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();

                if (direction == ItemTouchHelper.LEFT) {

                    // Refresh stays off while deletes are pending. The snackbar's non-consecutive
                    // dismissal sends the pending deletes and turns refresh back on.
                    swipeRefreshLayoutFavPlaces.setEnabled(false);

                    // Example: swipe place A at position 2, then place B at position 0 before A's
                    // snackbar closes. A's snackbar is dismissed as consecutive, so pendingDeletes
                    // is [A, B] and the undo fields hold B at 0. Undo on the second snackbar
                    // restores only B, and its dismissal then deletes A.
                    deletedFavoritePlace = favoritePlaces.get(position);
                    deletedPosition = position;
                    pendingDeletes.add(deletedFavoritePlace);
                    favoritePlaceAdapter.removeItem(position);

                    // The snackbar is anchored to the add button's view, not to the coordinator
                    // field.
                    Snackbar snackbar = Snackbar.make(fabAddNewZone, R.string.favorite_place_deleted, Snackbar.LENGTH_LONG);
                    snackbar.setAction(getAppContext().getString(R.string.undo), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // undo is selected, restore the deleted item
                            favoritePlaceAdapter.restoreItem(deletedFavoritePlace, deletedPosition);
                            // Takes the restored place out of the pending batch so the dismissal
                            // callback does not delete it.
                            pendingDeletes.remove(deletedFavoritePlace);
                        }
                    });
                    snackbar.addCallback(new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar snackbar, int event) {

                            // Undo has already taken its place out of pendingDeletes, and a newer
                            // swipe's snackbar (DISMISS_EVENT_CONSECUTIVE) sends them later. With
                            // nothing pending, refresh is on again.
                            if (event != Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE) {
                                for (FavoritePlace place : pendingDeletes) {
                                    presenter.deleteFavoritePlace(place);
                                }
                                pendingDeletes.clear();
                                swipeRefreshLayoutFavPlaces.setEnabled(true);
                            }
                        }
                    });

                    snackbar.setActionTextColor(Color.YELLOW);
                    snackbar.show();
                }

            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView,
                                    RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                    int actionState, boolean isCurrentlyActive) {
                // Only swipes get the red background and delete icon; drags use the default
                // drawing from super.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

                    View itemView = viewHolder.itemView;
                    // The icon size and its margins are one third of the row height. For a 90 px
                    // row, width is 30, and the icon fills the square from right-60 to right-30
                    // horizontally and from top+30 to bottom-30 vertically.
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    float width = height / 3;

                    // dX is zero or negative for a left swipe, so the background covers the |dX|
                    // pixels the row has uncovered at its right edge.
                    if (!(dX > 0)) {
                        paint.setColor(getContext().getResources().getColor(R.color.MDColor_red_800));
                        RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                        c.drawRect(background, paint);

                        Bitmap icon = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.delete_icon);
                        RectF icon_dest = new RectF((float) itemView.getRight() - 2 * width, (float) itemView.getTop() + width, (float) itemView.getRight() - width, (float) itemView.getBottom() - width);
                        c.drawBitmap(icon, null, icon_dest, paint);
                    }
                }

                // super is called after the background is drawn and applies the dX offset that
                // slides the row over it.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @OnClick(R.id.fabAddNewReport)
    public void onAddNewZoneClicked() {
        // The areas of the places already in the list go to the host along with the add request.
        List<Area> areas = new ArrayList<>();

        for (FavoritePlace place : favoritePlaces) {
            areas.add(place.getArea());
        }

        listener.onAddFavoriteClickListener(areas);
    }

    @Override
    public void onFavoriteClick(String areaId) {
        listener.onFavoriteClick(areaId);
    }

    @Override
    public void onRemindersClick(String areaId, String areaName, List<ReminderTemp> reminderTemps) {

        List<ReminderTemp> temps = reminderTemps;

        // A null reminders list is replaced with an empty one, so the host never receives null.
        if (temps == null) {
            temps = new ArrayList<>();
        }

        listener.onSeeRemindersClick(areaId, areaName, temps);
    }

    /**
     * Implemented by the host that shows this fragment, and registered through setListener.
     */
    public interface OnAddFavoritePlaceListener {
        void onAddFavoriteClickListener(List<Area> areas);

        void onFavoriteClick(String areaId);

        void onSeeRemindersClick(String areaId, String areaName, List<ReminderTemp> reminderTemps);
    }
}
