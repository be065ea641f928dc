// Stands in for Soomla's billing service, which is not rebuilt: one instance, registered with the ServiceManager.
package com.soomla.cocos2dx.store;

public class StoreService {
    private static final StoreService INSTANCE = new StoreService();

    public static StoreService getInstance() {
        return INSTANCE;
    }
}
