package languages

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Entry point of the language feature: its repository, taken from Koin on first use.
 */
object LanguageModule : KoinComponent {
    @JvmField
    val repositoryLazy: Lazy<LanguageRepository> = inject()
}
