/*
 * Puts question images into an ImageView, either straight from app assets or through Glide from a
 * remote address with the local asset as its thumbnail. One shared instance comes from
 * getInstance, and its constructor fills the static appContext and errorToast that the Glide
 * failure callback uses later. loadImage chooses the source and toggles the progress bar and retry
 * views around the load. Both the asset path and the remote path start with getLanguageCode().
 */
package app.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import net.prirenia.logoquiz.R;

public class ImageLoader {
    /**
     * Set once by getInstance; the first Context passed wins and later ones are ignored.
     */
    public static ImageLoader instance;
    public static Context appContext;

    /**
     * Kept so that a new failure can cancel the toast still on screen before showing its own.
     */
    public static Toast errorToast;

    /**
     * Writes static fields, so constructing another instance would replace the context and toast
     * used by the shared one.
     */
    public ImageLoader(Context context) {
        appContext = context;
        errorToast = Toast.makeText(context, R.string.an_error_occurred_while_loading_the_image_please_check_your_internet_connection, Toast.LENGTH_LONG);
    }

    /**
     * Opens <code>/covered/<id>.webp for an unguessed image or <code>/<id>.webp for a guessed one,
     * and retries the plain path if that open fails. Example: category "Cars", id "12", not
     * guessed, tries cars/covered/12.webp and then cars/12.webp; if both throw IOException it logs
     * and returns null.
     */
    public synchronized Drawable loadLocalDrawable(String imageId, boolean isGuessed, Activity activity) {
        Drawable drawable = null;

        final AssetManager assetManager = activity.getAssets();

        try {
            String path = getLanguageCode() + "/" + (isGuessed ? "" : "covered/") + imageId + ".webp";

            InputStream stream = assetManager.open(path);

            drawable = Drawable.createFromStream(stream, null);
            stream.close();
        } catch (IOException e) {

            // Both an unguessed image with no covered file and a guessed image whose file failed
            // end up here; for a guessed image this opens the same path a second time.
            try {
                String path = getLanguageCode() + "/" + imageId + ".webp";

                InputStream stream = assetManager.open(path);

                drawable = Drawable.createFromStream(stream, null);
                stream.close();
            } catch (IOException ex) {
                Log.e("LogoQuiz", "ОШИБКА ЗАГРУЗКИ ", ex);
            }
        }

        return drawable;
    }

    /**
     * Clears the view and shows progress before anything else, so a stale image never stays
     * visible during a load. progressBar, retryLayout and retryButton may each be null and are
     * then skipped.
     */
    public synchronized void loadImage(final String imageId, final boolean isGuessed, final String imageSize, ImageView imageView, final Activity activity, final ProgressBar progressBar, final View retryLayout, final FloatingActionButton retryButton) {
        try {
            imageView.setImageDrawable(null);

            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            if (retryLayout != null) {
                retryLayout.setVisibility(View.GONE);
            }

            // Local-only branch: every unguessed image, and a guessed one when
            // QuizUtils.isNotBrandCategory() is false and the size is "w550". All other cases go
            // remote.
            if ((!QuizUtils.isNotBrandCategory() && imageSize.equals("w550")) || !isGuessed) {

                // The asset read is synchronous, so progress can be hidden right away; a null
                // drawable just leaves the view empty.
                imageView.setImageDrawable(loadLocalDrawable(imageId, isGuessed, activity));

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                if (retryLayout != null) {
                    retryLayout.setVisibility(View.GONE);
                }
            } else {

                // Throws NullPointerException with this message when activity is null, and the
                // catch at the end of the method then ends the call.
                Objects.requireNonNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");

                // Main request: the remote image for this category, size and id, with the address
                // passed through QuizUtils.atServer.
                RequestBuilder<Drawable> thumbnailRequest = Glide.with(activity)
                        .load(QuizUtils.atServer("https://images.example/images" + "/" + "logoquiz" + "/" + getLanguageCode() + "/" + imageSize + "/" + imageId + ".webp"));

                // Listener for the local thumbnail request. Its failure, not the main request's,
                // is what shows the retry view, the retry button and the error toast.
                RequestListener<Drawable> thumbnailListener = new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> drawableTarget, DataSource dataSource, boolean isFirstResource) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }

                        if (retryLayout != null) {
                            retryLayout.setVisibility(View.GONE);
                        }

                        // Returning false lets Glide carry on with its own handling of the result.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> drawableTarget, boolean isFirstResource) {

                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }

                        if (retryLayout != null) {
                            retryLayout.setVisibility(View.VISIBLE);
                        }

                        if (retryButton != null) {
                            retryButton.show();
                        }

                        // Cancelling before recreating keeps at most one error toast on screen
                        // however many loads fail in a row; appContext keeps the toast independent
                        // of the activity passed in.
                        errorToast.cancel();

                        errorToast = Toast.makeText(appContext, R.string.an_error_occurred_while_loading_the_image_please_check_your_internet_connection, Toast.LENGTH_LONG);

                        errorToast.show();

                        return false;
                    }
                };

                // The thumbnail is the local asset drawable, shown while the remote image loads.
                RequestBuilder<Drawable> thumb = Glide.with(activity).load(loadLocalDrawable(imageId, isGuessed, activity))
                        .listener(thumbnailListener);


                // Main request listener: on success it hides progress and retry; on failure it
                // returns false and leaves the views as they are.
                RequestListener<Drawable> listener = new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> drawableTarget, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> drawableTarget, DataSource dataSource, boolean isFirstResource) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }

                        if (retryLayout != null) {
                            retryLayout.setVisibility(View.GONE);
                        }

                        return false;
                    }
                };

                // into() starts the load asynchronously, so the synchronized lock covers only this
                // setup and not the network work.
                thumbnailRequest.thumbnail(thumb).listener(listener).into(imageView);
            }
        } catch (Exception e) {
            
        }
    }


    /**
     * Lazy singleton; synchronized so that two first calls cannot create two instances.
     */
    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }

        return instance;
    }

    /**
     * Returns QuizUtils.category in lower case, which is the first path segment for both assets
     * and the remote address.
     */
    public final String getLanguageCode() {
        return QuizUtils.category.toLowerCase();
    }
}
