/*
 * Pairs the favorite places screen with its presenter. The presenter loads and deletes favorites
 * and drives the view's progress, empty and list states, and both sides expose an application
 * context.
 */
package oblavia.com.redspira.ui.favorite_places;

import android.content.Context;

import oblavia.com.redspira.data.model.FavoritePlace;

import java.util.List;

public interface FavoritePlaceContract {

    interface View {

        void hideProgressDialog();

        void showProgressDialog();

        void showEmptyState();

        void showFavoritePlaces(List<FavoritePlace> favoritePlaces);

        void restoreFavoritePlace();

        Context getAppContext();
    }

    interface Presenter {

        void getFavoritePlaces(boolean isRefresh);

        void deleteFavoritePlace(FavoritePlace favoritePlace);

        Context getAppContext();
    }
}
