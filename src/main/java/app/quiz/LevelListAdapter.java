/*
 * Binds LevelItem rows into a list of level cards, each showing its number, its progress and
 * either an open or a locked state. getView inflates a row once, caches its child views in a
 * LevelViewHolder stored as the row's tag, and reuses them when the list recycles the row. A level
 * counts as unlocked only when unlockAt is 0. Unlocked cards open QuestionListActivity for their
 * level; locked ones play sound 3 and shake, using the single animation loaded in the constructor.
 */
package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import net.prirenia.logoquiz.QuestionListActivity;
import net.prirenia.logoquiz.R;

public class LevelListAdapter extends ArrayAdapter<LevelItem> implements View.OnClickListener {

    // вспомогательный класс, чтобы не вызывать постоянно
    // метод findViewById() у каждой вьюшки для получения доступа к дочерним вьюшкам
    public static class LevelViewHolder {
        public LinearLayout levelCard;
        public ImageView padlock;
        public TextView levelName;
        public LinearLayout progressLayout;
        public ProgressBar progressBar;
        public TextView percentageText;
        public TextView categoryText;
        public TextView guessedText;
        public TextView completedText;
        public TextView blockedText;
    }

    /**
     * Loaded once in the constructor and shared by every locked card's click listener, so all of
     * them start the same Animation object.
     */
    public Animation shakeAnimation;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // получаем данные для текущей строки c позицией position
        final LevelItem item = getItem(position);

        // эти переменные будем использовать для получения доступа к дочерним вьюшкам
        LevelViewHolder viewHolder;

        // если нам не дали вью для повторного использования,
        // то инфлейтим его, получаем доступ к его вьюшкам
        // и прикрепляем его к временному вью-хранителю
        if (convertView == null) {
            // создаем виртуальное представление объекта, работаем через него
            viewHolder = new LevelViewHolder();
            // из xml-файла инфлейтим (заполняем, наполняем) лэйаут listrow_details_level
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // attachToRoot is false: parent only supplies layout parameters, and the list adds the
            // returned row itself.
            convertView = inflater.inflate(R.layout.listrow_details_level, parent, false);
            viewHolder.levelCard = convertView.findViewById(R.id.levelCardLinearLayout);
            viewHolder.padlock = convertView.findViewById(R.id.padlockLevelImageView);
            viewHolder.levelName = convertView.findViewById(R.id.levelNameTextView);
            viewHolder.progressLayout
                    = convertView.findViewById(R.id.progressInLevelLinearLayout);
            viewHolder.progressBar =
                    convertView.findViewById(R.id.numberOfGuessedQuestionsInLevelProgressBar);
            viewHolder.percentageText =
                    convertView.findViewById(R.id.percentageOfGuessedQuestionsInLevelTextView);
            viewHolder.categoryText = convertView.findViewById(R.id.levelCategoryTextView);
            viewHolder.guessedText =
                    convertView.findViewById(R.id.numberOfGuessedQuestionsInLevelTextView);
            viewHolder.completedText = convertView.findViewById(R.id.completedTextView);
            viewHolder.blockedText = convertView.findViewById(R.id.levelBlockedNowTextView);
            // теперь мы можем сохранить наши вьюшки в тэге
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries the holder set as its tag when it was first inflated,
            // so the findViewById lookups are not repeated.
            viewHolder = (LevelViewHolder) convertView.getTag();
        }
        // теперь можно заполнять поля вью
        // ПРОДОЛЖИТЬ DRY заменить повторяющийся код!
        viewHolder.levelName.setText(getContext().getString(R.string.level_name) + " " + item.levelNumber);
        // The bar runs from 0 to questionCount with guessedCount filled; for example, 7 of 20
        // fills 35 percent of it.
        viewHolder.progressBar.setMax(item.questionCount);
        viewHolder.progressBar.setProgress(item.guessedCount);
        // целочисленное деление
        viewHolder.percentageText
                .setText(item.guessedCount * 100 / item.questionCount + "%");
        viewHolder.guessedText.setText(item.guessedCount + "/" + item.questionCount);

        // Any nonzero unlockAt means locked, and that value itself is shown in the locked message
        // below.
        boolean levelUnlocked = item.unlockAt == 0;
        if (levelUnlocked) {
            // A level with as many guessed as questions gets the completed style, where the
            // completed label replaces the category and count texts.
            if (item.guessedCount != item.questionCount) {
                viewHolder.levelCard.setBackgroundResource(R.drawable.background_shape_opened_level_card);
                viewHolder.progressBar.setProgressDrawable(
                        getContext().getDrawable(R.drawable.custom_progressbar));
                viewHolder.completedText.setVisibility(View.GONE);
                viewHolder.categoryText.setVisibility(View.VISIBLE);
                viewHolder.guessedText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.levelCard.setBackgroundResource(R.drawable.background_shape_completed_level_card);
                viewHolder.progressBar.setProgressDrawable(
                        getContext().getDrawable(R.drawable.custom_progressbar_completed_level));
                viewHolder.completedText.setVisibility(View.VISIBLE);
                viewHolder.categoryText.setVisibility(View.GONE);
                viewHolder.guessedText.setVisibility(View.GONE);
            }
            // Both branches reset colour, visibility and the click listener on each bind, because
            // a recycled row may still show the state of a different level.
            viewHolder.levelName.setTextColor(Color.BLACK);
            viewHolder.progressLayout.setVisibility(View.VISIBLE);
            viewHolder.padlock.setVisibility(View.GONE);
            viewHolder.blockedText.setVisibility(View.GONE);
            // The listener captures the final item, so each card opens QuestionListActivity with
            // its own levelNumber as "level_number".
            viewHolder.levelCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QuizUtils.playSound(1, getContext());
                    Intent intent = new Intent(getContext(), QuestionListActivity.class);
                    intent.putExtra("level_number", item.levelNumber);
                    getContext().startActivity(intent);
                }
            });
        } else {
            viewHolder.levelCard.setBackgroundResource(R.drawable.background_shape_level_card);
            viewHolder.levelName
                    .setTextColor(getContext().getResources().getColor(R.color.closed_level));
            viewHolder.progressLayout.setVisibility(View.GONE);
            viewHolder.completedText.setVisibility(View.GONE);
            viewHolder.padlock.setVisibility(View.VISIBLE);
            viewHolder.blockedText.setVisibility(View.VISIBLE);
            viewHolder.blockedText.setText(
                    getContext().getResources().getString(R.string.level_locked_for_now, item.unlockAt));
            // A locked card gives feedback only, with sound 3 and the shared shake on the clicked
            // view; nothing is started.
            viewHolder.levelCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QuizUtils.playSound(3, getContext());
                    v.startAnimation(shakeAnimation);
                }
            });
        }
        return convertView;
    }

    /**
     * Required by View.OnClickListener but empty; clicks are handled by the per-card listeners set
     * in getView.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * The layout id passed to super matches the row getView inflates itself, since getView is
     * overridden.
     */
    public LevelListAdapter(ArrayList<LevelItem> data, Context context) {
        super(context, R.layout.listrow_details_level, data);
        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
    }


}
