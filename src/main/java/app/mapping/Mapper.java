/*
 * Converts an AcceptanceRequestAction into a BannerNode; the conversion is left to
 * implementations.
 */
package app.mapping;

import nodes.BannerNode;

import actions.AcceptanceRequestAction;

public interface Mapper {
    public BannerNode map(AcceptanceRequestAction request);
}
