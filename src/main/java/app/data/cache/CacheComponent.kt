/*
 * Holds an optional Android Context and uses it to build a DragRecord whose provider fields are
 * wired from one another, and to read text files from the app's assets. createComponent needs the
 * context to be set, either through a constructor that takes one or by assigning the field.
 * Providers wrapped in DoubleCheck.provider create their value once, on the first request, and
 * then return that same value.
 */
package app.data.cache

import android.content.Context
import app.ads.AdWrapper
import app.data.binders.LazyBinder
import app.data.binders.PieceBinder
import app.data.binding.ContextBinder
import app.data.conditions.Condition2
import app.data.providers.ItemProvider
import app.data.providers.PairProvider
import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck

class CacheComponent : AdWrapper {
    var context: Context? = null

    constructor(context: Context?, marker: Byte) {
        this.context = context
    }

    constructor(context: Context, mode: Int) {
        this.context = context
    }

    /**
     * Leaves context null, so the field must be set before createComponent or readAssetText is
     * called.
     */
    constructor()

    /**
     * Returns the context as an untyped value, which may be null.
     */
    override fun provideContext(): Any? {
        return context
    }

    // Builds the component and wires its providers; the context has to be set first.
    fun createComponent(): DragRecord {
        // Fails before any provider is built when no context is set, and the message names the
        // Context class.
        val boundContext = context ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val component = DragRecord()

        component.config = DoubleCheck.provider(ConfigValue.defaultConfig)
        val configProvider = component.config
        val boundContextProvider = ContextBinder(boundContext, 1)
        component.contextBinder = boundContextProvider
        // The second binder wraps the first, so both inputs of the pair provider come from the
        // same bound context.
        val boundContextProvider2 = ContextBinder(boundContextProvider, 0)
        component.pairProvider = DoubleCheck.provider(PairProvider(boundContextProvider, boundContextProvider2, 1))
        val pairProvider = component.pairProvider
        // The mode 1 ItemProvider is stored unwrapped, while the mode 0 one below is memoized; the
        // goals pair combines the two.
        component.itemProvider = ItemProvider(component.contextBinder, 1)
        val itemProvider2 = DoubleCheck.provider(ItemProvider(component.contextBinder, 0))
        val goalsProvider = DoubleCheck.provider(PairProvider(component.itemProvider, itemProvider2, 0))

        // This one memoized supplier is passed in several argument positions of the providers
        // below.
        component.valueSupplier = goalsProvider
        val valueSupplierProvider = component.valueSupplier
        val funnelSettingsProvider1 = SettingsComposables(boundContextProvider, valueSupplierProvider, DragAnimation(1), 1)
        val boldBackProvider = Condition2(configProvider, pairProvider, funnelSettingsProvider1, valueSupplierProvider, valueSupplierProvider)
        val funnelSettingsProvider2 = LazyBinder(boundContextProvider, pairProvider, valueSupplierProvider, funnelSettingsProvider1, configProvider, valueSupplierProvider, valueSupplierProvider)
        val pinnedProvider = PieceBinder(configProvider, valueSupplierProvider, funnelSettingsProvider1, valueSupplierProvider)

        // The top of the graph combines the three providers built just above, and it is memoized
        // so the result is built once.
        component.resultProvider = DoubleCheck.provider(SettingsComposables(boldBackProvider, funnelSettingsProvider2, pinnedProvider, 0))

        return component
    }

    /**
     * Reads the whole asset as text, and use closes the reader even if reading throws. A null
     * context throws NullPointerException, and a missing file fails when the asset is opened.
     */
    fun readAssetText(fileName: String): String {
        return context!!.assets.open(fileName).bufferedReader().use { it.readText() }
    }
}
