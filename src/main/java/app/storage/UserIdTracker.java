package app.storage;

public final class UserIdTracker extends KeyValueStore {

    public static final UserIdTracker COMMON = new UserIdTracker((String) initializer.getValue(), "common");

    public final String getUserId() {
        // null is the fallback when no user id is stored under this key.
        return getString("af_user_id", null);
    }

    /**
     * The store itself: MyFirebaseMessagingService.onNewToken writes "fcm_token" through the common store's
     * MMKV (SharedStoreHub.COMMON.mmkv), which here is this store's own.
     */
    public final KeyValueStore getMmkv() {
        return this;
    }

    public UserIdTracker(String name, String description) {
        super(name, description);
    }
}
