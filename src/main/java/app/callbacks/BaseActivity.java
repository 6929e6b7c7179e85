package app.callbacks;

import android.os.Bundle;

import app.compat.CompatActivity;
import prefs.AppPrefs;

public class BaseActivity extends CompatActivity {
    public AppPrefs manager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // manager stays null until this runs, so subclasses call super.onCreate before using it.
        manager = AppPrefs.getInstance(this);
    }
}
