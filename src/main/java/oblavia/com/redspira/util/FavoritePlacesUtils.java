/*
 * Orders a list of favorite places by an id order kept in shared preferences, and saves the merged
 * order back. Stored ids that still occur in the list come first, in stored order, then ids new to
 * the list, in list order. This comma-separated string is written back. The places are then picked
 * by id in that order, and any place whose id is not in it is appended.
 */
package oblavia.com.redspira.util;

import android.content.Context;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.model.FavoritePlace;

import java.util.ArrayList;
import java.util.List;

public class FavoritePlacesUtils {

    private FavoritePlacesUtils(){}

    public static List<FavoritePlace> orderFavorites(List<FavoritePlace> places, Context context){
        SharedPreferencesConnector connector = SharedPreferencesConnector.getInstance(context);
        String favoritesOrdered = null;
        String favoritesOrderedString = "";
        String favoritesOrderedStringModified = "";

        if(connector != null){
            // Null when no order has been saved yet, which sends the method down the first-run
            // branch below.
            favoritesOrdered = connector.readString(R.string.favorites_order);
        }

        // The places list must not be empty: the id string would then be "" and substring(0, -1)
        // below throws StringIndexOutOfBoundsException.
        for(FavoritePlace f : places){
            favoritesOrderedString +=(f.getId()+",");
        }
        //remove last ','
        favoritesOrderedString = favoritesOrderedString.substring(0,favoritesOrderedString.length()-1);

        if(favoritesOrdered != null && !favoritesOrdered.isEmpty()){
            String[] ordered = favoritesOrdered.split(",");
            String[] unordered = favoritesOrderedString.split(",");
            List<String> aux = new ArrayList<>();
            boolean flag;

            // Example: stored "3,1,7" and place ids 1,5,3 give [3,1] here, then 5 is appended
            // below, so "3,1,5" is saved and the stale id 7 is dropped.
            for (String favorite : ordered){
                for(String f : unordered){
                    if(favorite.equalsIgnoreCase(f)){
                        aux.add(f);
                        break;
                    }
                }
            }

            // Ids in the current list but absent from the stored order keep their list order at
            // the end.
            for(String f : unordered){
                flag = true;
                for(String s : ordered){
                    if(f.equalsIgnoreCase(s)){
                        flag = false;
                        break;
                    }
                }
                if(flag){
                    aux.add(f);
                }
            }

            for(String f : aux){
                favoritesOrderedStringModified += (f+",");
            }

            //Remove last ','
            favoritesOrderedStringModified = favoritesOrderedStringModified.substring(0,favoritesOrderedStringModified.length()-1);
            favoritesOrderedString = favoritesOrderedStringModified;

            if(connector != null){
                // The saved order now holds only ids present in this call's list.
                connector.writeString(R.string.favorites_order,favoritesOrderedString);
            }

        } else {
            // First run: the list's own order becomes the stored order.
            if(connector != null){
                connector.writeString(R.string.favorites_order,favoritesOrderedString);
            }
        }

        String[] idsFavorites = favoritesOrderedString.split(",");
        List<FavoritePlace> aux = new ArrayList<>();

        //Search for FavoritePlace and add them to the List to be displayed
        for(String f : idsFavorites){
            for(FavoritePlace p : places){
                // Ids are compared as the same String.valueOf form that built the id string.
                if(f.equalsIgnoreCase(String.valueOf(p.getId()))){
                    aux.add(p);
                    break;
                }
            }
        }

        //Add the rest from the response
        for(FavoritePlace p : places){
            // Appends any place whose id did not match an entry in the order string.
            boolean flag = true;
            for(String f : idsFavorites){
                if(String.valueOf(p.getId()).equalsIgnoreCase(f)){
                    flag = false;
                    break;
                }
            }
            if(flag){
                aux.add(p);
            }
        }

        return aux;
    }
}
