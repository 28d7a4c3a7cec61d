/*
 * Immutable event holding one integer code, set once at construction.
 */
package dev.brasano.like4likepro.eventbus;

public class ApiErrorEvent{

    public final int code;

    public ApiErrorEvent(int code) {
        this.code = code;
    }
}
