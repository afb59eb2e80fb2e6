package app.legal;

/**
 * Listener of a FilterMemberView: a tap on its text and a change of its check box. A listener
 * built from one function (SuccessForwarder) gets each check change through onSuccess and has no
 * text action.
 */
public interface LegalCheckListener {
    void onSuccess(Object value);

    default void onPolicyLinkClicked() {
    }

    default void onPolicyCheckChanged(boolean isChecked) {
        onSuccess(isChecked);
    }
}
