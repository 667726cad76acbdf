/*
 * Declares an empty public class with no fields or methods.
 */
package com.privetix.common.common.share;

public class ShareHelper {
}
