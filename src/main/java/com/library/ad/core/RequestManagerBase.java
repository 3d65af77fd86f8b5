/*
 * The base type kept in RequestHolder and destroyed through destroyAll.
 */
package com.library.ad.core;

/**
 * Something that lives as long as the screen it was started for: onDestroy runs when that
 * activity is destroyed.
 */
public abstract class RequestManagerBase {

    public abstract void onDestroy();
}
