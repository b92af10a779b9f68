/*
 * Holds the custom permission name the app uses for C2D messaging.
 */
package com.ixnoto.app;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.ixnoto.app.permission.C2D_MESSAGE";
  }
}
