package app.quiz;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import analytics.AnalyticsParam;
import net.prirenia.logoquiz.R;

/**
 * Adapter for the list of other apps. A click opens the store page for the app's package, and the
 * icon is loaded from the network into each row.
 */
public class OtherAppListAdapter extends ArrayAdapter<AppInfo> implements View.OnClickListener {
    // вспомогательный класс, чтобы не вызывать постоянно
    // метод findViewById() у каждой вьюшки для получения доступа к дочерним вьюшкам
    public static class OtherAppViewHolder {
        public ConstraintLayout container;
        public ImageView logoImage;
        public TextView nameText;
    }

    public FirebaseAnalytics analytics;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // получаем данные для текущей строки c позицией position
        final AppInfo appInfo = getItem(position);

        // эти переменные будем использовать для получения доступа к дочерним вьюшкам
        OtherAppViewHolder viewHolder;

        // если нам не дали вью для повторного использования,
        // то инфлейтим его, получаем доступ к его вьюшкам
        // и прикрепляем его к временному вью-хранителю
        if (convertView == null) {
            // создаем виртуальное представление объекта, работаем через него
            viewHolder = new OtherAppViewHolder();
            // из xml-файла инфлейтим (заполняем, наполняем) лэйаут listrow_details_our_app
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Passing false for attachToRoot lets the ListView add the row itself.
            convertView = inflater.inflate(R.layout.listrow_details_our_app, parent, false);
            viewHolder.container =
                    convertView.findViewById(R.id.otherOurAppConstraintLayout);
            viewHolder.logoImage =
                    convertView.findViewById(R.id.otherOurAppLogoImageView);
            viewHolder.nameText = convertView.findViewById(R.id.otherOurAppNameTextView);
            // теперь мы можем сохранить наши вьюшки в тэге
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OtherAppViewHolder) convertView.getTag();
        }
        // теперь можно заполнять поля вью
        viewHolder.nameText.setText(Html.fromHtml(appInfo.title));
        // The listener is set again on every bind so a recycled row opens the package it now
        // shows.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizUtils.playSound(1, getContext());
                QuizUtils.logEvent(analytics,
                        "open_our_other_app_in_google_play",
                        new AnalyticsParam("id", appInfo.packageName));
                // The market: scheme needs an app that handles it. If none is installed,
                // startActivity throws ActivityNotFoundException and the web address below is used
                // instead.
                Uri ourAppURI = Uri.parse("market://details?id=" + appInfo.packageName);
                // These flags open the store as a separate task and leave no history entry in this
                // app.
                Intent openOurAppIntent = new Intent(Intent.ACTION_VIEW, ourAppURI)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    getContext().startActivity(openOurAppIntent);
                } catch (ActivityNotFoundException e) {
                    // у пользователя нет Google Play :0)
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + appInfo.packageName)));
                }
            }
        });

        // Failures during icon loading are ignored. The row is returned even if no icon request
        // was made.
        try {
            RequestManager requestManager = Glide.with(getContext());
            String iconUrl = QuizUtils.atServer("https://apps-catalog.example/ourapps/" + appInfo.iconName);
            RequestBuilder<Drawable> requestBuilder = requestManager.load(iconUrl);
            requestBuilder.placeholder(R.drawable.ic_google_play)
                    .into(viewHolder.logoImage);
        } catch (Exception e) {
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
    }

    public OtherAppListAdapter(ArrayList<AppInfo> data, Context context, FirebaseAnalytics analytics) {
        super(context, R.layout.listrow_details_our_app, data);
        this.analytics = analytics;
    }
}
