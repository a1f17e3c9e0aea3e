/*
 * Wraps the app's default SharedPreferences in a lazily created singleton so that any screen can
 * store and read boolean and string settings by key. The first getInstance call fixes the
 * preferences and one shared Editor. Each put applies at once through that editor, and reads fall
 * back to false or an empty string for missing keys.
 */
package com.obdetro.agilitysqlserverapp.Utilis;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreference {

    private static SharedPreference appPrefrences;

    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    Context context;

    /**
     * Only the first call's context is used to look up the preferences; contexts passed in later
     * calls are ignored.
     */
    public static SharedPreference getInstance(Context context)
    {
        if (appPrefrences == null)
        {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            editor = sharedPreferences.edit();
            appPrefrences = new SharedPreference();
        }
        return appPrefrences;
    }

    public void putBoolean(String KEY, boolean value)
    {
        editor.putBoolean(KEY, value);
        editor.apply();
    }

    public boolean getBoolean(String KEY)
    {
        return sharedPreferences.getBoolean(KEY, false);
    }

    public void putString(String KEY, String value){
        editor.putString(KEY,value);
        editor.apply();
    }

    public String getString(String KEY){

        return sharedPreferences.getString(KEY,"");
    }
}
