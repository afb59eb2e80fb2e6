/*
 * Dialog click listener that pairs the stored JSONObject with a one-letter tag chosen by kind,
 * builds a value with N_2.a and hands it to N_2.b.
 */
package app.dialogs;

import android.content.DialogInterface;

import org.json.JSONObject;

import v8.N_2;

public final class JsonLogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final JSONObject json;

    /**
     * Note the order: the JSON comes first and the kind second.
     */
    public JsonLogClickListener(JSONObject jSONObject, int i) {
        this.kind = i;
        this.json = jSONObject;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 uses tag "r" and any other kind uses "g"; the clicked button index i plays no
        // part.
        switch (this.kind) {
            case 0:
                N_2.b(N_2.a("r", this.json));
                return;
            default:
                N_2.b(N_2.a("g", this.json));
                return;
        }
    }
}
