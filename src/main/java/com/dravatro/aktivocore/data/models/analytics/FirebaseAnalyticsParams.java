/*
 * Groups four mutable strings: package name, receiver name, action name and custom permission.
 * Nothing is validated, so any of them may be null or empty. Setters can replace each value after
 * construction, so holders of a shared instance see later changes.
 */
package com.dravatro.aktivocore.data.models.analytics;

/**
 * The Model Class To use a basic wrapper for Firebase Analytics Parameters
 */
public class FirebaseAnalyticsParams {

    private String packageName;
    private String receiverName;
    private String actionName;
    private String customPermission;

    /**
     * Takes the values in the order package, receiver, action, permission. All four are Strings,
     * so swapping two arguments compiles without warning and silently stores values in the wrong
     * fields.
     */
    public FirebaseAnalyticsParams(String packageName, String receiverName, String actionName, String customPermission) {
        this.packageName = packageName;
        this.receiverName = receiverName;
        this.actionName = actionName;
        this.customPermission = customPermission;
    }


    public String getActionName() {
        return actionName;
    }

    public String getCustomPermission() {
        return customPermission;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setCustomPermission(String customPermission) {
        this.customPermission = customPermission;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }
}
