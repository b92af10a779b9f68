/*
 * Declares no methods, so implementing it adds no behavior.
 */
package com.ixnoto.app.Listener;

public interface MyPeopleListener {
}
