/*
 * The older form of ActivityProfessionNew (the same screen, with an organisation field and a
 * "none" checkbox), kept for its binding; nothing starts it.
 */
package com.ixnoto.app.Activity;

import android.support.v7.widget.AppCompatCheckBox;
import android.widget.EditText;

public class ActivityProfession extends ActivityProfessionNew {
    EditText organizationInput;
    AppCompatCheckBox checkBox;
}
