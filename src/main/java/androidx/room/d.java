/*
 * Wraps a RoomDatabase as a one-argument function: invoke casts its argument and passes it with
 * the database to RoomDatabase.e (selector 0, SupportSQLiteDatabase), f (1, DatabaseConfiguration)
 * or c (any other value, SupportSQLiteDatabase).
 */
package androidx.room;

import functions.SingleArgFunction;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class d implements SingleArgFunction {
    // Selects which of the merged bodies runs.
    public final int a;
    public final RoomDatabase b;

    public d(RoomDatabase roomDatabase, int kind) {
        this.a = kind;
        this.b = roomDatabase;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of another type fails the cast with ClassCastException before any call is
        // made.
        switch (this.a) {
            case 0:
                return RoomDatabase.e(this.b, (SupportSQLiteDatabase) obj);
            case 1:
                return RoomDatabase.f(this.b, (DatabaseConfiguration) obj);
            default:
                return RoomDatabase.c(this.b, (SupportSQLiteDatabase) obj);
        }
    }
}
