/*
 * Binds the game center layout into one object with sixteen typed child fields. Its LinearLayout
 * root holds score, level and raffle text, a level image, a multi-state toggle and a test area
 * with two buttons. The inflate overloads produce the tree from R.layout.activity_game_center and
 * pass its root to bind. bind looks each child up by id in a fixed order and constructs the
 * binding only once all sixteen are found. Any missing child aborts with a NullPointerException
 * naming it, so a binding that exists never has null fields.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;

public final class ActivityGameCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView atPointsNum;

  @NonNull
  public final TextView congratsWonText;

  @NonNull
  public final TextView congratsWonText2;

  @NonNull
  public final TextView descriptionLabel;

  /**
   * This type comes from the org.honorato multistatetogglebutton library; bind assigns it from a
   * generic lookup, so a view of another class under this id throws ClassCastException there.
   */
  @NonNull
  public final MultiStateToggleButton gameCenterOptionsBtn;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final TextView levelTitle;

  @NonNull
  public final TextView monthlyScoreLabel;

  @NonNull
  public final TextView pointsNeeded;

  @NonNull
  public final TextView pointsToGo;

  @NonNull
  public final TextView raffleTicketsLabel;

  @NonNull
  public final TextView raffleTicketsNum;

  @NonNull
  public final Button testAddPoints;

  /**
   * The container is looked up on its own, and bind requires it as well as the two buttons, so
   * each must stay in the layout with its id or bind throws.
   */
  @NonNull
  public final LinearLayout testLayout;

  @NonNull
  public final Button testResetGame;

  @NonNull
  public final TextView textView5;

  /**
   * Private, and bind is the only caller; many parameters share the TextView type, so a swapped
   * argument would still compile, which means the order must match bind's call exactly.
   */
  private ActivityGameCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView atPointsNum,
      @NonNull TextView congratsWonText, @NonNull TextView congratsWonText2,
      @NonNull TextView descriptionLabel, @NonNull MultiStateToggleButton gameCenterOptionsBtn,
      @NonNull ImageView levelImage, @NonNull TextView levelTitle,
      @NonNull TextView monthlyScoreLabel, @NonNull TextView pointsNeeded,
      @NonNull TextView pointsToGo, @NonNull TextView raffleTicketsLabel,
      @NonNull TextView raffleTicketsNum, @NonNull Button testAddPoints,
      @NonNull LinearLayout testLayout, @NonNull Button testResetGame,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.atPointsNum = atPointsNum;
    this.congratsWonText = congratsWonText;
    this.congratsWonText2 = congratsWonText2;
    this.descriptionLabel = descriptionLabel;
    this.gameCenterOptionsBtn = gameCenterOptionsBtn;
    this.levelImage = levelImage;
    this.levelTitle = levelTitle;
    this.monthlyScoreLabel = monthlyScoreLabel;
    this.pointsNeeded = pointsNeeded;
    this.pointsToGo = pointsToGo;
    this.raffleTicketsLabel = raffleTicketsLabel;
    this.raffleTicketsNum = raffleTicketsNum;
    this.testAddPoints = testAddPoints;
    this.testLayout = testLayout;
    this.testResetGame = testResetGame;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout's root, not parent, comes back to be bound; attaching
    // happens next when requested.
    View root = inflater.inflate(R.layout.activity_game_center, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Example: with at_points_num found and congrats_won_text missing, the second break leaves id
    // at R.id.congrats_won_text, the remaining fourteen lookups are skipped, and the exception
    // names that id.
    missingId: {
      id = R.id.at_points_num;
      TextView atPointsNum = ViewBindings.findChildViewById(rootView, id);
      if (atPointsNum == null) {
        break missingId;
      }

      id = R.id.congrats_won_text;
      TextView congratsWonText = ViewBindings.findChildViewById(rootView, id);
      if (congratsWonText == null) {
        break missingId;
      }

      id = R.id.congrats_won_text2;
      TextView congratsWonText2 = ViewBindings.findChildViewById(rootView, id);
      if (congratsWonText2 == null) {
        break missingId;
      }

      id = R.id.description_label;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.game_center_options_btn;
      MultiStateToggleButton gameCenterOptionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (gameCenterOptionsBtn == null) {
        break missingId;
      }

      id = R.id.level_image;
      ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.level_title;
      TextView levelTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
        break missingId;
      }

      id = R.id.monthly_score_label;
      TextView monthlyScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthlyScoreLabel == null) {
        break missingId;
      }

      id = R.id.points_needed;
      TextView pointsNeeded = ViewBindings.findChildViewById(rootView, id);
      if (pointsNeeded == null) {
        break missingId;
      }

      id = R.id.points_to_go;
      TextView pointsToGo = ViewBindings.findChildViewById(rootView, id);
      if (pointsToGo == null) {
        break missingId;
      }

      id = R.id.raffle_tickets_label;
      TextView raffleTicketsLabel = ViewBindings.findChildViewById(rootView, id);
      if (raffleTicketsLabel == null) {
        break missingId;
      }

      id = R.id.raffle_tickets_num;
      TextView raffleTicketsNum = ViewBindings.findChildViewById(rootView, id);
      if (raffleTicketsNum == null) {
        break missingId;
      }

      id = R.id.test_add_points;
      Button testAddPoints = ViewBindings.findChildViewById(rootView, id);
      if (testAddPoints == null) {
        break missingId;
      }

      id = R.id.test_layout;
      LinearLayout testLayout = ViewBindings.findChildViewById(rootView, id);
      if (testLayout == null) {
        break missingId;
      }

      id = R.id.test_reset_game;
      Button testResetGame = ViewBindings.findChildViewById(rootView, id);
      if (testResetGame == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; a root of another class throws ClassCastException even
      // after every child is found.
      return new ActivityGameCenterBinding((LinearLayout) rootView, atPointsNum, congratsWonText,
          congratsWonText2, descriptionLabel, gameCenterOptionsBtn, levelImage, levelTitle,
          monthlyScoreLabel, pointsNeeded, pointsToGo, raffleTicketsLabel, raffleTicketsNum,
          testAddPoints, testLayout, testResetGame, textView5);
    }
    // getResourceName turns the int id into a readable package:id/entry name, so the message shows
    // which layout id is missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
