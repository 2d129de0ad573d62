package net.prirenia.logoquiz;

/**
 * The levels of the pack that QuizUtils.category names, opened from the pack list.
 */
public class LevelListActivity extends GameModesActivity {
}
