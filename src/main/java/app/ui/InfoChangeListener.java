/*
 * Two-string change callback; UserInfoChangeDialog keeps one in its public listener field.
 */
package app.ui;

public interface InfoChangeListener {
    void onChanged(String first, String second);
}
