package com.seltanix.rampjumpgame;

import com.google.android.gms.games.GamesClient;

/**
 * Signs in to Play games: connects the client on start, disconnects it on stop, and tells the
 * listener whether sign-in succeeded.
 */
public class GameHelper implements GamesClient.ConnectionCallbacks {
    public interface GameHelperListener {
        void onSignInSucceeded();

        void onSignInFailed();
    }

    private final GameHelperListener mListener;
    private final GamesClient mGamesClient = new GamesClient(this);

    public GameHelper(GameHelperListener listener) {
        mListener = listener;
    }

    public GamesClient getApiClient() {
        return mGamesClient;
    }

    public void onStart() {
        mGamesClient.connect();
    }

    public void onStop() {
        mGamesClient.disconnect();
    }

    @Override
    public void onConnected() {
        mListener.onSignInSucceeded();
    }

    @Override
    public void onConnectionFailed() {
        mListener.onSignInFailed();
    }
}
