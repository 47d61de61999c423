/*
 * Exposes one string constant naming a permission, nested in class permission.
 */
package com.melnorel.benten;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE="com.galrira.warofrings.permission.C2D_MESSAGE";
  }
}
