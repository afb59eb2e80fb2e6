/*
 * Interface combining N_2 and g, with an accessor for the Q_2 returned by getProjection.
 */
package app.types;

import N9.N_2;
import N9.Q_2;

import Q9.g;

public interface ProjectedType extends N_2, g {
    Q_2 getProjection();
}
