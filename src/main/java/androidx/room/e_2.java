/*
 * Wraps another SingleArgFunction: invoke passes it, with the argument cast to the type the chosen
 * target expects, to RoomRawQuery.b (selector 0, SQLiteStatement), LogicalKt.b (1,
 * MutableDocument) or LogicalKt.d (any other value, MutableDocument), and returns the result.
 */
package androidx.room;

import functions.SingleArgFunction;

import androidx.sqlite.SQLiteStatement;

import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.pipeline.evaluation.LogicalKt;

public final class e_2 implements SingleArgFunction {
    // Selects which of the merged bodies runs.
    public final int a;
    public final SingleArgFunction b;

    public e_2(SingleArgFunction function, int kind) {
        this.a = kind;
        this.b = function;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return RoomRawQuery.b(this.b, (SQLiteStatement) obj);
            case 1:
                return LogicalKt.b(this.b, (MutableDocument) obj);
            default:
                return LogicalKt.d(this.b, (MutableDocument) obj);
        }
    }
}
