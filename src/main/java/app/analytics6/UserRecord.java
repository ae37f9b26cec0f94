package app.analytics6;

import kotlin.ranges.RangesKt;
import app.rules.ConditionType;
import app.storage.KeyValueStore;
import app.tracking.JourneyAttributeTracker;

import java.util.LinkedHashMap;

/**
 * 用户记录管理类
 * 使用单例模式实现，继承KeyValueStore提供键值存储功能
 */
public final class UserRecord extends KeyValueStore {
    /**
     * 单例实例，通过KeyValueStore的初始化器获取实例
     */
    public static final UserRecord userRecord = new UserRecord((String) KeyValueStore.initializer.getValue(), "user_record");

    /** The record of library categories whose first load is done (JigsawLoadManager; written from that caller). */
    public static final CategoryLoader loader = new CategoryLoader();

    // 缓存变量：进入应用天数、各种活跃时间统计等
    public static long cachedUserTime = -1L;
    /**
     * -1 means not yet loaded. These fields are static, so every UserRecord shares them. After one
     * read of an absent key they hold 0, and the store is not read again.
     */
    public static int intoAppDay = -1;           // 用户进入应用的天数
    public static long newUserActiveTime = -1L;  // 新用户活跃时间
    public static long activeUserActiveTime = -1L; // 活跃用户活跃时间
    public static int lastInstallDay = -1;
    public static long userLastActiveTime = -1L; // 用户最后活跃时间

    /**
     * 构造函数，初始化父类KeyValueStore
     * @param initializer 初始化器
     * @param name 存储名称
     */
    public UserRecord(String initializer, String name) {
        super(initializer, name);
    }

    /**
     * 获取新用户活跃时间
     * @return 新用户活跃时间，未记录时返回0L
     */
    public final long getNewUserActiveTime() {
        if (newUserActiveTime == -1) {
            newUserActiveTime = getLong("new_user_active_time", 0L);
        }
        return newUserActiveTime;
    }

    /**
     * 设置用户进入应用的天数
     * @param day 进入应用的天数
     */
    public final void setIntoAppDay(int day) {
        // The cache is set before writing, so getIntoAppDay returns the new day without reading
        // the store.
        this.intoAppDay = day;
        putInt("into_app_day", day);
    }

    /**
     * 获取用户最后活跃时间
     * @return 用户最后活跃时间，未记录时返回0L
     */
    public final long getUserLastActiveTime() {
        if (userLastActiveTime == -1) {
            userLastActiveTime = getLong("user_last_active_time", 0L);
        }
        return userLastActiveTime;
    }

    /**
     * 获取活跃用户活跃时间
     * @return 活跃用户活跃时间，未记录时返回0L
     */
    public final long getActiveUserActiveTime() {
        if (activeUserActiveTime == -1) {
            activeUserActiveTime = getLong("active_user_active_time", 0L);
        }
        return activeUserActiveTime;
    }

    /**
     * 获取用户进入应用的天数
     * @return 进入应用的天数，未记录时返回0
     */
    public final int getIntoAppDay() {
        if (intoAppDay == -1) {
            intoAppDay = getInt("into_app_day", 0);
        }
        return intoAppDay;
    }

    /**
     * 添加用户活跃时间
     * @param time 要添加的活跃时间，限制在 0 到 4 小时（毫秒）之间
     */
    public final void addActiveTime(long time) {
        // Reading through the getter loads the stored total before adding. Each call adds at most
        // 14400000 ms: 5 hours adds 4 hours, and a negative time adds 0.
        activeUserActiveTime = getActiveUserActiveTime() + RangesKt.coerceIn(time, 0L, 14400 * 1000L);
        putLong("active_user_active_time", activeUserActiveTime);
        // The rule is recorded only after the new total has been stored.
        JourneyAttributeTracker.INSTANCE.track(ConditionType.ActiveTime);
    }
}
