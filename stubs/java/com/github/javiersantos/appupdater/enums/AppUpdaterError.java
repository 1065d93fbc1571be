// Stand-in for AppUpdater's AppUpdaterError (com.github.javiersantos:AppUpdater): why an update check failed.
package com.github.javiersantos.appupdater.enums;

public enum AppUpdaterError {
    /** The store named no version that can be compared, e.g. "Varies with device". */
    UPDATE_VARIES_BY_DEVICE
}
