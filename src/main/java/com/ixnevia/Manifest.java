/*
 * Holds custom permission name strings as constants in a nested class, so code can refer to them
 * by name.
 */
package com.ixnevia;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.ixnevia.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.ixnevia.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.ixnevia.permission.MIPUSH_RECEIVE";
    }
}
