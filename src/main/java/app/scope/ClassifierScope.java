/*
 * Declares lookups of a classifier by name, and of descriptors by kind and name filters.
 */
package app.scope;

import java.util.Collection;

import I8.k;
import Y8.i;
import g9.b_2;
import w9.g;

public interface ClassifierScope {
    i getContributedClassifier(g name, b_2 lookupLocation);

    Collection getContributedDescriptors(PrescriptionDetailContinuation kindFilter, k nameFilter);
}
