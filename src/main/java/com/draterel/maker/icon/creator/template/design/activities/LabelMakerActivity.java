/*
 * Shows template categories as tabs over a ViewPager2, with one page per category. onCreate wires
 * the views and buttons, then either reuses the categories already held in the static
 * DataStore.categories or fetches them with loadCategories, whose callback fills DataStore and
 * then calls showTabs. The tab strategy differs by path: ActionTask when the list was already
 * filled, MultiTask after a fresh load. The page count is read from DataStore.categories, so
 * showTabs only shows pages once that list has items.
 */
package com.draterel.maker.icon.creator.template.design.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.draterel.maker.icon.creator.template.design.R;
import com.draterel.maker.icon.creator.template.design.models.Category;
import com.draterel.maker.icon.creator.template.design.network_callbacks.GetAllCategories;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.callbacks.BaseActivity;
import app.callbacks.MultiActionClickListener;
import app.callbacks.PageChangeListener;
import app.dispatch.ActionTask;
import app.dispatch.MultiTask;
import app.promo.PremiumDialogController;
import app.ui.home.HomeFragment;
import data.DataStore;
import network.RetrofitClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import viewmodels.HomeViewModel;

/**
 * The template browser: the server's categories as tabs over pages of templates.
 */
public class LabelMakerActivity extends BaseActivity {
    public int selectedTab = 0;
    public HomeViewModel homeViewModel;
    public PremiumDialogController premiumDialogController;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_maker);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager2);
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        premiumDialogController = new PremiumDialogController(this);
        View premiumIcon = findViewById(R.id.premium_icon_id);
        premiumIcon.setOnClickListener(new MultiActionClickListener(this));
        // Visibility is read only here, so a purchase made while this activity is open does not
        // hide the icon until it is created again.
        premiumIcon.setVisibility(manager.isAppPurchased() ? View.GONE : View.VISIBLE);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // DataStore.categories outlives this activity, so once it is filled a later visit skips
        // the network and builds the tabs straight away.
        if (DataStore.categories.isEmpty()) {
            loadCategories();
        } else {
            showTabs(new ActionTask(this));
        }
    }

    /** Loads the categories from the server, then shows them as tabs. */
    public void loadCategories() {
        RetrofitClient.getClient().create(GetAllCategories.class).geAllCategories().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    Gson gson = new Gson();
                    // Expects a body shaped like {"result":{"records":[...]}}. A null body, a
                    // missing key or a record that isn't an object throws a RuntimeException,
                    // which is caught below and shown as "No items found!". Each record goes into
                    // both categories and headers, so the two lists grow together, and records
                    // added before a throw stay in DataStore.
                    for (JsonElement record : response.body().getAsJsonObject("result").getAsJsonArray("records")) {
                        Category category = gson.fromJson(record, Category.class);
                        DataStore.categories.add(category);
                        DataStore.headers.add(category);
                    }
                    showTabs(new MultiTask(LabelMakerActivity.this));
                } catch (RuntimeException e) {
                    Toast.makeText(LabelMakerActivity.this, "No items found!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                // On a network or conversion failure DataStore is left untouched and showTabs is
                // never called, so the pager stays without pages.
                Toast.makeText(LabelMakerActivity.this, "Server error!!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** One page of templates a category, each tab named and given its icon by the strategy. */
    public void showTabs(TabLayoutMediator.TabConfigurationStrategy strategy) {
        // createFragment ignores position, so every page starts as the same argument-free
        // HomeFragment. getItemCount is read live from DataStore.categories.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return new HomeFragment();
            }

            @Override
            public int getItemCount() {
                return DataStore.categories.size();
            }
        });
        // attach() asks the strategy to configure one tab per adapter item, which is why the
        // adapter has to be set first; attaching to a pager without an adapter throws.
        new TabLayoutMediator(tabLayout, viewPager, strategy).attach();
        // Page changes are passed to PageChangeListener together with this activity.
        viewPager.registerOnPageChangeCallback(new PageChangeListener(this));
    }
}
