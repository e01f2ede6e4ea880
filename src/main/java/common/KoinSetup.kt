package common

import android.app.Application
import languages.LanguagePreferences
import languages.LanguageRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.module

/**
 * The setup that StickerApplication hands to startKoin: the application context and the
 * language feature's objects.
 */
class KoinSetup(private val application: Application) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidContext(application)
        koinApplication.modules(module {
            single { LanguagePreferences(androidContext()) }
            single { LanguageRepository() }
        })
    }
}
