/*
 * Declares an empty class that holds no fields or methods.
 */
package com.lanvavia.xiaoyang;

public class OppoAD {
}
