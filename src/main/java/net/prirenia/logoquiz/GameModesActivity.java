package net.prirenia.logoquiz;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.quiz.DatabaseHelper;
import app.quiz.LevelListFragment;
import app.quiz.PackListFragment;

/**
 * Shows the levels of the Brand category, or with the "main_game_mode" extra 1 the packs of new
 * levels. Holds the database that both lists read.
 */
public class GameModesActivity extends AppCompatActivity {
    public SQLiteDatabase database;
    public Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened once here and closed in onDestroy; the fragments read this instance.
        database = new DatabaseHelper(this, "brands1.db").getDatabase();
        // Any other value of the extra, or no extra, shows the level list.
        currentFragment = getIntent().getIntExtra("main_game_mode", 0) == 1 ? new PackListFragment() : new LevelListFragment();
        // commitNow attaches the fragment synchronously, before onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, currentFragment).commitNow();
    }

    /**
     * Request code 8558 is the Play Games sign-in that AdRequestFactory.showSignInDialog starts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pack list reacts. The result code is not checked, so a cancelled sign-in also
        // reloads.
        if (requestCode == 8558 && currentFragment instanceof PackListFragment) {
            ((PackListFragment) currentFragment).unlockPacksFromGamesEvents();
            ((PackListFragment) currentFragment).loadOfferings();
        }
    }

    @Override
    protected void onDestroy() {
        // Closed before super so no fragment reads it after the activity goes.
        database.close();
        super.onDestroy();
    }
}
