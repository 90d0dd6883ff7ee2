/*
 * Single-method callback whose onRequestPermission returns a boolean to its caller.
 */
package com.ixnevia.myview;

public interface PermissionCallback {
  /**
   * 请求权限
   */
  boolean onRequestPermission();
}
