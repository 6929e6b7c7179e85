package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.draterel.maker.icon.creator.template.design.R;

/**
 * Reads the file named by app_pref_name, while AppPrefs uses app_name.
 */
public class PrefsHelper {

    public SharedPreferences preferences;
    public static PrefsHelper instance = new PrefsHelper();
    public SharedPreferences.Editor editor;

    public int getInt(String str, int i, Context context) {
        // The first context passed picks the file; later contexts are ignored.
        if (this.preferences == null) {
            // Mode 0 is MODE_PRIVATE.
            this.preferences = context.getSharedPreferences(context.getString(R.string.app_pref_name), 0);
        }
        return this.preferences.getInt(str, i);
    }

    public String getString(String str, String str2, Context context) {
        if (this.preferences == null) {
            this.preferences = context.getSharedPreferences(context.getString(R.string.app_pref_name), 0);
        }
        return this.preferences.getString(str, str2);
    }

    public void putBoolean2(String str, Boolean bool, Context context) {
        if (this.preferences == null) {
            this.preferences = context.getSharedPreferences(context.getString(R.string.app_pref_name), 0);
        }
        SharedPreferences.Editor edit = this.preferences.edit();
        this.editor = edit;
        // Unboxing throws NullPointerException when bool is null.
        edit.putBoolean(str, bool.booleanValue());
        // commit() blocks the caller until the write finishes.
        this.editor.commit();
    }

    public void putString2(String str, String str2, Context context) {
        if (this.preferences == null) {
            this.preferences = context.getSharedPreferences(context.getString(R.string.app_pref_name), 0);
        }
        SharedPreferences.Editor edit = this.preferences.edit();
        this.editor = edit;
        edit.putString(str, str2);
        this.editor.commit();
    }
}
