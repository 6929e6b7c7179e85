/*
 * Preference helper that reads and writes ints, strings and booleans in the store named by the
 * app_pref_name resource, a different resource from the one AppPrefs uses. Every method opens the
 * store on first use with the caller's context, so whichever call comes first fixes the store for
 * later calls. Writes use commit, which saves synchronously before returning.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.draterel.maker.icon.creator.template.design.R;

public class PrefsHelper {

    public SharedPreferences preferences;
    /**
     * Created eagerly when the class loads; its store stays unopened until the first method call.
     */
    public static PrefsHelper instance = new PrefsHelper();
    public SharedPreferences.Editor editor;

    /**
     * Returns defaultValue when the key has never been written.
     */
    public int getInt(String key, int defaultValue, Context context) {
        if (this.preferences == null) {
            this.preferences = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }
        return this.preferences.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue, Context context) {
        if (this.preferences == null) {
            this.preferences = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }
        return this.preferences.getString(key, defaultValue);
    }

    public void putBoolean(String key, Boolean value, Context context) {
        if (this.preferences == null) {
            this.preferences = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = this.preferences.edit();
        // Keeps the most recent editor in a field that every write call replaces.
        this.editor = edit;
        // Unboxing throws NullPointerException when value is null.
        edit.putBoolean(key, value.booleanValue());
        // Runs on the calling thread, so calling it on the main thread delays the UI until the
        // write finishes.
        this.editor.commit();
    }

    public void putString(String key, String value, Context context) {
        if (this.preferences == null) {
            this.preferences = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = this.preferences.edit();
        this.editor = edit;
        // A null value is passed straight to the editor.
        edit.putString(key, value);
        this.editor.commit();
    }
}
