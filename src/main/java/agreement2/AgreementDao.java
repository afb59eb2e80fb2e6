/*
 * Stores agreement entities through a Room database and converts agreement types to and from their
 * stored string names. The constructor builds the insertion and deletion adapters around this DAO,
 * so they exist before any call. Both insert and delete run a ConnectionAction through
 * DBUtil.performSuspending. The two calls differ only in the final integer argument. Passing an
 * entity that is not an AgreementEntity fails with a ClassCastException before any database work
 * starts.
 */
package agreement2;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.galvara.core.model.tnc.AgreementType;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AgreementDao extends BaseDao {

    public final RoomDatabase database;
    public final AgreementInsertionAdapter insertionAdapter;
    public final AgreementDeletionAdapter deletionAdapter;

    public AgreementDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new AgreementInsertionAdapter(this, 1);
        this.deletionAdapter = new AgreementDeletionAdapter(this, 1);
    }

    /**
     * Each of the three constants maps to its exact name. Any other value throws
     * NoWhenBranchMatchedException, and a null value throws NullPointerException from the switch.
     */
    public static String agreementTypeName(AgreementType value) {
        switch (value) {
            case TERM_AND_CONDITION:
                return "TERM_AND_CONDITION";
            case PRIVACY_POLICY:
                return "PRIVACY_POLICY";
            case NSHO_TERM_AND_CONDITION:
                return "NSHO_TERM_AND_CONDITION";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * This is the inverse of agreementTypeName, so "PRIVACY_POLICY" maps to PRIVACY_POLICY and
     * back again. An unknown string throws IllegalArgumentException naming the value, and null
     * throws NullPointerException.
     */
    public static AgreementType agreementTypeFromName(String value) {
        switch (value) {
            case "TERM_AND_CONDITION":
                return AgreementType.TERM_AND_CONDITION;
            case "PRIVACY_POLICY":
                return AgreementType.PRIVACY_POLICY;
            case "NSHO_TERM_AND_CONDITION":
                return AgreementType.NSHO_TERM_AND_CONDITION;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    @Override
    public final Object insert(Object entity, Continuation continuation) {
        return DBUtil.performSuspending(
                database,
                false,
                true,
                new ConnectionAction(this, (AgreementEntity) entity, 1),
                continuation);
    }

    @Override
    public final Object delete(Object entity, Continuation continuation) {
        Object result = DBUtil.performSuspending(
                database,
                false,
                true,
                new ConnectionAction(this, (AgreementEntity) entity, 0),
                continuation);
        // The suspension marker is passed back unchanged so the coroutine can resume later. Any
        // finished result is replaced with Unit, while insert returns its result as it comes.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

}
