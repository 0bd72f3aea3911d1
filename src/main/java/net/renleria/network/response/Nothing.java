/*
 * Empty class with no fields, methods or behavior of its own.
 */
package net.renleria.network.response;

public class Nothing {
}
