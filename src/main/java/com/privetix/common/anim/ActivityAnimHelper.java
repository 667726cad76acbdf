/*
 * Declares an empty public class with no fields or methods.
 */
package com.privetix.common.anim;

public class ActivityAnimHelper {
}
