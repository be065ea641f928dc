// Stands in for Soomla's Highway sync service, which is not rebuilt: one instance, registered with the ServiceManager.
package com.soomla.cocos2dx.highway;

public class Cocos2dXHighwayService {
    private static final Cocos2dXHighwayService INSTANCE = new Cocos2dXHighwayService();

    public static Cocos2dXHighwayService getInstance() {
        return INSTANCE;
    }
}
