/*
 * Writes PrivilegeEntity rows through Room from suspending code. Each public method wraps the
 * entity in a ConnectionAction and runs it with DBUtil.performSuspending on the database given to
 * the constructor.
 */
package app.privilege3;

import agreement2.BaseDao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.database.MultiEntityInsertAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The int given to ConnectionAction selects the operation: 0 deletes and 1 inserts the entity.
 */
public final class PrivilegeRepository extends BaseDao {
    public final RoomDatabase database;
    public final MultiEntityInsertAdapter insertAdapter;
    public final PrivilegeDeletionAdapter deleteAdapter;

    public PrivilegeRepository(RoomDatabase database) {
        this.database = database;
        insertAdapter = new MultiEntityInsertAdapter(1);
        deleteAdapter = new PrivilegeDeletionAdapter();
    }

    @Override
    public final Object delete(Object item, Continuation continuation) {
        PrivilegeEntity entity = (PrivilegeEntity) item;
        ConnectionAction action = new ConnectionAction(this, entity, 0);
        // The result, including the suspension marker, is returned to the caller as is.
        return DBUtil.performSuspending(database, false, true, action, continuation);
    }

    @Override
    public final Object insert(Object item, Continuation continuation) {
        PrivilegeEntity entity = (PrivilegeEntity) item;
        ConnectionAction action = new ConnectionAction(this, entity, 1);
        // The false and true arguments ask Room for a writable connection and for the action to
        // run inside a transaction.
        Object outcome = DBUtil.performSuspending(database, false, true, action, continuation);
        // While the call is suspended, the marker must go back to the caller unchanged; any
        // finished result is replaced by Unit.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Unit.INSTANCE;
    }
}
