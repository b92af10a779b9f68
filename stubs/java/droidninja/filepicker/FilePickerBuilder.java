/* Stand-in for droidninja FilePicker (not served): the fluent builder; pickFile opens FilePickerActivity for request code 234. */
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

import droidninja.filepicker.utils.Orientation;

import java.util.ArrayList;

/**
 * Every option setter only returns the builder, so max count, preselected files, theme and media
 * options are ignored, whereas the library passes them to its picker.
 */
public class FilePickerBuilder {

    private static final int REQUEST_CODE_DOC = 234;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedPaths) {
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enabled) {
        return this;
    }

    public FilePickerBuilder enableDocSupport(boolean enabled) {
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean enabled) {
        return this;
    }

    public FilePickerBuilder enableCameraSupport(boolean enabled) {
        return this;
    }

    public FilePickerBuilder showGifs(boolean enabled) {
        return this;
    }

    public FilePickerBuilder showFolderView(boolean enabled) {
        return this;
    }

    public FilePickerBuilder enableSelectAll(boolean enabled) {
        return this;
    }

    public FilePickerBuilder setCameraPlaceholder(int drawable) {
        return this;
    }

    public FilePickerBuilder withOrientation(Orientation orientation) {
        return this;
    }

    public void pickFile(Activity activity) {
        activity.startActivityForResult(new Intent(activity, FilePickerActivity.class), REQUEST_CODE_DOC);
    }
}
