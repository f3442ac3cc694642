/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.microsoft.clarity.y3;

public final class c {
}
