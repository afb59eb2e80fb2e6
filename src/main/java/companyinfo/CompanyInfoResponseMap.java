/*
 * Builds, once at class load, a table from each IsMissingCompanyInfoResponse.ResponseType ordinal
 * to a switch case number: MISSING maps to 1, NOT_MISSING to 2, and any other ordinal stays 0.
 */
package companyinfo;

import com.galvara.core.model.privilege.companyinfo.IsMissingCompanyInfoResponse;

public abstract class CompanyInfoResponseMap {
   // Maps each response type's ordinal to its case number in switch statements.
   public static final int[] $SwitchMap$com$galvara$core$model$privilege$companyinfo$IsMissingCompanyInfoResponse$ResponseType;

   static {
      int[] cases = new int[IsMissingCompanyInfoResponse.ResponseType.values().length];
      // Each assignment is guarded, so a constant missing at run time leaves its slot at 0 and
      // class loading still completes.
      try {
         cases[IsMissingCompanyInfoResponse.ResponseType.MISSING.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         cases[IsMissingCompanyInfoResponse.ResponseType.NOT_MISSING.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$com$galvara$core$model$privilege$companyinfo$IsMissingCompanyInfoResponse$ResponseType = cases;
   }
}
