/*
 * App-wide key-value store for purchase state, counters, subscription prices and adapter
 * positions, held in one static SharedPreferences named after the app_name string. Callers reach
 * it through getInstance, which must run before any getter or setter so the shared preferences
 * field is not null. Setters use apply, so the new value is visible in memory at once while the
 * disk write happens in the background.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.draterel.maker.icon.creator.template.design.R;

public class AppPrefs {

    /**
     * Static, so every AppPrefs object reads and writes the same store.
     */
    public static SharedPreferences preferences = null;
    public static AppPrefs instance = null;

    /**
     * Opens the store only if no earlier construction has already done so.
     */
    public AppPrefs(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        }
    }

    /**
     * Lazily creates the single instance; later calls return it and ignore their context argument.
     */
    public static AppPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AppPrefs(context);
            preferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        }
        return instance;
    }

    /**
     * The flag is stored under the key "getAppPurchased", the same key setAppPurchased writes.
     */
    public boolean isAppPurchased() {
        return preferences.getBoolean("getAppPurchased", false);
    }

    /**
     * Returns 1, not 0, until a value has been stored.
     */
    public int getImagesCounter() {
        return preferences.getInt( "setImagesCounter", 1);
    }

    public int getUserActionCounter() {
        return preferences.getInt("setUserActionCounter", 1);
    }

    /**
     * An empty string means no price has been saved yet.
     */
    public String getAnnuallyPrice() {
        return preferences.getString("setAnnuallyPrice", "");
    }

    public String getMonthlyPrice() {
        return preferences.getString("setMonthlyPrice", "");
    }

    public String getWeeklyPrice() {
        return preferences.getString("setWeeklyPrice", "");
    }

    public void setAppPurchased(boolean value) {
        preferences.edit().putBoolean("getAppPurchased", value).apply();
    }
    /**
     * Color and pattern positions use their own keys, so one never overwrites the other.
     */
    public void setColorAdapterPosition(int value) {
        preferences.edit().putInt("setColorAdapterPos", value).apply();
    }

    public void setImagesCounter(int value) {
        preferences.edit().putInt("setImagesCounter", value).apply();
    }

    public void setWeeklyPrice(String value) {
        preferences.edit().putString("setWeeklyPrice", value).apply();
    }

    public void setMonthlyPrice(String value) {
        preferences.edit().putString("setMonthlyPrice", value).apply();
    }

    public void setAnnuallyPrice(String value) {
        preferences.edit().putString("setAnnuallyPrice", value).apply();
    }

    public void setPatternAdapterPosition(int value) {
        preferences.edit().putInt("setPatternAdapterPos", value).apply();
    }

    public void setUserActionCounter(int value) {
        preferences.edit().putInt("setUserActionCounter", value).apply();
    }
}
