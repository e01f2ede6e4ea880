package languages;

import com.google.android.gms.ads.AdListener;

/**
 * Ad events of the language screen's native ad; none needs handling.
 */
public class LanguageAdCallback extends AdListener {
}
