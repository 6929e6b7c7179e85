/*
 * Base activity that fetches the shared AppPrefs instance in onCreate, so subclasses can use
 * manager only after super.onCreate has run.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import prefs.AppPrefs;

public class BaseActivity extends AppCompatActivity {
    public AppPrefs manager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = AppPrefs.getInstance(this);
    }
}
