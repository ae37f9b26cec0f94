package app.analytics6;

import app.journey.ProviderFactory;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * 分析基类
 * 提供一个抽象的分析基类，包含日志实例的延迟初始化
 */
public abstract class AnalyticsBase {
    // 日志实例，延迟初始化
    public static final Lazy logger = LazyKt.lazy(new ProviderFactory(22));
}
