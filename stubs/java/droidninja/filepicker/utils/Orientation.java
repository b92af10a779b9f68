/* Stand-in for droidninja FilePicker (not served): the picker screen's orientation. */
package droidninja.filepicker.utils;

public enum Orientation {
    UNSPECIFIED
}
