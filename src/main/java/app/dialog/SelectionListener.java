/*
 * Receives the confirmed choice as a string; ConsultationClickListener passes an enum name.
 */
package app.dialog;

public interface SelectionListener {

    void onSelect(String operator);
}
