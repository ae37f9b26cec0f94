/*
 * Holds one static int identifier, months, that any code may reassign.
 */
package app.dimen;

public abstract class ArrayRes {
    public static int months = 2130903041;
}
