/*
 * Mutable, serializable holder for formatting, inclusion and visibility settings;
 * ConfiguredMapperConfig reads its visibility.
 */
package app.jsonconfig;

import H1.T_2;

import java.io.Serializable;

import t1.B_2;
import t1.L_2;

public final class ConfigBundle implements Serializable {
    private static final long serialVersionUID = 1;
    public B_2 formatting;
    public L_2 inclusion;
    public T_2 visibility;
}
