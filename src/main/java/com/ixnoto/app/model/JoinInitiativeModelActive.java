/*
 * Empty model type with no fields or behaviour of its own.
 */
package com.ixnoto.app.model;

public class JoinInitiativeModelActive {
}
