/*
 * Stand-in for the AnyThink ad SDK (an ad service is not rebuilt here): the members this app calls.
 * The stand-in never has an ad; loads end in the failure callback.
 */
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
