/*
 * Declares the score dialog binding: the rating bar, the no-tip radio button and the exit text
 * view as fixed fields, plus the ScoreDialog variable that the subclass wires to the exit view's
 * click.
 */
package com.w.k.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.w.k.v.ScoreDialog;

public abstract class DialogScoreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final RadioButton noTipRadio;

  @NonNull
  public final TextView exitView;

  @Bindable
  public ScoreDialog mDialog;

  public DialogScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRatingBar ratingBar, RadioButton noTipRadio, TextView exitView, TextView tvSubtitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.noTipRadio = noTipRadio;
    this.exitView = exitView;
  }

  /**
   * Implementations store the dialog and schedule a rebind; passing null removes the exit click
   * listener on the next binding pass.
   */
  public abstract void setDialog(@Nullable ScoreDialog dialog);
}
