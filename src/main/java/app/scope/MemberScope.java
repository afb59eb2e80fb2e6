/*
 * Adds function and variable lookups by name and the sets of function, variable and classifier
 * names to classifier lookup; EMPTY shares AgreementsRepository.INSTANCE.
 */
package app.scope;

import java.util.Collection;
import java.util.Set;

import g9.b_2;
import g9.d;
import w9.g;

public interface MemberScope extends ClassifierScope {

    public static final AgreementsRepository EMPTY = AgreementsRepository.INSTANCE;

    Collection getContributedFunctions(g name, b_2 lookupLocation);

    Set getFunctionNames();

    Collection getContributedVariables(g name, d lookupMode);

    Set getVariableNames();

    Set getClassifierNames();
}
