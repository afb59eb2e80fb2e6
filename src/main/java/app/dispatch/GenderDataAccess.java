/*
 * Room data access for user profile entities, plus string conversion for Gender values. Both
 * insert and delete wrap the entity in a UserProfileWriteTask and run it through
 * DBUtil.performSuspending on the held database with the same flags, differing only in the int
 * given to the task.
 */
package app.dispatch;

import dao.DaoBase;

import app.crop.IllegalBranchException;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.Unit;
import app.core.CoreContinuation;
import app.dialogs.CardSaveCollector;

import com.galvara.core.model.Gender;

import intrinsics.CoroutineSingletons;

/** @noinspection unchecked*/
public final class GenderDataAccess extends DaoBase {
    public final InsertAdapter insertAdapter;
    public final DeleteAdapter deleteAdapter;
    public final RoomDatabase database;
    public final CardSaveCollector lock;

    public GenderDataAccess(RoomDatabase database) {
        this.lock = new CardSaveCollector();
        this.database = database;

        this.insertAdapter = new InsertAdapter(this,0);
        this.deleteAdapter = new DeleteAdapter(this,0);
        new LockHolder(0);
    }

    /**
     * Matches only the exact uppercase names, so "male" or "" throws IllegalArgumentException
     * naming the value, and a null string throws NullPointerException from the switch.
     */
    public static Gender parseGender(String it) {
        return switch (it) {
            case "MALE" -> Gender.MALE;
            case "FEMALE" -> Gender.FEMALE;
            case "NO_SPECIFIC" -> Gender.NO_SPECIFIC;
            default -> throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + it);
        };
    }


    /**
     * Inverse of parseGender, so a round trip returns the same constant; a null gender throws
     * NullPointerException from the switch.
     */
    public static String genderToString(GenderDataAccess dao, Gender gender) {
        return switch (gender) {
            case MALE -> "MALE";
            case FEMALE -> "FEMALE";
            case NO_SPECIFIC -> "NO_SPECIFIC";
            default -> throw new IllegalBranchException(0);
        };
    }

    @Override
    public Object insert(Object entity, CoreContinuation continuation) {
        // Casts entity to UserProfileEntity before any database work, so another type fails with
        // ClassCastException; passes 1 to the task.
        return DBUtil.performSuspending(database, false, true, new UserProfileWriteTask(this,(UserProfileEntity) entity,1), continuation);
    }

    @Override
    public Object delete(Object entity, CoreContinuation continuation) {
        Object i = DBUtil.performSuspending(database, false, true, new UserProfileWriteTask(this,(UserProfileEntity) entity,0), continuation);
        // Passes 0 to the task; hands back the suspension marker unchanged so the caller suspends,
        // otherwise reports Unit whatever the task returned.
        return i == CoroutineSingletons.COROUTINE_SUSPENDED ? i : Unit.INSTANCE;
    }
}
