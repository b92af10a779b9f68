/*
 * Empty class declaring no fields or methods, so it carries no behavior.
 */
package com.ixnoto.app.Adapter;

public class Department_Earth_and_science_Adapter {
}
