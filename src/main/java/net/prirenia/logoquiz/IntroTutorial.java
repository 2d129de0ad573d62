package net.prirenia.logoquiz;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown once before the first game: how the letters game is played. Closing it returns to the game.
 */
public class IntroTutorial extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_tutorial);
        findViewById(R.id.closeIntroTutorialButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish returns to the activity that started this one; this screen saves nothing.
                finish();
            }
        });
    }
}
