/*
 * Holds one permission name string as a compile-time constant.
 */
package com.example.ninesol.election2018;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.Pmlqflexmaker.Pakistanmuslimleague.permission.C2D_MESSAGE";
    }
}
