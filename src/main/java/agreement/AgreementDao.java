/*
 * Runs writes of AgreementEntity rows through the Room database and converts AgreementType to and
 * from its stored name. The constructor builds one insert and one delete adapter around this
 * instance. g and m each wrap their entity in an AgreementDaoAction, with flag 1 and 0
 * respectively, and pass it to DBUtil.performSuspending as a non-read-only transaction on the
 * shared db.
 */
package agreement;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.galvara.core.model.tnc.AgreementType;

import errors.NoWhenBranchException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AgreementDao extends com.bumptech.glide.d {
    public final RoomDatabase db;

    public final AgreementInsertAdapter __insertAdapterOfAgreementEntity;

    public final AgreementDeleteAdapter __deleteAdapterOfAgreementEntity;

    public AgreementDao(final RoomDatabase db) {
        super(0);
        this.db = db;
        this.__insertAdapterOfAgreementEntity = new AgreementInsertAdapter(this, 0);
        this.__deleteAdapterOfAgreementEntity = new AgreementDeleteAdapter(this, 0);
    }

    @Override
    public final Object g(Object o, Continuation $completion) {
        AgreementEntity agreement = (AgreementEntity) o;
        AgreementDaoAction action = new AgreementDaoAction(this, agreement, 1);
        // g returns whatever performSuspending returns, including the COROUTINE_SUSPENDED marker,
        // without mapping it to Unit.
        return DBUtil.performSuspending(this.db, false, true, action, $completion);
    }

    @Override
    public final Object m(Object o, Continuation $completion) {
        AgreementEntity agreement = (AgreementEntity) o;
        AgreementDaoAction action = new AgreementDaoAction(this, agreement, 0);
        Object result = DBUtil.performSuspending(this.db, false, true, action, $completion);
        // Pass the suspension marker through; otherwise the call completes with Unit
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Gives the constant's name as a string, e.g. PRIVACY_POLICY becomes "PRIVACY_POLICY". A null
     * argument throws NullPointerException at the switch, and a constant not listed here throws
     * NoWhenBranchException.
     */
    public static String __AgreementType_toName(final AgreementType _value) {
        switch (_value) {
            case TERM_AND_CONDITION:
                return "TERM_AND_CONDITION";
            case PRIVACY_POLICY:
                return "PRIVACY_POLICY";
            case NSHO_TERM_AND_CONDITION:
                return "NSHO_TERM_AND_CONDITION";
            default:
                throw new NoWhenBranchException(0);
        }
    }

    /**
     * Reverses __AgreementType_toName, so a name it produced maps back to the same constant.
     * Matching is exact and case-sensitive, so "privacy_policy" throws IllegalArgumentException,
     * and null throws NullPointerException.
     */
    public static AgreementType __AgreementType_fromName(final String _value) {
        switch (_value) {
            case "TERM_AND_CONDITION": {
                return AgreementType.TERM_AND_CONDITION;
            }
            case "PRIVACY_POLICY":  return AgreementType.PRIVACY_POLICY;
            case "NSHO_TERM_AND_CONDITION": return AgreementType.NSHO_TERM_AND_CONDITION;
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }
}
