/*
 * Stand-in for the T store in-app billing library: an item record, never given here.
 */
package com.feelingk.iap.net;

public class ItemUse {
}
