package languages

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Gives the language preferences, taken from Koin on first use.
 */
class LanguageRepository : KoinComponent {
    @JvmField
    val preferencesLazy: Lazy<LanguagePreferences> = inject()
}
