/*
 * Robolectric tests of LabelMakerActivity, the template browser, run against a local HTTP server
 * started for each test. The server's URL goes into the static RetrofitClient.server and is
 * cleared afterwards. Fetched categories fill DataStore and become tabs, each pager page is a
 * HomeFragment found by its tag, and templates load into that page's adapter. Network and image
 * replies arrive on other threads, so the tests poll with TestState.waitFor instead of asserting
 * at once. The tests also cover free and locked templates, the unlock dialog, offline mode with a
 * throttled toast, and a server that cannot be reached.
 */
package com.draterel.maker.icon.creator.template.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.draterel.maker.icon.creator.template.design.activities.EditingActivity;
import com.draterel.maker.icon.creator.template.design.activities.LabelMakerActivity;
import com.draterel.maker.icon.creator.template.design.models.Category;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.adapter.TemplateAdapter;
import app.ui.home.HomeFragment;
import data.DataStore;
import network.RetrofitClient;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TemplateBrowserTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        TestState.reset();
        server = new StandInServer();
        // Static, so every client built during the test points at this server. It is set back to
        // null in stop() so a later test cannot reach a stopped server.
        RetrofitClient.server = server.url();
    }

    @After
    public void stop() {
        server.stop();
        RetrofitClient.server = null;
    }

    /**
     * Looks for the fragment tagged "f" followed by the page index, the tag the pager adapter
     * gives its pages. If no page matches, it throws AssertionError, so the test fails with a
     * clear message instead of a null.
     */
    static HomeFragment page(LabelMakerActivity activity, int index) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (("f" + index).equals(fragment.getTag())) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no page " + index);
    }

    /** The browser with its categories and the first page's templates loaded from the server. */
    static LabelMakerActivity openBrowser() throws InterruptedException {
        // Waits for 2 tabs and 14 entries in DataStore.allCategories, the sizes the server's data
        // yields. It then advances 4 seconds of looper time so delayed tasks run, and waits until
        // page 0 has an adapter.
        final LabelMakerActivity activity = Robolectric.buildActivity(LabelMakerActivity.class).setup().get();
        TestState.waitFor(() -> activity.tabLayout.getTabCount() == 2);
        TestState.waitFor(() -> DataStore.allCategories.size() == 14);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        TestState.waitFor(() -> page(activity, 0).adapter != null);
        return activity;
    }

    @Test
    public void categoriesBecomeNamedTabsAndThePremiumIconOpensTheDialog() throws Exception {
        LabelMakerActivity activity = Robolectric.buildActivity(LabelMakerActivity.class).setup().get();
        TestState.waitFor(() -> activity.tabLayout.getTabCount() == 2);
        // Tab titles follow the category names in the server's order: Food, then Sale.
        assertEquals("Food", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Sale", activity.tabLayout.getTabAt(1).getText().toString());
        assertEquals(2, DataStore.headers.size());
        // The category request has already been made, but the category image is fetched later, so
        // it is polled with waitFor rather than asserted.
        assertTrue(server.requests.contains("/label_maker/api/getCategories.php"));
        TestState.waitFor(() -> server.requests.contains("/label_maker/images/cat_food.png"));
        activity.findViewById(R.id.premium_icon_id).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.percentage_value));
    }

    @Test
    public void templatesLoadThenATabSwitchShowsThatCategory() throws Exception {
        LabelMakerActivity activity = openBrowser();
        HomeFragment home = page(activity, 0);
        // Once the templates arrive the progress dialog is dismissed, and the Food category holds
        // 8 templates.
        assertFalse(home.progressDialog.isShowing());
        assertEquals(8, home.adapter.getItemCount());
        assertEquals("Food", home.adapter.cateName);

        // Switches pages without animation, waits for selectedTab, then idles 20 ms for posted
        // work. The page 0 adapter is then expected to hold Sale with 3 items and position 1, so
        // one adapter is reused for whichever tab is selected.
        activity.viewPager.setCurrentItem(1, false);
        TestState.waitFor(() -> activity.selectedTab == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals("Sale", home.adapter.cateName);
        assertEquals(3, home.adapter.getItemCount());
        assertEquals(1, home.adapter.position);

        activity.viewPager.setCurrentItem(0, false);
        TestState.waitFor(() -> activity.selectedTab == 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // After switching back to Food, tapping position 3 (inside the free range) starts the
        // editor with catPos 0 and cateName Food.
        home.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(0, editor.getIntExtra("catPos", -1));
        assertEquals("Food", editor.getStringExtra("cateName"));
    }

    @Test
    public void firstSixAreFreeTheRestLockedUnlessPaid() throws Exception {
        LabelMakerActivity activity = openBrowser();
        RecyclerView grid = page(activity, 0).recyclerView;
        // Position 5 is the sixth item and the last free one, with the play icon gone. Position 6
        // is the seventh item, which shows the play icon that marks it as locked.
        TemplateAdapter.VideoViewHolder free = (TemplateAdapter.VideoViewHolder) grid.findViewHolderForAdapterPosition(5);
        TemplateAdapter.VideoViewHolder locked = (TemplateAdapter.VideoViewHolder) grid.findViewHolderForAdapterPosition(6);
        assertEquals(View.GONE, free.playIcon.getVisibility());
        assertEquals(View.VISIBLE, locked.playIcon.getVisibility());
        TestState.waitFor(() -> server.requests.contains("/label_maker/images/food_logo_1.png"));

        free.itemView.performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditingActivity.class.getName(), editor.getComponent().getClassName());
        // The filePath extra is the full image URL built from the server data. The image number is
        // the position plus one, so position 5 gives food_logo_6.
        assertEquals("https://cdn.example/label_maker/images/food_logo_6.png", editor.getStringExtra("filePath"));
        assertEquals(0, editor.getIntExtra("catPos", -1));
        assertEquals("Food", editor.getStringExtra("cateName"));

        // A locked tap opens the unlock dialog stored in the holder's dialog field, and buttonNo
        // dismisses it. On a second tap, the rewarded button ends in the editor with food_logo_7,
        // the image for position 6. On a third tap, buy_pro opens the plans dialog.
        locked.itemView.performClick();
        Dialog unlock = locked.dialog;
        assertTrue(unlock.isShowing());
        unlock.findViewById(R.id.buttonNo).performClick();
        assertFalse(unlock.isShowing());
        locked.itemView.performClick();
        locked.dialog.findViewById(R.id.show_rewarded_btn_id).performClick();
        assertEquals("https://cdn.example/label_maker/images/food_logo_7.png",
                shadowOf(activity).getNextStartedActivity().getStringExtra("filePath"));
        locked.itemView.performClick();
        locked.dialog.findViewById(R.id.buy_pro_btn_id).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.selected_icon2));
    }

    @Test
    public void offlineShowsRefreshAndThrottlesTheToast() {
        // Seeds one Food category as both category and header, so a page exists even though
        // nothing can be fetched.
        DataStore.categories.add(new Category(1, "Food", "cat_food.png", "1", 1));
        DataStore.headers.add(DataStore.categories.get(0));
        ConnectivityManager connectivity = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the app's connectivity check see no connection,
        // so the page shows the refresh button and the offline toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LabelMakerActivity activity = Robolectric.buildActivity(LabelMakerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment home = page(activity, 0);
        assertEquals(View.VISIBLE, home.binding.refreshButton.getVisibility());
        assertEquals("Check your net connection!!", ShadowToast.getTextOfLatestToast());
        // Shows the toast throttle: a tap right after the first toast adds none. Moving
        // lastToastTime back 2600 ms makes the next tap show one, so the throttle window is at
        // most 2600 ms.
        int toasts = ShadowToast.shownToastCount();
        home.binding.refreshButton.performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());
        home.lastToastTime -= 2600;
        home.binding.refreshButton.performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void unreachableServerGivesItsToast() throws Exception {
        DataStore.categories.add(new Category(1, "Food", "cat_food.png", "1", 1));
        DataStore.headers.add(DataStore.categories.get(0));
        // With the server stopped before the activity starts, the template request fails. The page
        // then shows "Server error!!" and dismisses its progress dialog.
        server.stop();
        LabelMakerActivity activity = Robolectric.buildActivity(LabelMakerActivity.class).setup().get();
        TestState.waitFor(() -> "Server error!!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page(activity, 0).progressDialog.isShowing());
    }
}
