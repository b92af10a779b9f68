/*
 * UserModel subtype that adds nothing of its own.
 */
package com.ixnoto.app.model;

public class RecipientModel extends UserModel {
}
