// Stand-in for the services' check of whether flags may be read: here they always may.
package com.google.android.gms.b;

public final class wp {
    private wp() {
    }

    public static boolean a() {
        return true;
    }
}
