package app.privilege3;

import agreement2.BaseDao;
import app.dispatch.CardTokenCollector;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import data.database.MultiEntityInsertAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The int given to PrivilegeWriteAction selects the operation: 0 inserts and 1 deletes the entity.
 */
public final class PrivilegeRepository extends BaseDao {
    public final RoomDatabase database;
    public final MultiEntityInsertAdapter insertAdapter;
    public final CardTokenCollector deleteAdapter;

    public PrivilegeRepository(RoomDatabase database) {
        this.database = database;
        insertAdapter = new MultiEntityInsertAdapter(1);
        deleteAdapter = new CardTokenCollector(2);
    }

    @Override
    public final Object delete(Object o, Continuation continuation) {
        // The argument must be a PrivilegeEntity; any other type throws ClassCastException.
        PrivilegeEntity entity = (PrivilegeEntity) o;
        PrivilegeWriteAction action = new PrivilegeWriteAction(this, entity, 1);
        return DBUtil.performSuspending(database, false, true, action, continuation);
    }

    @Override
    public final Object insert(Object o, Continuation continuation) {
        PrivilegeEntity entity = (PrivilegeEntity) o;
        PrivilegeWriteAction action = new PrivilegeWriteAction(this, entity, 0);
        Object outcome = DBUtil.performSuspending(database, false, true, action, continuation);
        // A suspension marker is passed through so the caller suspends; any other outcome is
        // replaced by Unit, so no insert result reaches the caller.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Unit.INSTANCE;
    }
}
