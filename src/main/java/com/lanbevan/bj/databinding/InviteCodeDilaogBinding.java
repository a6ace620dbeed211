/*
 * Gives typed access to the five child views of the invite code dialog layout, so callers avoid
 * looking each one up by ID. Both inflate overloads build the view tree from
 * R.layout.invite_code_dilaog and pass its root to bind. bind finds every child, checks that none
 * is missing and builds the holder; it can also be called on a tree that is already inflated.
 * getRoot returns the LinearLayout that contains every bound child.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

public final class InviteCodeDilaogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView head;

  /**
   * The only editable view in this layout; callers read the entered invite code from it.
   */
  @NonNull
  public final EditText inviteCode;

  @NonNull
  public final TextView title;

  private InviteCodeDilaogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView head, @NonNull EditText inviteCode,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.head = head;
    this.inviteCode = inviteCode;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteCodeDilaogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteCodeDilaogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when parent is given; parent here only supplies
    // layout parameters for the new root, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.invite_code_dilaog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteCodeDilaogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first child that was
    // not found; later children are not searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.invite_code;
      EditText inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with another root type throws
      // ClassCastException.
      return new InviteCodeDilaogBinding((LinearLayout) rootView, cancel, confirm, head,
          inviteCode, title);
    }
    // Example: if confirm is absent, id still equals R.id.confirm, and the exception message ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
