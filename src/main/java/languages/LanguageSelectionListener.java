/*
 * Callback that receives the adapter position of a tapped language row.
 */
package languages;

public interface LanguageSelectionListener {
    void onLanguageSelected(int position);
}
