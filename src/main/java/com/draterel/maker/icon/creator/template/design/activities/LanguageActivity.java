/*
 * Lists the supported languages and marks the stored choice, using the parallel CODES and NAMES
 * arrays. onCreate builds one LangModel per entry, selected when its code equals the stored
 * preference (default "en"). A tap moves the tick, saves that code, sets the changed flag and
 * closes the screen.
 */
package com.draterel.maker.icon.creator.template.design.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.draterel.maker.icon.creator.template.design.R;
import com.draterel.maker.icon.creator.template.design.models.LangModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.LangAdapter;
import app.callbacks.BaseActivity;
import prefs.PrefsHelper;

/**
 * Lists the languages the app has strings for, with a tick on the chosen one. Choosing one stores
 * its code and marks the language as changed, for the dashboard to apply.
 */
public class LanguageActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * CODES and NAMES must keep the same length and order: index i of one describes index i of the
     * other, and list positions map straight onto CODES.
     */
    public static final String[] CODES = {"en", "es", "fr"};
    public static final String[] NAMES = {"English", "Español", "Français"};

    public final List<LangModel> langs = new ArrayList<>();
    public LangAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        // A stored code that isn't in CODES matches no entry, so the list opens with nothing
        // ticked.
        String current = PrefsHelper.instance.getString(getString(R.string.selectLang_pref), "en", this);
        for (int i = 0; i < CODES.length; i++) {
            langs.add(new LangModel(CODES[i].equals(current), NAMES[i]));
        }
        adapter = new LangAdapter(this, langs);
        ListView list = findViewById(R.id.lang_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Afterwards exactly one model is selected. The tapped position can index CODES directly
        // because langs was built in CODES order, so tapping row 1 stores "es".
        for (int i = 0; i < langs.size(); i++) {
            langs.get(i).setSelected(i == position);
        }
        adapter.notifyDataSetChanged();
        PrefsHelper.instance.putString(getString(R.string.selectLang_pref), CODES[position], this);
        PrefsHelper.instance.putBoolean(getString(R.string.lang_changed_pref), true, this);
        finish();
    }
}
