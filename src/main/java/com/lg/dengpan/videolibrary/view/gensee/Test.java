/*
 * Declares an empty public class with no fields or methods.
 */
package com.lg.dengpan.videolibrary.view.gensee;

public class Test {
}
