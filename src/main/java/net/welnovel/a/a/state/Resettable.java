/*
 * Holds a needsUpdate flag, cleared by reset and set by Effect.start.
 */
package net.welnovel.a.a.state;

public abstract class Resettable {
    public boolean needsUpdate = false;
    public void reset () {
        needsUpdate = false;
    }
}
