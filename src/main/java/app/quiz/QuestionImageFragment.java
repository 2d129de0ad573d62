/*
 * Pager page that shows one question image. The arguments b_id and b_is_guessed, read in onCreate,
 * choose the image. onCreateView finds the views and calls bindImageActions. That method makes a
 * tap open ScaledImageViewer, makes a tap on the retry view reload the image, and starts the first
 * load through the shared ImageLoader at size w550.
 */
package app.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import net.prirenia.logoquiz.R;
import net.prirenia.logoquiz.ScaledImageViewer;

public class QuestionImageFragment extends Fragment {

    public String questionId;
    public boolean isGuessed = false;

    public ImageView questionImage;

    public ProgressBar imageLoadingBar;

    public LinearLayout retryLayout;

    /**
     * The empty public constructor lets the framework recreate the fragment; its data arrives only
     * through arguments.
     */
    public QuestionImageFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both values fall back to defaults: an empty id and not guessed.
        questionId = getArguments() != null ? getArguments().getString("b_id") : "";
        isGuessed = getArguments() != null ? getArguments().getBoolean("b_is_guessed") : false;
    }

    public final void bindImageActions(){
        questionImage.setOnClickListener(null);
        questionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the viewer only once an image has been set, so a tap during loading or
                // after a failed load does nothing.
                if(questionImage.getDrawable() != null) {
                    QuizUtils.playSound(1, getActivity().getApplicationContext());

                    Intent openScaled = new Intent(getActivity(), ScaledImageViewer.class);
                    openScaled.putExtra("b_id", questionId);
                    openScaled.putExtra("b_is_guessed", isGuessed);
                    startActivity(openScaled);
                }
            }
        });

        retryLayout.setOnClickListener(null);
        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuizUtils.playSound(1, getActivity().getApplicationContext());

                retryLayout.setVisibility(View.GONE);
                // Retry passes a null retry button, which ImageLoader skips.
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(questionId, isGuessed, "w550", questionImage, getActivity(), imageLoadingBar, retryLayout, null);
            }
        });
        ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(questionId, isGuessed, "w550", questionImage, getActivity(), imageLoadingBar, retryLayout, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_image, container, false);

        questionImage = view.findViewById(R.id.imageForGuessingImageView);
        imageLoadingBar = view.findViewById(R.id.processLoadingImageForGuessingProgressBar);
        retryLayout = view.findViewById(R.id.retryLoadImageForGuessingLinearLayout);

        // Must come after the findViewById calls, since bindImageActions uses all three views and
        // starts loading at once.
        bindImageActions();

        return view;
    }
}
