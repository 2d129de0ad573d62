package net.prirenia.logoquiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.QuizUtils;

/**
 * Picks the other game modes: timed (mode 1) or free (mode 2), and pick the name (sub-mode 1),
 * yes / no (2) or logo parts (3). Each button's tag holds its mode and sub-mode as "mode,subMode".
 */
public class ChooseGameModeActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int[] MODE_BUTTONS = {R.id.classicTimedButton, R.id.classicFreeButton, R.id.yesNoTimedButton,
            R.id.yesNoFreeButton, R.id.partsTimedButton, R.id.partsFreeButton};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_game_mode);
        for (int id : MODE_BUTTONS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Sound 1 is the click.
        QuizUtils.playSound(1, getApplicationContext());
        // The tag must be "mode,subMode", for example "2,3"; a tag without a comma or with
        // non-numbers throws here.
        String[] modes = ((String) v.getTag()).split(",");
        QuizUtils.mode = Integer.parseInt(modes[0]);
        QuizUtils.subMode = Integer.parseInt(modes[1]);
        // Sub-mode 3 (logo parts) has its own screen; sub-modes 1 and 2 share QuizActivity.
        startActivity(new Intent(this, QuizUtils.subMode == 3 ? MainActivitySeveralPictures.class : QuizActivity.class));
    }
}
