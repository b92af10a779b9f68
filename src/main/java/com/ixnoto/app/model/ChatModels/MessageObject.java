/*
 * ChatMessageModel subtype that adds no fields or methods.
 */
package com.ixnoto.app.model.ChatModels;

public class MessageObject extends ChatMessageModel {
}
