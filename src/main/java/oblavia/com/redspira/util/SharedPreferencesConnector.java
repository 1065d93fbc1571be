package oblavia.com.redspira.util;

import android.content.Context;
import android.content.SharedPreferences;

import oblavia.com.redspira.R;

import com.google.gson.Gson;

/**
 * Stores and reads values in one private preferences file, keyed by string resources that are
 * resolved to their text through the context. Writes use commit, which runs synchronously and
 * returns whether the write succeeded; removeValue uses apply, which writes in the background and
 * reports nothing. Missing keys read as false for booleans and null for strings and JSON.
 */
public class SharedPreferencesConnector {

    private final SharedPreferences sharedPreferences;
    private Context context;

    public SharedPreferencesConnector(SharedPreferences sharedPreferences, Context context) {
        this.sharedPreferences = sharedPreferences;
        this.context = context;
    }

    public static SharedPreferencesConnector getInstance(Context ctx){
        // The file name is the app name text, which stays the same across updates; every instance
        // shares this one file.
        String prefName = ctx.getString(R.string.app_name);

        SharedPreferences prefs =
                ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return new SharedPreferencesConnector(prefs,ctx);
    }


    /**
     * Returns commit's result, true when the value reached storage.
     */
    public boolean	writeBoolean(int resource,
                                 boolean	val){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(context.getString(resource),val);
        return editor.commit();
    }

    public boolean readBoolean(int resource){
        // A missing key reads as false, so false cannot be told apart from unset.
        return sharedPreferences.getBoolean(context.getString(resource),false);
    }

    //deletes only the value
    public void removeValue(int resource){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(context.getString(resource));
        // apply does not wait or report failure, unlike the write methods.
        editor.apply();
    }

    public boolean	writeString(int resource,
                                String val){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(context.getString(resource),val);
        return editor.commit();
    }

    public String readString(int resource){
        // Returns null when the key was never written.
        return sharedPreferences.getString(context.getString(resource),null);
    }

    public boolean writeJSON(int resource, Object val){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Gson turns the object into JSON text, stored as a string; readJSON with the same class
        // restores it.
        String element = new Gson().toJson(val);
        editor.putString(context.getString(resource),element);
        return editor.commit();
    }

    public <T> T readJSON(Class<T> clazz, int resource){
        Gson gson = new Gson();
        // A missing key gives a null string, for which Gson returns null.
        return gson.fromJson(sharedPreferences.getString(context.getString(resource), null),clazz);
    }

    //deletes every stored value
    public boolean clearJSON(){
        // Clears the whole shared file, including the stored tokens and favorites order, not just
        // JSON entries.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        return editor.commit();
    }

}
