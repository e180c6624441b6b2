package net.welnovel.a.a.effect;

import net.welnovel.a.a.state.Resettable;

/**
 * One-shot effect: start arms it, and tryFire runs onFire at most once per start.
 */
public abstract class Effect {
    // state information
    protected boolean running;
    private boolean pending;
    protected Resettable notified;
    
    public Effect (Resettable notifiedOf) {
        this.notified = notifiedOf;
    }
    
    /**
     * Unlike stop, this leaves the notified flag untouched.
     */
    public void reset () {
        running = false;
        pending = false;
    }
    
    public void tryFire () {
        // Both flags are needed; pending is cleared first, so onFire runs only once until the next
        // start.
        if (running && pending) {
            pending = false;
            onFire();
        }
    }
    
    protected abstract void onFire ();
    
    /**
     * Stops the effect and clears the update flag.
     */
    public void stop () {
        running = false;
        pending = false;
        notified.needsUpdate = false;
    }
    
    /**
     * Starts the effect and sets the update flag.
     */
    public void start () {
        running = true;
        pending = true;
        notified.needsUpdate = true;
    }

}
