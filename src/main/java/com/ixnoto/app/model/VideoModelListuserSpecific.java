/*
 * User-specific video list model, the same shape as VideoModelListAll, with no members of its own.
 */
package com.ixnoto.app.model;

public class VideoModelListuserSpecific extends VideoModelListAll {
}
