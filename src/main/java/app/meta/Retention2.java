/*
 * Declares three retention levels, SOURCE, BINARY and RUNTIME, as plain enum constants.
 */
package app.meta;

public enum Retention2
{
    SOURCE,
    BINARY,
    RUNTIME;
}
