// Stands in for Play games' Games entry points (play-services-games is not served): it records on
// the client what it is handed, and its intents name the screen to show.
package com.google.android.gms.games;

import android.content.Intent;

public final class Games {
    public static final class Leaderboards {
        public static void submitScore(GamesClient client, String leaderboardId, long score) {
            client.scores.put(leaderboardId, score);
        }

        public static Intent getLeaderboardIntent(GamesClient client, String leaderboardId) {
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
        }
    }

    public static final class Achievements {
        public static Intent getAchievementsIntent(GamesClient client) {
            return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
        }

        public static void unlock(GamesClient client, String achievementId) {
            client.unlockedAchievements.add(achievementId);
        }
    }
}
