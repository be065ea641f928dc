// Stands in for Soomla's social profile service, which is not rebuilt: one instance, registered with the ServiceManager.
package com.soomla.cocos2dx.profile;

public class ProfileService {
    private static final ProfileService INSTANCE = new ProfileService();

    public static ProfileService getInstance() {
        return INSTANCE;
    }
}
