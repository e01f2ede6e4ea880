package languages

/**
 * The languages that the language screen offers: a locale code and the name shown for it.
 */
object LanguageList {
    class Language(@JvmField val code: String, @JvmField val name: String)

    @JvmField
    val languages: List<Language> = listOf(
        Language("en", "English"),
        Language("hi", "हिन्दी"),
        Language("es", "Español"),
        Language("fr", "Français"),
        Language("pt", "Português"),
        Language("ar", "العربية"),
    )
}
