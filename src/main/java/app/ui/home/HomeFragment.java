/*
 * Home screen that shows logo templates in a three-column grid, backed by the static category
 * lists in DataStore. When online with an empty cache, it shows a modal progress dialog and runs
 * LoadLogoShapesTask, whose Retrofit call is answered by LogoShapesCallback filling
 * DataStore.allCategories; TemplatesLoadedTask is posted four seconds after the task finishes.
 * When data is already cached, it shows the first header category and observes the activity-scoped
 * categories LiveData. Offline, it shows the refresh button and a rate-limited toast.
 * filterCategories rebuilds the list for a chosen category and posts ShowTemplatesTask to display
 * it.
 */
package app.ui.home;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draterel.maker.icon.creator.template.design.R;
import com.draterel.maker.icon.creator.template.design.models.Category;
import com.draterel.maker.icon.creator.template.design.network_callbacks.GetAllLogoShapes;

import androidx.appcompat.app.AppCompatActivity;

import app.dispatch.ActionTask;
import app.dispatch.MultiTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import databinding.HomeFragmentBinding;

import viewmodels.HomeViewModel;

import utils.NetworkChecker;

import app.adapter.TemplateAdapter;

import data.DataStore;

import network.RetrofitClient;

import prefs.AppPrefs;

public class HomeFragment extends Fragment {

    /**
     * A new dialog is made for each load; LogoShapesCallback dismisses it on its error paths.
     */
    public ProgressDialog progressDialog;
    /**
     * Refilled by filterCategories; the offline branches show the refresh button only while this
     * list is empty.
     */
    public List<Category> filteredCategories = new ArrayList();
    public TemplateAdapter adapter;

    public final NetworkChecker networkChecker = new NetworkChecker();

    public AppCompatActivity activity;
    public HomeFragmentBinding binding;
    public RecyclerView recyclerView;
    public HomeViewModel homeViewModel;

    public LoadLogoShapesTask loadTask;

    /**
     * Time of the last offline toast in milliseconds; another toast is shown only once more than
     * 2500 ms have passed.
     */
    public long lastToastTime = 0;

    /**
     * Binds the three required views by hand; i always holds the id being looked up, so if
     * progress_circular is absent, for example, the exception names that id rather than the
     * recycler view's.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.home_fragment, container, false);
        int i = R.id.main_recyclerview_id;
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.main_recyclerview_id);
        if (recyclerView != null) {
            i = R.id.progress_circular;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progress_circular);
            if (progressBar != null) {
                i = R.id.refresh_btn;
                TextView textView = (TextView) rootView.findViewById(R.id.refresh_btn);
                if (textView != null) {
                    this.binding = new HomeFragmentBinding((ConstraintLayout) rootView, recyclerView, progressBar, textView);
                    return (ConstraintLayout) rootView;
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With binding cleared, filterCategories becomes a no-op instead of touching views that no
        // longer exist.
        this.binding = null;
        this.adapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // recyclerView is set only in onViewCreated; if that never ran, the null access here is
        // caught and printed.
        try {
            recyclerView.invalidate();
            recyclerView.removeAllViews();
            this.adapter = null;
            this.binding = null;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Relies on the binding set by onCreateView; the ViewModel comes from the activity, so
        // other fragments of that activity share it.
        recyclerView = binding.recyclerView;
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);

        if (networkChecker.isOnline(requireContext())) {
            // The cache is static, so it is empty only before the first successful fetch in this
            // process.
            if (DataStore.allCategories.isEmpty()) {
                // Any exception while showing the dialog or starting the task is swallowed.
                try {
                    progressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
                    progressDialog.setMessage("Loading items, Please wait.");
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();

                    loadTask = new LoadLogoShapesTask();
                    loadTask.execute();
                } catch (Exception ignored) {
                }
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                showFirstCategory();
                // ActionTask receives the fragment itself, whereas the refresh path passes its
                // listener.
                homeViewModel.categories.observe(getViewLifecycleOwner(), new ActionTask(this));
            }
        } else {
            if (filteredCategories.isEmpty()) {
                binding.refreshButton.setVisibility(View.VISIBLE);
            } else {
                binding.refreshButton.setVisibility(View.GONE);
            }

            // Throttles the toast: with the last one at 10000 ms, a retry at 11000 gives 1000 and
            // stays silent, while one at 12600 gives 2600 and shows.
            if (new Date().getTime() - this.lastToastTime > 2500) {
                this.lastToastTime = new Date().getTime();
                Toast.makeText(this.activity, "Check your net connection!!", Toast.LENGTH_SHORT).show();
            }
        }

        // Retries loading when the refresh button is tapped
        binding.refreshButton.setOnClickListener(new RefreshClickListener() {
            // Same branches as the initial load, but the categories are observed through this
            // listener.
            @Override
            public void onClick(View clicked) {
                if (networkChecker.isOnline(requireContext())) {
                    if (DataStore.allCategories.isEmpty()) {
                        HomeFragment.this.progressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
                        HomeFragment.this.progressDialog.setMessage("Loading items, Please wait.");
                        HomeFragment.this.progressDialog.setCancelable(false);
                        HomeFragment.this.progressDialog.setCanceledOnTouchOutside(false);
                        HomeFragment.this.progressDialog.show();

                        HomeFragment.this.loadTask = new LoadLogoShapesTask();
                        HomeFragment.this.loadTask.execute();
                    } else {
                        HomeFragment.this.recyclerView.setVisibility(View.VISIBLE);
                        showFirstCategory();
                        homeViewModel.categories.observe(getViewLifecycleOwner(), new MultiTask(this));
                    }
                } else {
                    if (HomeFragment.this.filteredCategories.isEmpty()) {
                        HomeFragment.this.binding.refreshButton.setVisibility(View.VISIBLE);
                    } else {
                        HomeFragment.this.binding.refreshButton.setVisibility(View.GONE);
                    }

                    if (new Date().getTime() - HomeFragment.this.lastToastTime > 2500) {
                        HomeFragment.this.lastToastTime = new Date().getTime();
                        Toast.makeText(HomeFragment.this.activity, "Check your net connection!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Three columns; setHasFixedSize tells the RecyclerView that content changes will not
        // alter its own size.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity, 3);
        recyclerView.setHasFixedSize(true);
        AppPrefs.getInstance(this.activity);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    // Shows the logo items of the first header category
    public final void showFirstCategory() {
        ArrayList<Category> logoCategories = new ArrayList<>();
        // Requires at least one header, since get(0) throws on an empty DataStore.headers. An item
        // matches only if its category name equals the first header's and its type is "logo".
        String cate_name = DataStore.headers.get(0).getCate_name();
        for (int i = 0; i < DataStore.allCategories.size(); i++) {
            if (cate_name.equals(DataStore.allCategories.get(i).getCate_name()) && DataStore.allCategories.get(i).getSl_type().equals("logo")) {
                logoCategories.add(DataStore.allCategories.get(i));
            }
        }
        recyclerView.setVisibility(View.VISIBLE);
        // The refresh button doubles as the empty-state control and is shown when no logo item
        // matched.
        if (logoCategories.isEmpty()) {
            binding.refreshButton.setVisibility(View.VISIBLE);
        } else {
            binding.refreshButton.setVisibility(View.GONE);
        }
        adapter = new TemplateAdapter(this.activity, logoCategories, 0, cate_name);
        recyclerView.setAdapter(adapter);
    }

    /**
     * doInBackground only enqueues the call and returns at once, so the list it hands on may still
     * be empty; the fixed 4000 ms delay in onPostExecute is the only wait before
     * TemplatesLoadedTask runs.
     */
    public class LoadLogoShapesTask extends AsyncTask<Void, Void, List<Category>> {

        // Owning fragment, used by the network callback
        public final HomeFragment fragment = HomeFragment.this;

        @Override
        public List<Category> doInBackground(Void... voids) {
            RetrofitClient.getClient().create(GetAllLogoShapes.class)
                    .getAllLogoShapes().enqueue(new LogoShapesCallback(this));
            return DataStore.allCategories;
        }

        @Override
        public void onPostExecute(List<Category> items) {
            super.onPostExecute(items);
            new Handler(Looper.getMainLooper()).postDelayed(new TemplatesLoadedTask(this), 4000);
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before the background step and hides the grid while loading.
            recyclerView.setVisibility(View.INVISIBLE);
            super.onPreExecute();
        }
    }

    /**
     * The refresh button's listener. It carries the fragment for the Swap observer built from it.
     */
    public abstract class RefreshClickListener implements View.OnClickListener {
        public final HomeFragment homeFragment = HomeFragment.this;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void filterCategories(String cateName, Integer index) {
        if (binding != null) {
            filteredCategories.clear();
            try {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            for (int i = 0; i < DataStore.allCategories.size(); i++) {
                if (cateName.equals(DataStore.allCategories.get(i).getCate_name()) && DataStore.allCategories.get(i).getSl_type().equals("logo")) {
                    filteredCategories.add(DataStore.allCategories.get(i));
                }
            }
            new Handler(Looper.getMainLooper()).postDelayed(new ShowTemplatesTask(this, index, cateName), 10L);
        }
    }

    /**
     * Caches the host activity. The cast throws if the host is not an AppCompatActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity serves as the context for toasts, the layout manager and the adapter, and is
        // null until this runs.
        activity = (AppCompatActivity) getActivity();
    }
}
