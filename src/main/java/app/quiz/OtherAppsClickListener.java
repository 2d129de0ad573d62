/*
 * Opens a full-screen dialog listing other apps. Each click sends a Volley GET for a JSON document
 * and returns at once; the callbacks later fill or replace the dialog's list. Apps are skipped
 * when their applicationId matches this app's package, or when they list languages without "en". A
 * network error or a JSON error shows the need-internet text and hides the list.
 */
package app.quiz;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.prirenia.logoquiz.MainMenuActivity;
import net.prirenia.logoquiz.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherAppsClickListener implements View.OnClickListener {

    public final MainMenuActivity activity;

    public OtherAppsClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built before the request is sent, and shown at the end of this method.
        QuizUtils.playSound(1, this.activity.getApplicationContext());
        final Dialog dialog = new Dialog(this.activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.other_our_apps_dialog);
        ImageButton closeButton = dialog.findViewById(R.id.otherOurAppsDialogCloseImageButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizUtils.playSound(1, OtherAppsClickListener.this.activity.getApplicationContext());
                dialog.dismiss();
            }
        });
        final TextView needInternetTextView = dialog.findViewById(R.id.otherOurAppsNeedInternetConnectionTextView);
        final ListView listView = dialog.findViewById(R.id.otherOurAppsListListView);

        // The request queue is created on the first click, stored on the activity and reused by
        // later clicks. The tag set below lets requests be cancelled by that tag.
        if (this.activity.otherAppsRequestQueue == null)
            this.activity.otherAppsRequestQueue = Volley.newRequestQueue(this.activity.getApplicationContext());
        // The URL goes through QuizUtils.atServer before Volley uses it.
        StringRequest appsRequest = new StringRequest(Request.Method.GET,
                QuizUtils.atServer("https://developer.example/ourapps/apps.json"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray jsonArray = jsonObject.getJSONArray("apps");
                            ArrayList<AppInfo> data = new ArrayList<AppInfo>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // An empty string splits to [""], which lacks "en", so the app is
                                // skipped. A value like ";" splits to an empty list, which has
                                // size zero, so the app is kept.
                                List<String> listOfLanguages = Arrays.asList(jsonArray.getJSONObject(i).getString("availableLanguages").split(";"));
                                if (jsonArray.getJSONObject(i).getString("applicationId").equals(
                                        OtherAppsClickListener.this.activity.getBaseContext().getPackageName())) {
                                    continue;
                                }
                                if (listOfLanguages.size() != 0 && !listOfLanguages.contains("en")) {
                                    continue;
                                }
                                // A missing "name", "applicationId" or "imagePath" key throws
                                // JSONException and turns the whole response into the error view.
                                data.add(new AppInfo(jsonArray.getJSONObject(i).getString("name"),
                                        jsonArray.getJSONObject(i).getString("applicationId"),
                                        jsonArray.getJSONObject(i).getString("imagePath")));

                            }
                            OtherAppListAdapter otherAppListAdapter = new OtherAppListAdapter(data,
                                    OtherAppsClickListener.this.activity,
                                    OtherAppsClickListener.this.activity.analytics);
                            listView.setAdapter(otherAppListAdapter);
                        } catch (JSONException e) {
                            needInternetTextView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        needInternetTextView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                });
        // Lets pending requests be cancelled from the activity's queue by this tag.
        appsRequest.setTag("TagForOurAppsRequest");
        this.activity.otherAppsRequestQueue.add(appsRequest);

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogThemeSlideUpAndDownAnimation;
        dialog.show();
    }
}
