/*
 * Empty class declaring no fields or methods, so it carries no behavior.
 */
package com.ixnoto.app.Adapter;

public class DynamicGridViewAdapter {
}
