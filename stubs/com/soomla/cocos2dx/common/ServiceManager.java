// Stands in for Soomla's service manager (Soomla's billing, social and sync services are not
// rebuilt): it keeps the activity, the GL view and the services registered with it.
package com.soomla.cocos2dx.common;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import java.util.ArrayList;
import java.util.List;

public class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    private Activity activity;
    private GLSurfaceView glSurfaceView;
    private final List<Object> services = new ArrayList<>();

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setGlSurfaceView(GLSurfaceView glSurfaceView) {
        this.glSurfaceView = glSurfaceView;
    }

    public GLSurfaceView getGlSurfaceView() {
        return glSurfaceView;
    }

    public void registerService(Object service) {
        services.add(service);
    }

    public List<Object> getServices() {
        return services;
    }
}
