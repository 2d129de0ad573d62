/*
 * Shows one brand logo full screen in a zoomable PhotoView. The launching intent gives the brand
 * id under "b_id" and a flag under "b_is_guessed" (false by default), which go to ImageLoader with
 * the "w1000" size, a progress bar and a retry layout. Tapping the retry layout hides it and
 * repeats the same load; the back button plays a click sound and closes the activity.
 */
package net.prirenia.logoquiz;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.QuizConstants;
import app.quiz.QuizUtils;
import app.quiz.ImageLoader;

public class ScaledImageViewer extends AppCompatActivity implements QuizConstants {

    public PhotoView photoView;
    public String brandId;
    public boolean isGuessed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features are requested before setContentView, which Android requires; a failure
        // to hide the action bar, such as a null support action bar, is ignored.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        try {
            getSupportActionBar().hide();
        } catch (Exception e) { }

        setContentView(R.layout.activity_scaled_image_viewer);

        ImageButton backImageButton = findViewById(R.id.backFromScaledImageViewerImageButton);
        backImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizUtils.playSound(1, getApplicationContext());
                finish();
            }
        });

        brandId = getIntent().getStringExtra("b_id");
        isGuessed = getIntent().getBooleanExtra("b_is_guessed", false);

        photoView = findViewById(R.id.scalingPhotoView);

        final ProgressBar progressBar = findViewById(R.id.processLoadingImageScalingProgressBar);
        final LinearLayout retryLayout = findViewById(R.id.retryLoadImageScalingLinearLayout);
        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizUtils.playSound(1, getApplicationContext());
                // Hidden before reloading, so the retry prompt is out of the way while the new
                // attempt runs.
                retryLayout.setVisibility(View.GONE);
                ImageLoader.getInstance(getApplicationContext()).loadImage(brandId, isGuessed, "w1000", photoView, ScaledImageViewer.this, progressBar, retryLayout, null);
            }
        });

        // Same arguments as the retry handler, so a retry repeats exactly this first load.
        ImageLoader.getInstance(getApplicationContext()).loadImage(brandId, isGuessed, "w1000", photoView, this, progressBar, retryLayout, null);
    }
}
