/*
 * Connects the name, picture and profession views of a MyProfileActivity layout to its fields, and
 * clears them in unbind. As with the other bindings, unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyProfileActivity_ViewBinding implements Unbinder {
  private MyProfileActivity target;

  @UiThread
  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfileActivity_ViewBinding(MyProfileActivity target, View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // The view at user_pic must be a CircleImageView from the hdodenhof library; a plain ImageView
    // at that id makes the cast fail during construction.
    target.userPicture = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'userPicture'", CircleImageView.class);
    target.userProfession = Utils.findRequiredViewAsType(source, R.id.user_profession, "field 'userProfession'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfileActivity target = this.target;
    // Seeing a null target here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.userPicture = null;
    target.userProfession = null;
  }
}
