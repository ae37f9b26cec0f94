/*
 * Exposes a static facade over one shared reporter manager plus static network and device
 * settings. Every public call is wrapped in a try/catch that discards any exception, so a failure
 * never reaches the caller and may leave a change only half applied. Calls that feed or drive the
 * manager (init, attribution, events, country setters, start, flush, release) are serialized on a
 * private lock, while the tuning, network and device setters write without it. Tuning setters
 * store each value on the manager and also push it to the reporter when one exists; once release
 * nulls the reporter, only the stored half takes effect.
 */
package com.galnovel.analysiscustom

import android.content.Context
import app.device.DeviceInfo
import app.attribution.AttributionReporter as ObtainDataUtils
import network.NetworkConfig

/**
 * 各自定义方法的具体实现如下：
 * - [pushEvent] 用于事件数据的收集。
 * - [setCountry] 设置国家。
 * - [setAfCountry] 设置 `afCountry`。
 * - [setIpCountry] 设置 IP 所属国家。
 * - [setInstallTime] 设置安装时间, `fromInstall` 不影响赋值。
 * - [setNetworkUrl] 用于设置上报域名。
 * - [setIP] 设置上报的 `IP` 地址。
 * - [enableLog] 是否开启日志输出。
 * - [start] 开始上报事件。
 * - [setUploadItemCount] 设置单次上报条数。
 * - [setExpiredTime] 过期时间。
 * - [setFileMaxSize] 日志文件上限大小。
 * - [flush] 触发上报逻辑。
 * - [release] 释放资源。
 * - [init] 初始化所需资源。
 */
object AnalysisCustom {

    /**
     * One instance shared by every call in this object; release is the place here that sets its
     * reporter to null.
     */
    private val dataManager = ObtainDataUtils()

    /**
     * Private monitor; only the methods that enter a synchronized block on it are serialized
     * against each other.
     */
    private val lock = Any()

    @JvmStatic
    fun configure(key: String, value: String) {
        try {
            // Static call on the reporter class rather than on dataManager, made without the lock;
            // any exception is swallowed, so the caller gets no signal that loading failed.
            ObtainDataUtils.loadEncryptedEventMap(key, value)
        } catch (_: Exception) {
        }
    }

    /**
     * 获取当前 SDK 中的版本号
     * @return 版本号
     */
    @JvmStatic
    fun getVersion(): String {
        return try {
            "android_1.1.8.2"
        } catch (_: Exception) {
            "error"
        }
    }

    /**
     * 初始化所需资源
     * @param context 上下文
     */
    @JvmStatic
    fun init(context: Context, type: Int, appKey: String) {
        try {
            synchronized(lock) {
                // Argument order differs from this method's signature: type and appKey come first
                // and context last.
                dataManager.init(type, appKey, context)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * 推送归因数据
     * @param campaign 广告投放的名字
     * @param medium 广告所属的渠道
     * @param source 广告来源
     * @param term 投放的关键词
     * @param content 创意/素材的类型
     * @param referrerClickTimestampMinutes 用户最近的一次点击时间
     */
    @JvmStatic
    fun pushAttribution(
        source: String,
        campaign: String,
        medium: String,
        term: String,
        content: String,
        referrerClickTimestampMinutes: String
    ) {
        try {
            synchronized(lock) {
                // Arguments are forwarded in the order received, with source first.
                dataManager.reportInstallAttribution(
                    source, campaign, medium, term, content, referrerClickTimestampMinutes
                )
            }
        } catch (_: Exception) {
        }
    }

    /**
     * 推送事件
     * @param dataName 事件名称
     * @param data 事件数据
     */
    @JvmStatic
    fun pushEvent(dataName: String, data: String?) {
        try {
            synchronized(lock) {
                // data may be null and is passed through unchanged.
                dataManager.queueEvent(dataName, data)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * 设置国家。
     */
    @JvmStatic
    fun setCountry(country: String) {
        try {
            synchronized(lock) {
                ObtainDataUtils.saveCountry(country)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * 设置 `afCountry` 的值。
     */
    @JvmStatic
    fun setAfCountry(country: String) {
        try {
            synchronized(lock) {
                ObtainDataUtils.saveAfCountry(country)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * 设置 IP 所属国家。
     */
    @JvmStatic
    fun setIpCountry(ipCountry: String) {
        try {
            synchronized(lock) {
                ObtainDataUtils.saveIpCountry(ipCountry)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * 设置安装时间, `fromInstall` 未被使用。
     */
    @JvmStatic
    fun setInstallTime(fromInstall: Boolean, installTime: Long) {
        try {
            // Written directly to DeviceInfo without taking the lock.
            DeviceInfo.installTime = installTime
        } catch (_: Exception) {
        }
    }

    /**
     * 配置上报域名。
     */
    @JvmStatic
    fun setNetworkUrl(networkUrl: String) {
        try {
            NetworkConfig.url = networkUrl
            // refresh runs after the assignment so it sees the new url; if the assignment throws,
            // refresh is skipped.
            NetworkConfig.refresh()
        } catch (_: Exception) {
        }
    }

    /**
     * 配置上报的 IP 地址
     */
    @JvmStatic
    fun setIP(reportingIP: String) {
        try {
            NetworkConfig.ip = reportingIP
            // Same order as setNetworkUrl: assign the ip first, then refresh so the new value is
            // used.
            NetworkConfig.refresh()
        } catch (_: Exception) {
        }
    }

    /**
     * 是否开启日志输出。
     */
    @JvmStatic
    fun enableLog(enable: Boolean) {
        try {
            // The flag is kept on the manager even when no reporter exists; the safe call forwards
            // it only to a live reporter.
            dataManager.logEnabled = enable
            dataManager.reporter?.enableLog(enable)
        } catch (_: Exception) {
        }
    }

    /**
     * 开启数据上报。
     */
    @JvmStatic
    fun start() {
        try {
            synchronized(lock) {
                dataManager.startReporter()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * 设置单次上报条数。
     */
    @JvmStatic
    fun setUploadItemCount(count: Int) {
        try {
            dataManager.reportCount = count
            dataManager.reporter?.setReportCount(count)
        } catch (_: Exception) {
        }
    }

    /**
     * 主动唤醒数据上报线程上报数据。
     */
    @JvmStatic
    fun flush() {
        try {
            synchronized(lock) {
                // With no reporter, for example after release, the safe call makes flush do
                // nothing.
                dataManager.reporter?.reaWaken()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * 释放所持有的资源。
     */
    @JvmStatic
    fun release() {
        try {
            synchronized(lock) {
                // Clears the started flag, releases the reporter and drops the reference as one
                // locked sequence, so other locked calls such as flush cannot run between these
                // steps.
                dataManager.reporterStarted = false
                dataManager.reporter?.release()
                dataManager.reporter = null
            }
        } catch (_: Exception) {
        }
    }

    /**
     * 数据过期时间
     */
    @JvmStatic
    fun setExpiredTime(time: Long) {
        try {
            // For example setExpiredTime(60000) stores 60000 on the manager and, if a reporter
            // exists, passes 60000 to it too.
            dataManager.expiredTime = time
            dataManager.reporter?.setExpiredTime(time)
        } catch (_: Exception) {
        }
    }

    /**
     * 设置缓存文件的最大大小
     */
    @JvmStatic
    fun setFileMaxSize(size: Int) {
        try {
            // Stored like the other limits, so a reporter that start creates later gets it too.
            dataManager.fileMaxSize = size
            dataManager.reporter?.setFileMaxSize(size)
        } catch (_: Exception) {
        }
    }

    /**
     * 设置重试间隔时间
     */
    @JvmStatic
    fun setRetryInterval(time: Long) {
        try {
            // Stored on the manager first, then forwarded only when a reporter exists, like the
            // other limits.
            dataManager.retryInterval = time
            dataManager.reporter?.setRetryInterval(time)
        } catch (_: Exception) {
        }
    }

    /**
     * 设置数据上报的时间间隔
     */
    @JvmStatic
    fun setReportingInterval(time: Long) {
        try {
            // Same store-then-forward pattern; with reporter null only the stored value changes.
            dataManager.reportingInterval = time
            dataManager.reporter?.setReportingInterval(time)
        } catch (_: Exception) {
        }
    }
}
