/*
 * Adapter for a list whose rows each show up to three question images. For each non-null
 * QuestionItem in a row, getView shows one image slot and loads the picture through ImageLoader
 * with that slot's progress bar, failure image and the floating button. Unguessed items are drawn
 * in greyscale; guessed ones are drawn in colour with a check mark. Tapping an image opens
 * GuessImageByLetterActivity with the question number stored in the image's tag.
 */
package app.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import net.prirenia.logoquiz.GuessImageByLetterActivity;
import net.prirenia.logoquiz.R;

public class QuestionListAdapter extends ArrayAdapter<QuestionItem[]> implements View.OnClickListener {

    public Activity activity;
    public FloatingActionButton fab;
    /**
     * Saturation 0 turns this into a greyscale matrix; colorFilter is built from it once and
     * shared by every unguessed image.
     */
    public ColorMatrix colorMatrix;
    public ColorMatrixColorFilter colorFilter;
    /**
     * Holds one row's three slots; slot n shows the item at index n-1 of the row's array.
     */
    public static class ViewHolder {
        public ImageView questionImage1;
        public ImageView questionImage2;
        public ImageView questionImage3;
        public ImageView checkImage1;
        public ImageView checkImage2;
        public ImageView checkImage3;
        public ProgressBar progressBar1;
        public ProgressBar progressBar2;
        public ProgressBar progressBar3;
        public ImageView failedImage1;
        public ImageView failedImage2;
        public ImageView failedImage3;
    }
    public QuestionListAdapter(List<QuestionItem[]> data, Context context, Activity activity,
                               FloatingActionButton fab) {
        super(context, R.layout.listrow_details_questions, data);
        this.activity = activity;
        this.fab = fab;
        this.colorMatrix = new ColorMatrix();
        this.colorMatrix.setSaturation(0);
        this.colorFilter = new ColorMatrixColorFilter(this.colorMatrix);
    }

    /**
     * Does nothing; each image gets its own click listener in getView.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * A new row is inflated on every call; the passed-in view is not reused, and the holder set as
     * its tag is not read back here.
     */
    @Override
    public View getView(int position, View inflatedView, ViewGroup parent) {
        QuestionItem[] questionItems = getItem(position);
        ViewHolder viewHolder;

        viewHolder = new ViewHolder();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflatedView = inflater.inflate(R.layout.listrow_details_questions, parent, false);

        viewHolder.questionImage1 = inflatedView.findViewById(R.id.question1InListRowDetailsImageView);
        viewHolder.questionImage2 = inflatedView.findViewById(R.id.question2InListRowDetailsImageView);
        viewHolder.questionImage3 = inflatedView.findViewById(R.id.question3InListRowDetailsImageView);
        viewHolder.checkImage1 = inflatedView.findViewById(R.id.checkImage1InListRowDetailsImageView);
        viewHolder.checkImage2 = inflatedView.findViewById(R.id.checkImage2InListRowDetailsImageView);
        viewHolder.checkImage3 = inflatedView.findViewById(R.id.checkImage3InListRowDetailsImageView);
        viewHolder.progressBar1 = inflatedView.findViewById(R.id.processLoadingImage1InListRowDetailsProgressBar);
        viewHolder.progressBar2 = inflatedView.findViewById(R.id.processLoadingImage2InListRowDetailsProgressBar);
        viewHolder.progressBar3 = inflatedView.findViewById(R.id.processLoadingImage3InListRowDetailsProgressBar);
        viewHolder.failedImage1 = inflatedView.findViewById(R.id.loadingFailedImage1InListRowDetailsImageView);
        viewHolder.failedImage2 = inflatedView.findViewById(R.id.loadingFailedImage2InListRowDetailsImageView);
        viewHolder.failedImage3 = inflatedView.findViewById(R.id.loadingFailedImage3InListRowDetailsImageView);
        inflatedView.setTag(viewHolder);

        // Question and check images start hidden, so slots for null items stay hidden. Progress
        // bars and failure images keep their layout state.
        viewHolder.questionImage1.setVisibility(View.GONE);
        viewHolder.questionImage2.setVisibility(View.GONE);
        viewHolder.questionImage3.setVisibility(View.GONE);
        viewHolder.checkImage1.setVisibility(View.GONE);
        viewHolder.checkImage2.setVisibility(View.GONE);
        viewHolder.checkImage3.setVisibility(View.GONE);

        for (int i = 0; i < questionItems.length; i++) {

            ImageView questionImage = null;
            ImageView checkImage = null;
            ProgressBar progressBar = null;
            ImageView failedImage = null;

            if (questionItems[i] == null) {
                continue;
            }
            // Indices 0, 1 and 2 map to the three slots.
            switch (i) {
                case 0:
                    questionImage = viewHolder.questionImage1;
                    checkImage = viewHolder.checkImage1;
                    progressBar = viewHolder.progressBar1;
                    failedImage = viewHolder.failedImage1;
                    break;
                case 1:
                    questionImage = viewHolder.questionImage2;
                    checkImage = viewHolder.checkImage2;
                    progressBar = viewHolder.progressBar2;
                    failedImage = viewHolder.failedImage2;
                    break;
                case 2:
                    questionImage = viewHolder.questionImage3;
                    checkImage = viewHolder.checkImage3;
                    progressBar = viewHolder.progressBar3;
                    failedImage = viewHolder.failedImage3;
                default:
            }
            questionImage.setVisibility(View.VISIBLE);
            // The image id is passed as a string together with the guessed flag and the slot's
            // views.
            ImageLoader.getInstance(this.activity.getApplicationContext()).loadImage(String.valueOf(questionItems[i].imageId),
                    questionItems[i].isGuessed, "w550", questionImage, this.activity, progressBar,
                    failedImage, this.fab);
            if (!questionItems[i].isGuessed) {
                // The filter must be cleared or set on each call, because the guessed flag decides
                // whether the image is greyscale.
                questionImage.setColorFilter(colorFilter);
            } else {
                questionImage.clearColorFilter();
                checkImage.setVisibility(View.VISIBLE);
            }
            // The tag carries the question number to the listener, which sends it as the string
            // extra "question_number".
            questionImage.setTag(questionItems[i].questionNumber);
            questionImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    QuizUtils.playSound(1, getContext());
                    Intent intent = new Intent(getContext(), GuessImageByLetterActivity.class);
                    intent.putExtra("question_number", v.getTag().toString());
                    getContext().startActivity(intent);
                }
            });

        }
        return inflatedView;
    }
}
