package app.analytics6;

import app.journey.LogConfig;

import lazy.DispatcherFactory;
import lazy.LazyValue2;

/**
 * 分析基类
 * 提供一个抽象的分析基类，包含日志实例的延迟初始化
 */
public abstract class AnalyticsBase {
    // 日志实例，延迟初始化
    public static final LazyValue2 logger = DispatcherFactory.create(new LogConfig(22));
}
