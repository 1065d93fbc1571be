/*
 * Splits a list round-robin into three sublists, and builds the four pollutant entries for the
 * context menu.
 */
package oblavia.com.redspira.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import oblavia.com.redspira.R;

import com.yalantis.contextmenu.lib.MenuObject;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {

    /**
     * Deals items into three lists in turn, so [a,b,c,d,e] becomes [a,d], [b,e], [c]. The result
     * always has exactly three lists, some empty when the input has fewer than three items or is
     * empty.
     */
    public static <T> List<List<T>> separarEnPartes(List<T> originalList) {
        // Crear una lista de listas para almacenar las partes
        List<List<T>> partes = new ArrayList<>();

        // Inicializar tres listas vacías
        for (int i = 0; i < 3; i++) {
            partes.add(new ArrayList<>());
        }
        int indice = 0;
        for (int i = 0; i < originalList.size(); i++) {
            if (indice == 0) {
                partes.get(0).add(originalList.get(i));
            } else if (indice == 1) {
                partes.get(1).add(originalList.get(i));
            } else {
                partes.get(2).add(originalList.get(i));
                // Set to -1 so that the increment below brings it back to 0, restarting the cycle
                // at the first list.
                indice = -1;
            }
            indice++;
        }
        return partes;
    }

    /**
     * Builds four entries in fixed order, PM2.5, PM10, carbon monoxide and ozone. Each has its
     * title from string resources and its icon drawable; a new list is built per call.
     */
    public static List<MenuObject> getContaminants(Context ctx){
        List<MenuObject> menuObjects = new ArrayList<>();

        MenuObject pm25 = new MenuObject(ctx.getResources().getString(R.string.suspended_particles_pm25));
        pm25.setDrawable(ctx.getResources().getDrawable(R.drawable.ic_pm25));
        menuObjects.add(pm25);

        MenuObject pm10 = new MenuObject(ctx.getResources().getString(R.string.suspended_particles_pm10));
        pm10.setDrawable(ContextCompat.getDrawable(ctx,R.drawable.ic_pm10));
        menuObjects.add(pm10);

        MenuObject carbonMonoxide = new MenuObject(ctx.getResources().getString(R.string.carbon_monoxide));
        carbonMonoxide.setDrawable(ctx.getResources().getDrawable(R.drawable.ic_co));
        menuObjects.add(carbonMonoxide);

        MenuObject ozone = new MenuObject(ctx.getResources().getString(R.string.ozone));
        ozone.setDrawable(ContextCompat.getDrawable(ctx,R.drawable.ic_o3));
        menuObjects.add(ozone);

        return menuObjects;
    }

}
