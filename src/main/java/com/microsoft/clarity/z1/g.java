/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.microsoft.clarity.z1;

public final class g {
}
