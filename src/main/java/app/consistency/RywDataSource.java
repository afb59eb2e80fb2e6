/*
 * Declares asynchronous operations: storing Ryw settings under an ID and key, reading Ryw data for
 * an AwaitableCondition, and resolving conditions by ID. Each one takes a continuation parameter
 * and returns Object.
 */
package app.consistency;

import app.consistency.model.RywSettings;

import Ia.F_2;

import Na.e_2;

import rc.q;

public interface RywDataSource {
    Object getRywDataFromAwaitableCondition(AwaitableCondition condition, e_2<? super q> continuation);

    Object resolveConditionsWithID(String id, e_2<? super F_2> continuation);

    Object setRywData(String id, RywDataKey key, RywSettings rywSettings, e_2<? super F_2> continuation);
}
