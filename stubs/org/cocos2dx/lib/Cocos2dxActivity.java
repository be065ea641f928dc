// Stands in for the cocos2d-x engine's Cocos2dxActivity, which is not rebuilt here: it shows the
// engine's GL view with GLES 2 and a renderer, as the engine's own screen.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    protected Cocos2dxGLSurfaceView mGLSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGLSurfaceView = new Cocos2dxGLSurfaceView(this);
        mGLSurfaceView.setEGLContextClientVersion(2);
        mGLSurfaceView.setCocos2dxRenderer(new Cocos2dxRenderer());
        setContentView(mGLSurfaceView);
    }
}
