/*
 * Handles the Retrofit reply for logo shapes. A successful body is read as result.records, and
 * each record is appended to DataStore.allCategories as a Category. A failed call, a non-2xx reply
 * or a JSON error dismisses the fragment's progress dialog and shows a toast, while the success
 * path leaves the dialog open.
 */
package app.ui.home;

import android.widget.Toast;

import com.draterel.maker.icon.creator.template.design.models.Category;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.JsonObject;

import data.DataStore;

public class LogoShapesCallback implements Callback<JsonObject> {
    public final HomeFragment.LoadLogoShapesTask task;

    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {
        // The dialog is dismissed before the toast, so it closes even if requireActivity throws
        // because the fragment is detached.
        this.task.fragment.progressDialog.dismiss();
        throwable.printStackTrace();
        try {
            Toast.makeText(this.task.fragment.requireActivity(), "Server error!!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        Exception e;
        if (response.isSuccessful()) {
            try {
                // The Gson object is turned back into text and reparsed with org.json; each record
                // needs int cat_id and sl_id and string sl_images, sl_type and cat_name.
                JSONArray records = new JSONObject(response.body().getAsJsonObject().toString()).getJSONObject("result").getJSONArray("records");
                for (int i = 0; i < records.length(); i++) {
                    JSONObject record = records.getJSONObject(i);
                    // Records are appended and the list is never cleared first, so items parsed
                    // before a bad record stay in the list.
                    DataStore.allCategories.add(new Category(record.getInt("cat_id"), record.getInt("sl_id"), record.getString("sl_images"), record.getString("sl_type"), record.getString("cat_name")));
                }
                return;
            } catch (JSONException jsonError) {
                this.task.fragment.progressDialog.dismiss();
                jsonError.printStackTrace();
                try {
                    Toast.makeText(this.task.fragment.requireActivity(), "No items found!" + jsonError.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception toastError) {
                    e = toastError;
                }
            }
        } else {
            this.task.fragment.progressDialog.dismiss();
            try {
                Toast.makeText(this.task.fragment.requireActivity(), "Something went wrong!!" + call, Toast.LENGTH_SHORT).show();
                return;
            } catch (Exception toastError) {
                e = toastError;
            }
        }
        // Reached only when a toast throws; every other path returns earlier.
        e.printStackTrace();
    }

    public LogoShapesCallback(HomeFragment.LoadLogoShapesTask task)
    {
        super();
        this.task = task;
    }
}
