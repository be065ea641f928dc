package com.seltanix.rampjumpgame;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * A Cocos2dxActivity that signs in to Play games through a GameHelper while it is started.
 */
public abstract class BaseGameActivity extends Cocos2dxActivity implements GameHelper.GameHelperListener {
    private GameHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new GameHelper(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mHelper.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHelper.onStop();
    }

    public GameHelper getGameHelper() {
        return mHelper;
    }
}
