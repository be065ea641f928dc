// Stands in for the Play games client (play-services-games is not served, and Play games is a
// sign-in service and a game's server): no Play service runs here, so connecting signs in at once.
// It keeps in memory what it is handed, so that a run can read the result.
package com.google.android.gms.games;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GamesClient {
    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionFailed();
    }

    /** The last score submitted to each leaderboard id. */
    public final Map<String, Long> scores = new HashMap<>();
    public final Set<String> unlockedAchievements = new HashSet<>();
    private final ConnectionCallbacks callbacks;

    public GamesClient(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void connect() {
        callbacks.onConnected();
    }

    public void disconnect() {
    }
}
